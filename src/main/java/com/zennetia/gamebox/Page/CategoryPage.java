/*
 * Shows a fixed list of twelve game categories in a two-column staggered grid and may grant coins
 * when the activity comes back to the foreground. onCreate builds the list and wires the back and
 * store buttons. onPause pauses the shared music and records a timestamp in Start. onResume
 * refreshes the coin label, then reads the static MainActivity.click value to pick a branch and
 * resets it to 0. With value 1, set_coin compares the time since that pause against one minute and
 * either awards random coins to several stored counters or hands off to app.check_all.
 */
package com.zennetia.gamebox.Page;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.AppController;

import com.zennetia.gamebox.Design_screen;
import com.zennetia.gamebox.ExpandableRecyclerViewAdapter;
import com.zennetia.gamebox.Item_category;
import com.zennetia.gamebox.MainActivity;
import com.zennetia.gamebox.R;
import com.zennetia.gamebox.StoreActivity;
import com.zennetia.gamebox.sp;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CategoryPage extends AppCompatActivity {
    /**
     * Backing list handed to the adapter; initiateExpander fills it with the category entries.
     */
    private List<Item_category> List = new ArrayList<>();
    /**
     * Start is stamped in onPause and End in set_coin, so their difference is the time between the
     * last pause and the reward check.
     */
    long Start, End;
    View view;
    ImageView cat_back, action_store, action_store1;
    RecyclerView expanderRecyclerView;
    AppController app;
    TextView ach_txt_coin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_category);
        Design_screen.Design_screen(this);
        expanderRecyclerView = findViewById(R.id.recyclerView);
        // The cast fails with ClassCastException unless the application class is AppController;
        // later calls rely on it for music, toasts and rewards.
        app = (AppController) getApplication();
        // Must run after expanderRecyclerView is looked up, because initiateExpander sets the
        // layout manager and adapter on it.
        initiateExpander();
        //initiate click events
        cat_back = findViewById(R.id.cat_back);
        cat_back.setOnClickListener(v -> {
            onBackPressed();

        });

        action_store = findViewById(R.id.action_store);
        action_store1 = findViewById(R.id.action_store1);
        ach_txt_coin = findViewById(R.id.ach_txt_coin);

        action_store.setOnClickListener((v) -> {
            Intent intent = new Intent(CategoryPage.this, StoreActivity.class);
            // If StoreActivity is already in the task, activities above it are finished and the
            // existing instance receives the intent instead of a new one being created.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        });

        action_store1.setOnClickListener((v) -> {
            Intent intent = new Intent(CategoryPage.this, StoreActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        });
    }

    private void initiateExpander() {
        // Clearing first means another call rebuilds the twelve entries instead of appending
        // duplicates.
        List.clear();
        Item_category item = new Item_category(R.drawable.cat_casual, getResources().getString(R.string.category_casual));
        List.add(item);

        item = new Item_category(R.drawable.cat_arcade, getResources().getString(R.string.category_arcade));
        List.add(item);

        item = new Item_category(R.drawable.cat_action, getResources().getString(R.string.category_action));
        List.add(item);

        item = new Item_category(R.drawable.cat_racing, getResources().getString(R.string.category_racing));
        List.add(item);

        item = new Item_category(R.drawable.cat_puzzle, getResources().getString(R.string.category_puzzle));
        List.add(item);

        item = new Item_category(R.drawable.cat_card, getResources().getString(R.string.category_card));
        List.add(item);

        item = new Item_category(R.drawable.cat_board, getResources().getString(R.string.category_board));
        List.add(item);

        item = new Item_category(R.drawable.cat_sport, getResources().getString(R.string.category_sport));
        List.add(item);

        item = new Item_category(R.drawable.cat_word, getResources().getString(R.string.category_word));
        List.add(item);

        item = new Item_category(R.drawable.cat_adventure, getResources().getString(R.string.category_adventure));
        List.add(item);

        item = new Item_category(R.drawable.cat_educationa, getResources().getString(R.string.category_educational));
        List.add(item);

        item = new Item_category(R.drawable.cat_girls, getResources().getString(R.string.category_girls));
        List.add(item);

        ExpandableRecyclerViewAdapter adapter = new ExpandableRecyclerViewAdapter(this, List);
        expanderRecyclerView.setNestedScrollingEnabled(false);

        // Two vertical columns, so each row holds two category tiles that may differ in height.
        StaggeredGridLayoutManager layoutManager =
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        expanderRecyclerView.setLayoutManager(layoutManager);
        expanderRecyclerView.setNestedScrollingEnabled(false);
        expanderRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Appending an empty string makes the int a String; setText(int) would treat the number as
        // a string resource id.
        ach_txt_coin.setText(sp.spRead_int(this, "coin") + "");
        app.music.start();
        Design_screen.freeMemory();
        // Value 1 takes the reward path; a stored "ads" value of 1 turns showAds off, and any
        // other value turns it on.
        if (MainActivity.click == 1) {
            MainActivity.click = 0;
            if (sp.spRead_int(CategoryPage.this, "ads") != 1)
                set_coin(true);
            else
                set_coin(false);

        }

        else if (MainActivity.click == 10) {
            MainActivity.click = 0;
            app.toast(this, getResources().getString(R.string.site_reload));
        }

        else if (MainActivity.click == 20) {
            // Value 20 passes the game held in MainActivity.list to app.game_reward.
            app.game_reward(this, MainActivity.list);
        }
        // Reset after every branch so each click value is acted on only once per resume.
        MainActivity.click = 0;
    }

    public void set_coin(boolean showAds) {
        End = System.currentTimeMillis();
        // reward only when the player stayed away (playing) for more than a minute
        if (End - Start > DateUtils.MINUTE_IN_MILLIS) {
            check_cat(MainActivity.list.getcat());
            Random random = new Random();
            // nextInt(7) returns 0 to 6, so coins ranges from 4 to 10; a draw of 3 gives 7 coins.
            int coins = random.nextInt(11 - 4) + 4;

            // Each write is a read-add-store, so the same coins are added to the balance, the
            // leaderboard score and this game's "countscore" key.
            sp.spAdd_int(this, "coin", sp.spRead_int(this, "coin") + coins);
            sp.spAdd_int(CategoryPage.this, "score_leader", sp.spRead_int(this, "score_leader") + coins);
            sp.spAdd_int(CategoryPage.this, "countscore" + MainActivity.list.getid(),
                    sp.spRead_int(CategoryPage.this, "countscore" + MainActivity.list.getid()) + coins);
            MainActivity.setLeaderboard(coins, this);

            // Shows the reward dialog with the amount and the showAds choice; the message text is
            // built from the coins value.
            app.show_di_coin("برنده " + coins + "سکه شدید! ", this, coins, showAds,4);
        } else {
            // If the minute has not passed, no coins are added and app.check_all receives the same
            // showAds flag.
            app.check_all(showAds, CategoryPage.this);
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling the superclass back handling.
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        app.music.pause();
        // Taken after pausing the music, so the next set_coin measures the time since this pause.
        Start = System.currentTimeMillis();
    }

    /**
     * Only six category strings increment an "ach_" counter; other values match no case and change
     * nothing, and a null argument makes the String switch throw NullPointerException.
     */
    private void check_cat(String list) {
        switch (list) {
            case "action":
                sp.spAdd_int(this, "ach_action", sp.spRead_int(this, "ach_action") + 1);
                break;
            case "casual":
                sp.spAdd_int(this, "ach_casual", sp.spRead_int(this, "ach_casual") + 1);
                break;
            case "puzzle":
                sp.spAdd_int(this, "ach_puzzle", sp.spRead_int(this, "ach_puzzle") + 1);
                break;
            case "arcade":
                sp.spAdd_int(this, "ach_arcade", sp.spRead_int(this, "ach_arcade") + 1);
                break;
            case "racing":
                sp.spAdd_int(this, "ach_racing", sp.spRead_int(this, "ach_racing") + 1);
                break;
            case "sport":
                sp.spAdd_int(this, "ach_sport", sp.spRead_int(this, "ach_sport") + 1);
                break;
        }
    }
}
