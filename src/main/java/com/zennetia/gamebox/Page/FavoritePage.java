/*
 * Lists the player's favorite games and pays coins when the player comes back to this screen.
 * SetGames filters Data.List_custom by the stored fav flags into List_site, which feeds a
 * three-column grid. onPause pauses the music and records Start. onResume then reacts to the code
 * in MainActivity.click: code 1 calls set_coin, which awards coins if more than a minute has
 * passed since that pause, and the code is reset to 0 afterwards. Coin totals, leaderboard score,
 * per-game score and per-category counts are all stored through sp.
 */
package com.zennetia.gamebox.Page;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.AppController;

import com.zennetia.gamebox.Data.Data;
import com.zennetia.gamebox.Data.LocaleHelper;
import com.zennetia.gamebox.Design_screen;
import com.zennetia.gamebox.Item;
import com.zennetia.gamebox.ListAdapter;
import com.zennetia.gamebox.MainActivity;
import com.zennetia.gamebox.R;
import com.zennetia.gamebox.StoreActivity;
import com.zennetia.gamebox.sp;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FavoritePage extends AppCompatActivity implements View.OnClickListener {
    private RecyclerView myRecycler;
    /**
     * Filtered favorites in Data.List_custom order, plus one trailing extra entry whenever the
     * list is not empty.
     */
    private List<Item> List_site = new ArrayList<>();
    private TextView txt_fav, ach_txt_coin;
    View view;
    ImageView btn_back, action_store, action_store1;
    AppController app_2;
    StaggeredGridLayoutManager l;
    /**
     * Time of the last onPause; set_coin measures the time away against it.
     */
    long Start;
    long End;

    public void onAdsGifClick(View view) {
        // Opens a fixed gift page with ACTION_VIEW, using the tapped view's context.
        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://gift.example/?utm_source=partner_gameboxOnline&utm_medium=banner&utm_campaign=10_sot_gift"));
        view.getContext().startActivity(myIntent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_favorite);
        Design_screen.Design_screen(this);
        myRecycler = findViewById(R.id.recycler_view);

        txt_fav = findViewById(R.id.txt_fav);
        action_store = findViewById(R.id.action_store);
        action_store1 = findViewById(R.id.action_store1);
        ach_txt_coin = findViewById(R.id.ach_txt_coin);

        app_2 = (AppController) this.getApplication();

        // Runs before the adapter is attached, so the grid is built directly from the filtered
        // list.
        SetGames(Data.List_custom);

        myRecycler.setNestedScrollingEnabled(false);

        l = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        myRecycler.setLayoutManager(l);
        myRecycler.setItemAnimator(new DefaultItemAnimator());


        myRecycler.setAdapter(new ListAdapter(List_site, this, 3));
        btn_back = findViewById(R.id.fav_back);
        btn_back.setOnClickListener(v -> onBackPressed());
        sp.spAdd_int(this, "page", 2);
        action_store.setOnClickListener(this);
        action_store1.setOnClickListener(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public void onResume() {
        super.onResume();
        ach_txt_coin.setText(sp.spRead_int(this, "coin") + "");
        app_2.music.start();


        Design_screen.freeMemory();

        // Code 1 rewards play time, and the dialog flag is true unless the stored ads value is 1;
        // code 10 shows a reload toast; code 20 hands MainActivity.list to game_reward.
        if (MainActivity.click == 1) {
            MainActivity.click = 0;
            if (sp.spRead_int(this, "ads") != 1) set_coin(true);
            else set_coin(false);
        } else if (MainActivity.click == 10) {
            MainActivity.click = 0;
            app_2.toast(this, getResources().getString(R.string.site_reload));
        } else if (MainActivity.click == 20) {
            app_2.game_reward(this, MainActivity.list);
        }
        // Resets the code on every path, including code 20, so a later resume does not repeat the
        // action.
        MainActivity.click = 0;


    }

    /**
     * Awards coins only when more than 60 000 ms passed between the last onPause and this call.
     * For example, 90 s away awards coins, while 40 s away goes to check_all instead.
     */
    public void set_coin(boolean _ads) {

        End = System.currentTimeMillis();
        final long result = (End - Start);
        // a reward is only given when the game was played for more than a minute
        if (result > 60 * 1000) {
            check_cat(MainActivity.list.getcat());
            // nextInt(7) returns 0 to 6, so the award is 4 to 10 coins.
            int coin = new Random().nextInt(7) + 4;
            sp.spAdd_int(this, "coin", sp.spRead_int(this, "coin") + coin);
            sp.spAdd_int(this, "score_leader", sp.spRead_int(this, "score_leader") + coin);
            // The per-game score key combines countscore with the game's id, so each game keeps
            // its own running total.
            sp.spAdd_int(this, "countscore" + MainActivity.list.getid(), sp.spRead_int(this, "countscore" + MainActivity.list.getid()) + coin);

            // Any language other than fa or en still gets the coins and the leaderboard update,
            // but no dialog.
            if (AppController.languageToLoad.equals("fa")) {
                app_2.show_di_coin("برنده " + coin + "سکه شدید! ", this, coin, _ads, 4);
            } else {
                if (AppController.languageToLoad.equals("en"))
                    app_2.show_di_coin("You won " + coin + " coins!", this, coin, _ads, 4);
            }


            MainActivity.setLeaderboard(coin, this);



        } else {

            app_2.check_all(_ads, this);

        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        app_2.music.pause();
        Start = System.currentTimeMillis();


    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    /**
     * Rebuilds List_site from the given list and toggles between the grid and the empty-state
     * text.
     */
    void SetGames(List<Item> list) { ////Get favorite games

        List_site.clear();

        // Favorite keys are 1-based: fav3 set to 1 selects list.get(2). Any value other than 1
        // leaves the game out.
        for (int i = 1; i <= list.size(); i++){

            int fav = sp.spRead_int(this, "fav" + i);

            if (fav == 1) {
                Item entry = list.get(i - 1);
                List_site.add(entry);
            }
        }
        if (List_site.isEmpty()) {
            myRecycler.setVisibility(View.GONE);
            txt_fav.setVisibility(View.VISIBLE);
        } else {
            myRecycler.setVisibility(View.VISIBLE);
            txt_fav.setVisibility(View.GONE);
            // The extra entry, built with icon_mini and the string ads, is added only when at
            // least one favorite exists.
            Item entry = new Item(10000, R.drawable.icon_mini, 1, " ", "ads", "", "", false, false, false, 0, 0, 0, 0, "");
            List_site.add(entry);
        }
    }

    private void check_cat(String cat) {
        // Matching is exact and case-sensitive; any other category changes no counter.
        switch (cat) {

            case "arcade":
                sp.spAdd_int(this, "ach_arcade", sp.spRead_int(this, "ach_arcade") + 1);
                break;
            case "action":
                sp.spAdd_int(this, "ach_action", sp.spRead_int(this, "ach_action") + 1);
                break;
            case "puzzle":
                sp.spAdd_int(this, "ach_puzzle", sp.spRead_int(this, "ach_puzzle") + 1);
                break;
            case "sport":
                sp.spAdd_int(this, "ach_sport", sp.spRead_int(this, "ach_sport") + 1);
                break;
            case "racing":
                sp.spAdd_int(this, "ach_racing", sp.spRead_int(this, "ach_racing") + 1);
                break;
            case "casual":
                sp.spAdd_int(this, "ach_casual", sp.spRead_int(this, "ach_casual") + 1);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.action_store || id == R.id.action_store1) {
            Intent mainIntent2 = new Intent(this, StoreActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses a StoreActivity already on the back stack instead
            // of stacking a new copy.
            mainIntent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(mainIntent2);
            app_2.click_ok.start();
        }
    }


}
