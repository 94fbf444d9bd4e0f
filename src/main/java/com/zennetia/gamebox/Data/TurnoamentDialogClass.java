/*
 * A dialog that lists duels from a JSON array in a RecyclerView. onCreate turns each entry into an
 * Item_turnoament, deriving the time pieces through IsoDateDifferent from the shared ResponseTime,
 * and collects the items in array order into List. An entry that throws JSONException is skipped,
 * so the list can be shorter than the array. The finished list goes to
 * TurnoamentRecyclerViewAdapter under a one-column staggered grid. The back icon only plays a
 * sound and dismisses.
 */
package com.zennetia.gamebox.Data;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.AppController;

import com.zennetia.gamebox.Item_turnoament;
import com.zennetia.gamebox.R;
import com.zennetia.gamebox.TurnoamentRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TurnoamentDialogClass extends Dialog implements View.OnClickListener {

    public Activity c;

    AppController app;
    public ImageView di_game_back;
    public RecyclerView recycler_ligue;
    /**
     * Holds only the item built most recently. Each item is also added to List.
     */
    Item_turnoament list;
    /**
     * Filled once in onCreate, before the adapter is created. It keeps array order, minus skipped
     * entries.
     */
    private List<Item_turnoament> List = new ArrayList<>();

    JSONArray jsonArray;
    String ResponseTime;

    /**
     * jsonArray is iterated in onCreate, so it must not be null. ResponseTime is passed to
     * IsoDateDifferent with each entry's DuelExpireTime.
     */
    public TurnoamentDialogClass(Activity a, JSONArray jsonArray, String ResponseTime) {
        super(a);
        this.c = a;
        this.jsonArray=jsonArray;
        this.ResponseTime=ResponseTime;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.tornoament_dialog);


        di_game_back = (ImageView) findViewById(R.id.di_game_back);
        recycler_ligue = (RecyclerView) findViewById(R.id.recycler_ligue);

        di_game_back.setOnClickListener(this);
        app = (AppController) c.getApplication();


        // A single IsoDateDifferent is reused for every entry, always against the same
        // ResponseTime.
        IsoDateDifferent dd = new IsoDateDifferent();
        for(int i=0;i<jsonArray.length();i++){
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // These keys are required. getInt and getString throw JSONException when a key is
                // missing, and the catch below then skips that entry.
                int DuelID = jsonObject.getInt("DuelID");
                int GameID = jsonObject.getInt("GameID");
                String GameName = jsonObject.getString("GameName");
                String GameURL = jsonObject.getString("GameURL");
                String GameLogo = jsonObject.getString("GameLogo");
                String DuelTitle = jsonObject.getString("DuelTitle");
                String DuelExpireTime = jsonObject.getString("DuelExpireTime");

                // Defaults to 0 when the key is absent or isn't an array. If the array is present
                // but empty, getJSONObject(0) throws and the whole entry is skipped.
                int Total_Joined = 0;
                if (jsonObject.optJSONArray("TotalSubscribe") != null) {
                    // Only the first element's TotalJoined is read. Any further elements are
                    // ignored.
                    Total_Joined = jsonObject.getJSONArray("TotalSubscribe").getJSONObject(0).getInt("TotalJoined");
                }
                int Total_Played = 0;
                if (jsonObject.optJSONArray("TotalGamePlay") != null) {
                    // Same rule as TotalSubscribe: 0 when absent, and the entry is skipped when
                    // the array is empty or its first element lacks TotalPlayed.
                    Total_Played = jsonObject.getJSONArray("TotalGamePlay").getJSONObject(0).getInt("TotalPlayed");
                }

                String date=dd.main(ResponseTime,DuelExpireTime);

                // The text from IsoDateDifferent is split on ':' and the pieces are handed to the
                // item as they are; their number depends on that output.
                String[] separated = date.split(":");


                list = new Item_turnoament(DuelID, GameID, Total_Played, Total_Joined,
                        GameName, GameURL, GameLogo, DuelTitle, separated);

                List.add(list);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        // Created after the loop, so the adapter receives every parsed item at once.
        TurnoamentRecyclerViewAdapter adapter = new TurnoamentRecyclerViewAdapter(c, List);

        // Nested scrolling is turned off, so the RecyclerView doesn't hand its scrolls to a
        // nested-scrolling parent.
        recycler_ligue.setNestedScrollingEnabled(false);

        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL); //single-column vertical list

        recycler_ligue.setLayoutManager(gridLayoutManager);
        recycler_ligue.setAdapter(adapter);


    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.di_game_back) {
            app.click_ok.start();
            dismiss();
        }
    }
}
