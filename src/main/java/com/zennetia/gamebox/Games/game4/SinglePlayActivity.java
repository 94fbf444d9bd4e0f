/*
 * Runs a dice game screen on top of GameActivity, where the local player rolls and the opponent
 * moves automatically. onCreate loads both avatars and names and shows a tutorial dialog.
 * rollTheDice draws a value from 1 to 6, plays a click and moves the blue piece. Each finished
 * animation then hands the turn to the other side, scheduling the red piece's move after a short
 * delay. onResume shows a blocking dialog while the network is unavailable, and lose shows the
 * result dialog and increments a tournament counter.
 */
package com.zennetia.gamebox.Games.game4;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

import app.AppController;

import com.zennetia.gamebox.Data.Data;
import com.zennetia.gamebox.Data.HowtoplayDialogClass;
import com.zennetia.gamebox.Data.InternetDialogClass;
import com.zennetia.gamebox.Data.LocaleHelper;
import com.zennetia.gamebox.Data.WinLoseDialogClass;
import com.zennetia.gamebox.Games.game4.util.MyAnimations;
import com.zennetia.gamebox.MainActivity;
import com.zennetia.gamebox.R;
import com.zennetia.gamebox.TornomentActivity;
import com.zennetia.gamebox.internetavailabilitychecker.InternetAvailabilityChecker;
import com.zennetia.gamebox.internetavailabilitychecker.InternetConnectivityListener;
import com.zennetia.gamebox.sp;
import com.squareup.picasso.Picasso;

import java.util.Random;

public class SinglePlayActivity extends GameActivity implements Animation.AnimationListener, InternetConnectivityListener {
    InternetAvailabilityChecker mInternetAvailabilityChecker;
    static AppController app;
    private MediaPlayer mpSound;
    String PLAYER_NAME="";
    InternetDialogClass alertWifi = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored in a static field, so every instance shares the same application reference.
        app = ((AppController)getApplication());
        MainActivity.show_ads=0;
        TornomentActivity.index_page=4;
        mInternetAvailabilityChecker = InternetAvailabilityChecker.getInstance();
        // Must be paired with the removal in onDestroy so the checker does not keep a reference to
        // a destroyed activity.
        mInternetAvailabilityChecker.addInternetConnectivityListener(this);

        // The default app icon is shown while the photo loads and also if loading fails.
        Picasso.get().load(MainActivity.personPhoto)
                .placeholder(android.R.drawable.sym_def_app_icon)
                .error(android.R.drawable.sym_def_app_icon).into(img_avatar_you);
        Data.set_profile(TornomentActivity.id_player,img_avatar_player);
        PLAYER_NAME=TornomentActivity.name_player+"";
        String name=""+sp.spRead_string(this,"profile_name");
        player1.setText(name);
        player2.setText(PLAYER_NAME);

        HowtoplayDialogClass hdc =null;
        // Chooses the Persian or English tutorial image from the app's language code.
        if(app.languageToLoad.equals("fa")){
            hdc = new HowtoplayDialogClass(this, R.drawable.tutorial_game4,4);
        }else if(app.languageToLoad.equals("en")){
            hdc = new HowtoplayDialogClass(this, R.drawable.tutorial_game4_en,4);
        }


        // A transparent window background lets the dialog's own layout draw its shape, and
        // setCancelable(false) stops back presses or outside taps from closing it.
        hdc.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        hdc.getWindow().getAttributes().windowAnimations = R.style.dialog_anim;
        hdc.setCancelable(false);
        hdc.show();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through LocaleHelper so resources resolve in the chosen language
        // from the start.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public void rollTheDice(View view) {
        super.rollTheDice(view);

        Random random = new Random();
        // nextInt(6) yields 0 to 5, so adding 1 gives a die value of 1 to 6.
        currentValue = random.nextInt(6) + 1;

        // A new MediaPlayer is created on every roll; the one before it is released.
        if (mpSound != null) mpSound.release();
        mpSound = MediaPlayer.create(this, R.raw.click1);//برای پخش صدای موسیقی
        mpSound.start();

        // Runs after currentValue is set, because the move uses this roll.
        moveBluePiece();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Once finish_game is true, finished animations no longer switch turns.
        if (finish_game==false) {
            if (myTurn) {
                myTurn = false;
                // The player's roll is checked before currentValue is overwritten on the next
                // lines; reversing the order would check the opponent's roll instead.
                MyAnimations.finalCheck(gameBoard, currentPiece, currentValue, rollButton, this);
                Random random = new Random();
                // The opponent's roll is drawn now, before the delay, so moveRedPiece reads it
                // when it fires.
                currentValue = random.nextInt(6) + 1;

                turnPlayer.setText(PLAYER_NAME+" Turn");
                color_turn.setBackgroundColor(Color.parseColor("#F31994"));
                // opponent moves after a random delay of 1-2 seconds
                new Handler().postDelayed(() -> {
                    moveRedPiece();
                }, new Random().nextInt(1000) + 1000);
            } else {
                // Reached when the opponent's animation ends, which returns the turn to the local
                // player.
                myTurn = true;
                MyAnimations.finalCheck(gameBoard, currentPiece, currentValue, rollButton, this);
                turnPlayer.setText("");
                color_turn.setBackgroundColor(Color.parseColor("#A324FF"));
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}

    @Override
    public void onAnimationStart(Animation animation) {}

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Closes any earlier connection dialog first, stopping its t_ok timer and running its
        // finish step directly, so at most one dialog is open.
        if(alertWifi!=null){
            alertWifi.t_ok.cancel();
            alertWifi.t_ok.onFinish();
            alertWifi.dismiss();
            alertWifi=null;
        }
        // Connectivity is checked again on every resume rather than through the listener callback.
        if(!app.isNetworkAvailable(this)){
            alertWifi = new InternetDialogClass(this, 4);
            alertWifi.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertWifi.getWindow().getAttributes().windowAnimations = R.style.dialog_anim;
            alertWifi.setCancelable(false);
            alertWifi.show();
        }
    }


    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mInternetAvailabilityChecker.removeInternetConnectivityChangeListener(this);
        if (mpSound != null) mpSound.release();
    }

    /**
     * Static, so any Activity can be passed in; it increments TornomentActivity.win_player before
     * showing the non-cancelable result dialog.
     */
    public static void lose(Activity activity) {
        WinLoseDialogClass winnerDialog = new WinLoseDialogClass(activity, 0);
        TornomentActivity.win_player++;
        winnerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        winnerDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_anim;
        winnerDialog.setCancelable(false);
        winnerDialog.show();
    }

}
