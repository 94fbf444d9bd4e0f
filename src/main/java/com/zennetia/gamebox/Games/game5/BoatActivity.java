/*
 * A two-boat race screen: each tap on the turnPlayer view moves your boat up 10 units, while a
 * timer moves the opponent's boat up by a random amount every 250 ms. The first boat whose top
 * passes the finish line's top shows the win or lose dialog and adds one to that side's tournament
 * score. start_game counts down, then calls bot, which clears endgame so taps begin to count. The
 * fields endgame, t_ok and _alertWifi are shared by the tap handler, the opponent's timer and the
 * no-network dialog built in onResume, which halts the opponent while the connection is down.
 */
package com.zennetia.gamebox.Games.game5;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import app.AppController;

import com.zennetia.gamebox.Data.CountDownTimer;
import com.zennetia.gamebox.Data.Data;
import com.zennetia.gamebox.Data.HowtoplayDialogClass;
import com.zennetia.gamebox.Data.InternetDialogClass;
import com.zennetia.gamebox.Data.LeftDialogClass;
import com.zennetia.gamebox.Data.LocaleHelper;
import com.zennetia.gamebox.Data.WinLoseDialogClass;
import com.zennetia.gamebox.Design_screen;
import com.zennetia.gamebox.MainActivity;
import com.zennetia.gamebox.R;
import com.zennetia.gamebox.TornomentActivity;
import com.zennetia.gamebox.internetavailabilitychecker.InternetAvailabilityChecker;
import com.zennetia.gamebox.internetavailabilitychecker.InternetConnectivityListener;
import com.zennetia.gamebox.sp;
import com.squareup.picasso.Picasso;

import java.util.Random;

public class BoatActivity extends AppCompatActivity implements View.OnClickListener, InternetConnectivityListener {

    public ImageView sea, pause;

    public ImageView img_avatar_player, img_avatar_you;
    private TextView time_start;
    public ImageView finish;
    public ImageView boat_me;
    public ImageView boat_player;
    public String PLAYER_NAME;
    public String YOUR_NAME;


    private TextView txt_player_main, turnPlayer, txt_you_main;
    float y_boat_me, y_boat_player;
    /**
     * Starts true so taps do nothing before the race. Whichever boat finishes first sets it true
     * again, which also makes the opponent's timer stop on its next tick.
     */
    boolean endgame = true;
    /**
     * Countdown start: the ticks show 3, 2 and 1, and when the count reaches 0 the race begins.
     */
    int count = 4;
    /**
     * Non-null only while the no-network dialog is up. The opponent's tick checks it to halt the
     * boat.
     */
    InternetDialogClass _alertWifi = null;
    /**
     * Holds whichever timer is current. start_game and bot each replace it, so only the latest one
     * can be cancelled through this field.
     */
    CountDownTimer t_ok;


    AppController app;
    InternetAvailabilityChecker mInternetAvailabilityChecker;


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game5);
        Design_screen.Design_screen(BoatActivity.this);

        MainActivity.show_ads=0;
        TornomentActivity.index_page = 5;

        mInternetAvailabilityChecker = InternetAvailabilityChecker.getInstance();
        mInternetAvailabilityChecker.addInternetConnectivityListener(BoatActivity.this);
        app = (AppController) getApplication();

        sea = (ImageView) findViewById(R.id.sea);

        img_avatar_player = (ImageView) findViewById(R.id.img_avatar_player);
        img_avatar_you = (ImageView) findViewById(R.id.img_avatar_you);
        txt_player_main = (TextView) findViewById(R.id.playerName);
        txt_you_main = (TextView) findViewById(R.id.txt_you_main);
        turnPlayer = (TextView) findViewById(R.id.turnPlayer);
        boat_me = (ImageView) findViewById(R.id.boat_me);
        boat_player = (ImageView) findViewById(R.id.boat_player);
        finish = (ImageView) findViewById(R.id.finish);
        time_start = (TextView) findViewById(R.id.time_start);
        pause = (ImageView) findViewById(R.id.pause);
        turnPlayer.setOnClickListener(this);

        Picasso.get().load(MainActivity.personPhoto).placeholder(android.R.drawable.sym_def_app_icon).error(android.R.drawable.sym_def_app_icon).into(img_avatar_you);

        Data.set_profile(TornomentActivity.id_player, img_avatar_player);
        PLAYER_NAME = "" + TornomentActivity.name_player;
        YOUR_NAME = "" + sp.spRead_string(BoatActivity.this,"profile_name");
        txt_you_main.setText(YOUR_NAME);
        txt_player_main.setText(PLAYER_NAME);

        // Both offsets are read once here, then only decreased and applied with setTranslationY,
        // so a smaller value draws a boat higher.
        y_boat_me = boat_me.getY();
        y_boat_player = boat_player.getY();
        final HowtoplayDialogClass hdc;

        // Only fa and en pick a tutorial image. Any other language leaves hdc null.
        if (AppController.languageToLoad.equals("fa")) {
            hdc = new HowtoplayDialogClass(BoatActivity.this, R.drawable.tutorial_game5, 5);
        } else if (AppController.languageToLoad.equals("en")) {
            hdc = new HowtoplayDialogClass(BoatActivity.this, R.drawable.tutorial_game5_en, 5);

        } else {
            hdc = null;
        }

        hdc.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        hdc.getWindow().getAttributes().windowAnimations = R.style.dialog_anim;

        // setCancelable(false) keeps back presses and outside taps from closing the dialog.
        hdc.setCancelable(false);
        hdc.show();

        // Sea gently pulses vertically forever
        ScaleAnimation animation = new ScaleAnimation(1, 1, 1, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // The pivot is the view's centre, so the sea stretches 10% evenly up and down. REVERSE
        // makes each 3 s stretch be followed by a 3 s shrink.
        animation.setFillAfter(true);
        animation.setDuration(3000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        sea.startAnimation(animation);

        // The leave dialog gets game id 5, the same id this screen passes to its other dialogs.
        pause.setOnClickListener(v -> {
            final LeftDialogClass ldc = new LeftDialogClass(BoatActivity.this, 5);
            ldc.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ldc.getWindow().getAttributes().windowAnimations = R.style.dialog_anim;
            ldc.setCancelable(false);
            ldc.show();

        });



    }

    /**
     * Back presses are swallowed: the body is empty and super is not called, so the screen stays
     * open.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onBackPressed() {


    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onClick(View v) {


        if (v.getId() == R.id.turnPlayer) {

            // Taps count only between bot clearing endgame and a boat finishing.
            if (!endgame) {
                app.click_ok.start();
                y_boat_me -= 10;
                boat_me.setTranslationY(y_boat_me);
                // A win is decided by comparing tops: the boat wins once its top is above the
                // finish view's top. Setting endgame here stops the opponent on its next tick.
                if (boat_me.getY() < finish.getY()) {
                    endgame = true;
                    set_winner(true);
                }
            }
        }


    }

    /**
     * Each tick lowers count and shows it. When it hits 0 the label is hidden, this timer is
     * cancelled and bot takes t_ok over, after four ticks in all.
     */
    public void start_game() {
        // Countdown before the race, then the opponent starts moving
        t_ok = new CountDownTimer(1000000, 1000) {
            public void onTick(long millisUntilFinished) {
                app.click_tab.start();
                count--;

                time_start.setText("" + count);

                if (count == 0) {
                    time_start.setVisibility(View.GONE);
                    t_ok.cancel();
                    t_ok.onFinish();
                    bot();
                }
            }

            public void onFinish() {
            }
        }.start();
    }

    public void bot() {

        // From here on, onClick moves your boat.
        endgame = false;
        // Opponent boat advances a random step every tick
        t_ok = new CountDownTimer(1000000, 250) {
            public void onTick(long millisUntilFinished) {
                // The opponent stops for good once the race has ended, or while the no-network
                // dialog is showing. After the dialog closes with the network back, it only moves
                // again if bot is called anew.
                if (endgame || _alertWifi != null) {
                    t_ok.cancel();
                    t_ok.onFinish();
                } else {

                    // nextInt(15) gives 0 to 14, so each step is 10 to 24. For example, r = 7
                    // becomes 17, which is already more than one tap's 10.
                    int r = new Random().nextInt(15);
                    r += 10;

                    y_boat_player -= r;
                    boat_player.setTranslationY(y_boat_player);
                    // This is the same top-versus-finish test as in onClick, but here it decides a
                    // loss.
                    if (boat_player.getY() < finish.getY()) {
                        endgame = true;
                        set_winner(false);
                        t_ok.cancel();
                        t_ok.onFinish();
                    }
                }
            }

            public void onFinish() {
            }
        }.start();


    }


    /**
     * true shows dialog kind 1 and counts a win for you, as onClick passes. false shows kind 0 and
     * counts one for the other player, as the opponent's timer passes.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    void set_winner(boolean state) {

        WinLoseDialogClass wldc;

        if (state == true) {
            wldc = new WinLoseDialogClass(BoatActivity.this, 1);
            TornomentActivity.win_you += 1;
        } else {
            wldc = new WinLoseDialogClass(BoatActivity.this, 0);
            TornomentActivity.win_player += 1;

        }

        wldc.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        wldc.getWindow().getAttributes().windowAnimations = R.style.dialog_anim;
        wldc.setCancelable(false);
        wldc.show();

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void onResume() {
        super.onResume();

        // Any dialog from an earlier resume is cleared, and its static timer stopped, before the
        // network is checked again, so _alertWifi refers to at most one dialog.
        if (_alertWifi != null) {
            InternetDialogClass.t_ok.cancel();
            InternetDialogClass.t_ok.onFinish();
            _alertWifi.dismiss();
            _alertWifi = null;
        }

        if (!app.isNetworkAvailable(BoatActivity.this)) {
            _alertWifi = new InternetDialogClass(BoatActivity.this, 5);
            _alertWifi.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            _alertWifi.getWindow().getAttributes().windowAnimations = R.style.dialog_anim;
            _alertWifi.setCancelable(false);
            // The opponent stopped while the dialog was up. When the dialog goes with the network
            // back, on its own or on a later resume, a race still on goes on.
            _alertWifi.setOnDismissListener(d -> {
                if (app.isNetworkAvailable(BoatActivity.this)) {
                    _alertWifi = null;
                    // The old timer is cancelled before bot starts a new one, so two opponent
                    // timers never tick at once.
                    if (!endgame) { t_ok.cancel(); bot(); }
                }
            });
            _alertWifi.show();
        }
    }



    /**
     * Counts a loss and shows the lose dialog on whatever activity is passed, without touching
     * this screen's fields.
     */
    public static void lose(Activity activity){

        WinLoseDialogClass wldc = new WinLoseDialogClass(activity, 0);
        TornomentActivity.win_player+=1;
        wldc.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        wldc.getWindow().getAttributes().windowAnimations = R.style.dialog_anim;
        wldc.setCancelable(false);
        wldc.show();
    }

    /**
     * Left empty. The network state is checked in onResume instead.
     */
    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener added in onCreate and stops the current timer, so no tick touches
        // views after the screen is gone.
        mInternetAvailabilityChecker.removeInternetConnectivityChangeListener(this);
        if (t_ok != null) t_ok.cancel();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped by LocaleHelper before use, so resources load in the chosen
        // language.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

}
