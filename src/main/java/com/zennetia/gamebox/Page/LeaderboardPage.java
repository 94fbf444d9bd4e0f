/*
 * Shows a leaderboard for one of three periods (daily, weekly or total), fetched as JSON from the
 * leaderboard server with Volley. Each radio button, and onCreate itself, calls fetchLeaderboard
 * with a period key. That method resets the list and views, cancels whatever the shared static
 * queue still holds, and sends a GET that identifies the device by the first eight characters of
 * its Android ID. The success callback turns up to 50 "leader_board" entries into rows on a fresh
 * adapter, then fills the footer from the "user" object. Background music on the application
 * object is started in onResume and paused in onPause.
 */
package com.zennetia.gamebox.Page;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.AppController;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.zennetia.gamebox.Data.Data;
import com.zennetia.gamebox.Data.LocaleHelper;
import com.zennetia.gamebox.Design_screen;
import com.zennetia.gamebox.Item_leaderboard;
import com.zennetia.gamebox.LeaderboardRecyclerViewAdapter;
import com.zennetia.gamebox.MainActivity;
import com.zennetia.gamebox.R;
import com.zennetia.gamebox.sp;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeaderboardPage extends AppCompatActivity {
    /**
     * Static, so it outlives a single page instance; it is created on the first fetch and then
     * reused, which lets cancelAll reach a request sent by an earlier fetch.
     */
    private static RequestQueue mRequestQueue_get;
    ImageView cat_back, icon;
    AppController app;
    /**
     * Rows handed to the adapter; cleared at each fetch and refilled in the response callback.
     */
    private List<Item_leaderboard> List = new ArrayList<>();
    RecyclerView RecyclerView;
    /**
     * Scratch holder for the row being built in the loop; it carries nothing between fetches.
     */
    Item_leaderboard list;
    RadioButton radia_daily, radia_week, radia_total;
    RelativeLayout MainLoading, footer;
    TextView score, name, rank;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_leaderboard);
        Design_screen.Design_screen(this);

        RecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        radia_daily = (RadioButton) findViewById(R.id.radia_daily);
        radia_week = (RadioButton) findViewById(R.id.radia_week);
        radia_total = (RadioButton) findViewById(R.id.radia_total);
        MainLoading = (RelativeLayout) findViewById(R.id.MainLoading);
        footer = (RelativeLayout) findViewById(R.id.footer);
        score = (TextView) findViewById(R.id.score);
        name = (TextView) findViewById(R.id.name);
        rank = (TextView) findViewById(R.id.rank);
        icon = (ImageView) findViewById(R.id.icon);
        app = (AppController) getApplication();

        cat_back = (ImageView) findViewById(R.id.cat_back);
        // The back arrow goes through onBackPressed, so it ends the page the same way as the
        // system back key.
        cat_back.setOnClickListener((v) -> onBackPressed());


        // The three buttons differ only in the period key sent as lbd_type: "daily", "weekly" or
        // "total".
        radia_daily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fetchLeaderboard("daily");
            }
        });
        radia_week.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fetchLeaderboard("weekly");
            }
        });
        radia_total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fetchLeaderboard("total");
            }
        });
        // The first load uses the daily period, before any button is tapped.
        fetchLeaderboard("daily");

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with LocaleHelper before the activity uses it, so resources
        // resolve in the locale that LocaleHelper.onAttach sets.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }


    @Override
    public void onResume() {
        super.onResume();
        // app.music lives on the application object; starting it here and pausing it in onPause
        // keeps it playing only while this page is in front.
        app.music.start();
        Design_screen.freeMemory();

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Calling finish after super.onBackPressed ends the activity even if the default back
        // handling did not.
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        app.music.pause();
    }

    /**
     * Shows the loading overlay, hides the footer and clears the rows before the request goes out.
     * The overlay is hidden again once the response is handled or in the error callback. The one
     * request queue drops a request still pending, so only the latest period's rows are shown.
     */
    public void fetchLeaderboard(String type) {
        MainLoading.setVisibility(View.VISIBLE);
        footer.setVisibility(View.INVISIBLE);
        // Removing views, disappearing children and scroll listeners strips the old rows at once,
        // so the overlay shows over an empty list while the new period loads.
        RecyclerView.removeAllViews();
        RecyclerView.clearDisappearingChildren();
        RecyclerView.clearOnScrollListeners();
        List.clear();
        // The adapter from the previous fetch is told the list is now empty; on the first fetch
        // there is no adapter yet, hence the null check.
        if (RecyclerView.getAdapter() != null) RecyclerView.getAdapter().notifyDataSetChanged();
        if (mRequestQueue_get == null) mRequestQueue_get = Volley.newRequestQueue(this);
        // The predicate matches every request, so a response still pending for an earlier period
        // is cancelled and never reaches the callbacks below.
        mRequestQueue_get.cancelAll(request -> true);
        String getAndroidId = Settings.Secure.getString(LeaderboardPage.this.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Encoding to Base64 and decoding straight back gives the ID's own characters when they
        // are ASCII, so decodedHash holds the ID text.
        String encodedHash = Base64.encodeToString(getAndroidId.getBytes(), Base64.DEFAULT);
        byte[] data = Base64.decode(encodedHash, Base64.DEFAULT);
        String decodedHash = new String(data, StandardCharsets.UTF_8);

        // Builds ".../get_lbd/829/?lbd_type=<type>&hash=<first 8 chars>". substring(0, 8) throws
        // if the ID text is shorter than eight characters. The same eight characters are compared
        // with each entry's user_id below to spot the current user.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, MainActivity.LeaderboardURL + "get_lbd/829/?lbd_type=" + type + "&hash=" + decodedHash.substring(0, 8), null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i("VOLLEY1", response.toString());
                try {
                    JSONArray jsonArray = response.getJSONArray("leader_board");
                    // An empty array leaves the list empty, the footer hidden and the adapter
                    // untouched; the overlay is still hidden after the try.
                    if (jsonArray.length() > 0) {

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject data = jsonArray.getJSONObject(i);
                            int data_rank = data.getInt("rank");
                            String data_user_id = data.getString("user_id");
                            int data_score = data.getInt("score");


                            int min = 1;
                            int max = 8;
                            Random random = new Random();
                            // nextInt(8) gives 0 to 7, so value is 1 to 8 (for example 5 + 1 = 6).
                            // It is the avatar index for other players and is drawn anew for each
                            // row on each fetch, so their pictures can change between loads.
                            int value = random.nextInt(max) + min;

                            // The current user keeps their own avatar; others get a random one
                            if (data_user_id.equals(decodedHash.substring(0, 8)) || data_user_id == decodedHash.substring(0, 8)) {
                                // The current user's avatar index is read from shared preferences
                                // under "profile_pic".
                                list = new Item_leaderboard(data_rank, sp.spRead_int(LeaderboardPage.this, "profile_pic"), data_user_id, data_score);
                                Log.i("random_me :", "" + value);
                            } else {
                                list = new Item_leaderboard(data_rank, value, data_user_id, data_score);
                                Log.i("random :", "" + value);
                            }
                            List.add(list);
                            // Stop after the first 50 entries
                            if (i == 49) {
                                // Setting i to the array length makes the next i++ leave the loop,
                                // so with 120 entries only indexes 0 to 49 are added.
                                i = jsonArray.length();
                            }
                        }
                        // A new adapter and a single-column vertical layout manager are attached
                        // on every successful non-empty response.
                        LeaderboardRecyclerViewAdapter adapter = new LeaderboardRecyclerViewAdapter(LeaderboardPage.this, List);
                        RecyclerView.setNestedScrollingEnabled(false);
                        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
                        RecyclerView.setLayoutManager(layoutManager);
                        RecyclerView.setNestedScrollingEnabled(false);
                        RecyclerView.setAdapter(adapter);


                        // getJSONObject throws if "user" is missing, which lands in the catch; the
                        // rows are already attached by then, so the list still shows behind the
                        // toast.
                        JSONObject data = response.getJSONObject("user");
                        if (data.length() > 0) {
                            // A bottom padding of 100 px is kept while the footer is visible, and
                            // it is set back to 10 px when the footer is hidden.
                            RecyclerView.setPadding(0, 0, 0, 100);

                            int data_rank = data.getInt("rank");
                            String data_user_id = data.getString("user_id");
                            int data_score = data.getInt("score");

                            rank.setText("" + data_rank);
                            name.setText("" + data_user_id);
                            score.setText("" + data_score);
                            // The footer icon uses the stored profile_pic, not any field of the
                            // response.
                            Data.set_profile(sp.spRead_int(LeaderboardPage.this, "profile_pic"), icon);


                            footer.setVisibility(View.VISIBLE);

                        } else {
                            footer.setVisibility(View.INVISIBLE);
                            RecyclerView.setPadding(0, 0, 0, 10);
                        }


                    }

                } catch (JSONException e) {
                    // A parse failure shows the same reload message as a network error.
                    Toast.makeText(LeaderboardPage.this, getResources().getString(R.string.site_reload), Toast.LENGTH_LONG).show();
                }

                // Placed after the catch so the overlay is hidden both after a parse error and
                // after a normal response.
                MainLoading.setVisibility(View.INVISIBLE);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP errors only log, hide the overlay and show the reload toast;
                // the list stays empty from the reset at the start of the fetch.
                VolleyLog.e("VOLLEY6: ", error.getMessage());
                MainLoading.setVisibility(View.INVISIBLE);
                Toast.makeText(LeaderboardPage.this, getResources().getString(R.string.site_reload), Toast.LENGTH_LONG).show();
            }
        });
        mRequestQueue_get.add(request);

    }

}
