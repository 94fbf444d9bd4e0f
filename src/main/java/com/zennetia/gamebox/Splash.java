/*
 * Prepares stored values on every launch and then hands off to MainActivity. It resets per-session
 * keys, clears several prompt counters every tenth launch, seeds defaults only for keys that
 * sp_exits reports missing, and zeroes count_vip once its period has passed. It then calls
 * Data.Get_Games, starts MainActivity and finishes, so this screen does no waiting of its own.
 * Other screens, such as LuckyWheelactivity.theme, read the static event_type to pick their theme.
 */
package com.zennetia.gamebox;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.zennetia.gamebox.Data.Data;
import com.zennetia.gamebox.Data.DateDifferent;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;

public class Splash extends AppCompatActivity {
    private RequestQueue mRequestQueue;
    /**
     * In LuckyWheelactivity, 0 selects the default theme and 1 the alternative one; no code in
     * this class changes it.
     */
    public static int event_type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pre_splash);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        mRequestQueue = Volley.newRequestQueue(this);

        // page and count_games restart at 0 on every launch, whatever their previous value.
        sp.spAdd_int(Splash.this, "page", 0);

        // When count_enter is above 9, the donate, ads, discord and vip prompt keys go back to 0;
        // count_enter becomes 0 here and 1 below, so the next reset happens on the tenth launch
        // after this one.
        if (sp.spRead_int(Splash.this, "count_enter") > 9) {
            sp.spAdd_int(Splash.this, "count_enter", 0);
            sp.spAdd_int(Splash.this, "start_donate", 0);
            sp.spAdd_int(Splash.this, "start_ads", 0);
            sp.spAdd_int(Splash.this, "discord", 0);
            sp.spAdd_int(Splash.this, "start_vip1", 0);
            sp.spAdd_int(Splash.this, "start_vip2", 0);

        }

        sp.spAdd_int(Splash.this, "count_games", 0);
        sp.spAdd_int(Splash.this, "count_enter", sp.spRead_int(Splash.this, "count_enter") + 1);

        // A new install starts with 40 coins and ads at 0; like every default below, these apply
        // only when the key is missing.
        if (!sp.sp_exits(Splash.this, "coin")) {
            sp.spAdd_int(Splash.this, "ads", 0);
            sp.spAdd_int(Splash.this, "coin", 40);

        }

        // Seeds "time" with a fixed past timestamp; LuckyWheelactivity compares this key with now
        // to decide whether a spin is open.
        if (!sp.sp_exits(Splash.this, "time")) {
            sp.spAdd_string(Splash.this, "time", "12/12/1990 12:00:00");
        }

        if (!sp.sp_exits(Splash.this, "vip")) {
            sp.spAdd_int(Splash.this, "vip", 0);
        }

        if (!sp.sp_exits(Splash.this, "score_leader")) {
            sp.spAdd_int(Splash.this, "score_leader", 0);
        }

        if (!sp.sp_exits(Splash.this, "recommended")) {
            sp.spAdd_int(Splash.this,"recommended",0);
            sp.spAdd_int(Splash.this,"index_g1",-1);
            sp.spAdd_int(Splash.this,"index_g2",-1);
            sp.spAdd_int(Splash.this,"index_g3",-1);
        }

        // This whole block runs only when count_reward is missing, so a key added here never
        // reaches installs that already have count_reward; time_ach_daily is the only timestamp in
        // it set to now.
        if (!sp.sp_exits(Splash.this, "count_reward")) {
            sp.spAdd_int(Splash.this, "count_reward", 5);
            sp.spAdd_string(Splash.this, "time_reward", "12/12/1990 12:00:00");

            sp.spAdd_int(Splash.this, "count_vip", 0);
            sp.spAdd_string(Splash.this, "time_vip", "12/12/1990 12:00:00");

            sp.spAdd_int(Splash.this, "count_wheel", 1);

            sp.spAdd_int(Splash.this, "ach_spin", 0);
            sp.spAdd_int(Splash.this, "ach_spin_get", 0);
            sp.spAdd_int(Splash.this, "ach_casual", 0);
            sp.spAdd_int(Splash.this, "ach_casual_get", 0);
            sp.spAdd_int(Splash.this, "ach_arcade", 0);
            sp.spAdd_int(Splash.this, "ach_arcade_get", 0);
            sp.spAdd_int(Splash.this, "ach_action", 0);
            sp.spAdd_int(Splash.this, "ach_action_get", 0);

            sp.spAdd_int(Splash.this, "ach_racing", 0);
            sp.spAdd_int(Splash.this, "ach_racing_get", 0);
            sp.spAdd_int(Splash.this, "ach_puzzle", 0);
            sp.spAdd_int(Splash.this, "ach_puzzle_get", 0);
            sp.spAdd_int(Splash.this, "ach_sport", 0);
            sp.spAdd_int(Splash.this, "ach_sport_get", 0);

            sp.spAdd_string(Splash.this, "time_ach_daily", new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(Calendar.getInstance().getTime()));
            sp.spAdd_int(Splash.this, "ach_daily3_get", 0);
            sp.spAdd_int(Splash.this, "ach_daily7_get", 0);
            sp.spAdd_int(Splash.this, "ach_daily21_get", 0);
            sp.spAdd_int(Splash.this, "ach_daily30_get", 0);

            sp.spAdd_int(Splash.this, "ach_ads", 0);
            sp.spAdd_int(Splash.this, "ach_100ads_get", 0);
            sp.spAdd_int(Splash.this, "ach_300ads_get", 0);

            sp.spAdd_string(Splash.this, "time_monster", "12/12/1990 12:00:00");

        }
        // count_vip values of 3, 7 or 30 go back to 0 once the absolute first field of the
        // difference from time_vip exceeds that same number; for example, 7 with a first field of
        // 8 resets, while 7 with a first field of 7 stays, and any other count_vip value is never
        // reset here.
        SimpleDateFormat formatDate = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        DateDifferent dd2 = new DateDifferent();
        String[] diff = dd2.main(sp.spRead_string(Splash.this, "time_vip"), formatDate.format(Calendar.getInstance().getTime())).split(":");
       if (sp.spRead_int(Splash.this, "count_vip") == 3 && Math.abs(Integer.parseInt(diff[0])) > 3) {
            sp.spAdd_int(Splash.this, "count_vip", 0);
        } else if (sp.spRead_int(Splash.this, "count_vip") == 7 && Math.abs(Integer.parseInt(diff[0])) > 7) {
            sp.spAdd_int(Splash.this, "count_vip", 0);
        } else if (sp.spRead_int(Splash.this, "count_vip") == 30 && Math.abs(Integer.parseInt(diff[0])) > 30) {
            sp.spAdd_int(Splash.this, "count_vip", 0);
        }

        // time_donate is rewritten to the current time on every launch.
        sp.spAdd_string(Splash.this, "time_donate", formatDate.format(Calendar.getInstance().getTime()));

        if (!sp.sp_exits(Splash.this, "time_daily_reward")) {
            sp.spAdd_string(Splash.this, "time_daily_reward", "12/12/1990 12:00:00");
        }
        if (!sp.sp_exits(Splash.this, "time_daily_tournament")) {
            sp.spAdd_string(Splash.this, "time_daily_tournament", "12/12/1990 12:00:00");
        }

        if (!sp.sp_exits(Splash.this, "profile_name")) {
            sp.spAdd_string(Splash.this, "profile_name", "you");
            sp.spAdd_int(Splash.this, "profile_pic", 1);
        }

        // Starts MainActivity with CLEAR_TOP and SINGLE_TOP and finishes this screen, so back
        // navigation does not return here.
        Data.Get_Games(this);
        Intent i = new Intent(Splash.this, MainActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Runs soon after onCreate because of its finish() call, and stops the Volley queue
        // created there.
        Design_screen.freeMemory();
        super.onDestroy();
        mRequestQueue.stop();
    }

    /**
     * Requests a JSON object and only logs its event_halloween string; JSON errors are printed,
     * request errors are logged, and event_type is left unchanged.
     */
    private void fetchJsonResponse() {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET,
                "https://studio.example/events.json", null, response -> {
            try {
                Log.i("holoooowin", "event_halloween : " + response.getString("event_halloween"));

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> VolleyLog.e("Error: ", error.getMessage()));

        mRequestQueue.add(request);

    }

}
