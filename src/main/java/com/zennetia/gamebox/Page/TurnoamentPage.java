/*
 * Shows one duel's details and scoreboard, taking its data from static fields that other code sets
 * before the activity starts. onCreate copies those fields into the views and starts a background
 * download of the game logo through MyNetworkTask. Each onResume starts a new list and posts to
 * the Scoreboard endpoint. The response puts the current player's rank and score in the header and
 * every other entry into the recycler list. The play button hands DuelID and GameURL to
 * MainActivity.JoinDuel.
 */
package com.zennetia.gamebox.Page;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.AppController;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.zennetia.gamebox.Data.LocaleHelper;
import com.zennetia.gamebox.Design_screen;
import com.zennetia.gamebox.Item_scoreboard;
import com.zennetia.gamebox.MainActivity;
import com.zennetia.gamebox.R;
import com.zennetia.gamebox.TournomentRecyclerViewAdapter;
import com.zennetia.gamebox.sp;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TurnoamentPage extends AppCompatActivity {
    /**
     * These static fields are read when the page builds its views, when it resumes and when play
     * is tapped, so they must hold the chosen duel's values before the page opens. A later
     * assignment overwrites them for any instance.
     */
    public static int DuelID;
    public static String DuelTitle;
    public static int GameID;
    public static String GameName;
    public static String GameLogo;
    public static String GameURL;
    public static int GameTotalPlay;
    public static String Daytime;
    public static String Dayhour;
    public static String Dayminute;
    /**
     * Static and created on the first ScoreboardDuel call, so one queue serves every scoreboard
     * request from this page.
     */
    private static RequestQueue mRequestQueue_post;
    ImageView img_back, img_icongame;
    TextView txt_DuelTitle, txt_gamename, txt_myscore, txt_myrank, txt_countplay, txt_day, txt_hour, txt_minute;
    Button btn_play;
    AppController app;
    /**
     * Replaced with a new list in onResume before each request, so rows from an earlier load are
     * not added to again.
     */
    private List<Item_scoreboard> List = new ArrayList<>();
    RecyclerView recyclerView;
    Item_scoreboard list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_turnoament);
        Design_screen.Design_screen(this);
        app = (AppController) getApplication();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView_tur);

        txt_DuelTitle = (TextView) findViewById(R.id.txt_DuelTitle);
        txt_gamename = (TextView) findViewById(R.id.txt_gamename);
        txt_myscore = (TextView) findViewById(R.id.txt_myscore);
        txt_myrank = (TextView) findViewById(R.id.txt_myrank);
        txt_countplay = (TextView) findViewById(R.id.txt_countplay);
        txt_day = (TextView) findViewById(R.id.txt_day);
        txt_hour = (TextView) findViewById(R.id.txt_hour);
        txt_minute = (TextView) findViewById(R.id.txt_minute);
        img_back = (ImageView) findViewById(R.id.img_back);
        img_icongame = (ImageView) findViewById(R.id.img_icongame);
        btn_play = (Button) findViewById(R.id.btn_play);

        img_back.setOnClickListener((v) -> onBackPressed());
        // DuelID and GameURL are read when the button is tapped, not when the listener is set.
        btn_play.setOnClickListener((v) -> MainActivity.JoinDuel(this, DuelID, GameURL));
        txt_DuelTitle.setText(DuelTitle);
        txt_gamename.setText(GameName);
        txt_day.setText(Daytime);
        txt_hour.setText(Dayhour);
        txt_minute.setText(Dayminute);

        // Only the language code "fa" gets the Persian label; any other code gets "played: "
        // followed by the total play count.
        if (AppController.languageToLoad.equals("fa")) {
            txt_countplay.setText("بازی شده: " + GameTotalPlay);
        } else {
            txt_countplay.setText("played: " + GameTotalPlay);
        }

        // A GameLogo that is not a valid URL is only logged, and the icon keeps whatever the
        // layout gives it.
        try {
            URL url = new URL(GameLogo);
            MyNetworkTask task_mynew = new MyNetworkTask(img_icongame);
            task_mynew.execute(url);

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

    }

    /**
     * Downloads one image off the main thread and sets it on the ImageView given to the
     * constructor once the download ends.
     */
    private class MyNetworkTask extends AsyncTask<URL, Void, Bitmap> {

        ImageView imageView;

        public MyNetworkTask(ImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        protected Bitmap doInBackground(URL... params) {
            // Only the first URL passed to execute is used.
            URL url = params[0];
            Bitmap bitmap = null;
            try {
                URLConnection connection = url.openConnection();
                InputStream inputStream = connection.getInputStream();
                // decodeStream returns null when the bytes are not an image it can decode.
                bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
            } catch (IOException e) {
                // On an I/O failure the bitmap stays null and is still delivered to onPostExecute.
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // Runs on the main thread; a null bitmap clears the icon.
            imageView.setImageBitmap(bitmap);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }


    @Override
    public void onResume() {
        super.onResume();
        // Music on the application object is started here and paused in onPause, so it plays only
        // while this page is in front.
        app.music.start();
        Design_screen.freeMemory();
        List = new ArrayList<>();
        // Because the fetch runs in onResume rather than onCreate, returning to this page, for
        // example after playing, reloads the scoreboard.
        ScoreboardDuel(TurnoamentPage.this, DuelID);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        app.music.pause();
    }


    /**
     * Posts to the Scoreboard endpoint for this DuelID using the page's one request queue.
     */
    public void ScoreboardDuel(Activity activity, int DuelID) {
        // The queue is built from the activity passed on the first call and reused afterwards.
        if (mRequestQueue_post == null) mRequestQueue_post = Volley.newRequestQueue(activity);

        // The path is Scoreboard/<DuelID>/0/50; for example, DuelID 17 gives Scoreboard/17/0/50.
        String BaseURL = MainActivity.BaseURL + "Scoreboard/" + DuelID + "/0/50";
        Map<String, String> params = new HashMap<String, String>();
        // An empty map gives an empty JSON object, so the POST body is {}.
        JSONObject parameter = new JSONObject(params);

        Log.i("VOLLEY11", BaseURL);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, BaseURL, parameter, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i("VOLLEY11", response.toString());
                try {

                    // optJSONArray returns null when "items" is absent or not an array, so such a
                    // response changes nothing on screen.
                    if (response.optJSONArray("items") != null) {
                        JSONArray jsonArray = response.getJSONArray("items");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject data = jsonArray.getJSONObject(i);

                            int txt_Ranked = data.getInt("Ranked");
                            // itsMe is read as an int: 0 marks another player, and any other value
                            // marks the current one.
                            int txt_itsMe = data.getInt("itsMe");
                            int txt_MaxScore = data.getInt("MaxScore");
                            String txt_ProfileName = data.getString("ProfileName");
                            String txt_avatar = data.getString("avatar");
                            // The current user's entry goes to the header, not the list
                            if (txt_itsMe == 0) {
                                list = new Item_scoreboard(txt_Ranked, txt_avatar, txt_ProfileName, txt_MaxScore);
                                List.add(list);
                            } else {
                                // If no entry has itsMe set, the score and rank header keep their
                                // earlier text.
                                txt_myscore.setText("" + txt_MaxScore);
                                txt_myrank.setText("" + txt_Ranked);
                            }

                        }

                        // An adapter is attached only when at least one other player is listed.
                        if (List.size() > 0) {


                            TournomentRecyclerViewAdapter adapter = new TournomentRecyclerViewAdapter(TurnoamentPage.this, List);
                            recyclerView.setNestedScrollingEnabled(false);
                            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.setNestedScrollingEnabled(false);
                            recyclerView.setAdapter(adapter);
                        }

                    }


                } catch (JSONException e) {
                    // A missing or mistyped field is only logged, as errors are.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                // Errors are only logged; the page shows no message and keeps its current views.
                Log.i("VOLLEY12", error.toString());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // The token saved in shared preferences under "TokenValue" is sent as the
                // Authorization header on each request.
                params.put("Authorization", sp.spRead_string(activity, "TokenValue"));
                params.put("Content-Type", "application/json; charset=UTF-8");
                // appID from MainActivity is sent as the AppID header, alongside the JSON content
                // type.
                params.put("AppID", String.valueOf(MainActivity.appID));


                return params;
            }
        };
        // The request joins the shared queue; nothing here cancels requests added on earlier
        // resumes.
        mRequestQueue_post.add(request);


    }
}
