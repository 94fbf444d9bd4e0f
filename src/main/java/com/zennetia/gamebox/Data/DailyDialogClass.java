/*
 * Shows a daily reward dialog with two choices: a plain claim that adds 10 coins and may then
 * offer a one-time VIP pack, or a rewarded video worth 30 coins that is tried across three ad
 * sources in turn. Coin and counter values live in shared preferences, read and written through sp
 * with the host activity as context, and the main activity's coin label is refreshed after each
 * direct grant. onCreate must run before any click, since it binds the views, fetches the
 * AppController that every handler uses and starts the pulsing animation that onDetachedFromWindow
 * cancels.
 */
package com.zennetia.gamebox.Data;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.AppController;

import com.adivery.sdk.Adivery;
import com.zennetia.gamebox.MainActivity;
import com.zennetia.gamebox.R;
import com.zennetia.gamebox.sp;

//region ***************************************************** [ Daily ] *****************************************************
public class DailyDialogClass extends Dialog implements android.view.View.OnClickListener {
    /**
     * Host activity, used as context for preference reads and writes, as the source of the
     * AppController and as the activity the ads are shown over.
     */
    public Activity c;
    public Button di_daily_get;
    public RelativeLayout di_daily_collect;
    /**
     * Null until onCreate casts the activity's Application, so handlers depend on onCreate having
     * run.
     */
    AppController app;
    /**
     * Kept so onDetachedFromWindow can stop the endless pulse.
     */
    ValueAnimator scale;

    public DailyDialogClass(Activity a) {
        super(a);
        this.c = a;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.daily_dialog);
        di_daily_get = (Button) findViewById(R.id.di_daily_get);
        di_daily_collect = (RelativeLayout) findViewById(R.id.di_daily_collect);

        di_daily_get.setOnClickListener(this);
        di_daily_collect.setOnClickListener(this);

        app = (AppController) c.getApplication();
        set_animation_ui();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.di_daily_get:
                dismiss();
                // Adds 10 to the stored coin total and copies the new total into the main
                // activity's counter, then offers a VIP pack (show_vip).
                sp.spAdd_int(c, "coin", sp.spRead_int(c, "coin") + 10);
                MainActivity.navcoin.setText(sp.spRead_int(c, "coin") + "");
                show_vip();
                break;



            case R.id.di_daily_collect:
                app.click_ok.start();
                // try Adivery first, then Tapsell, then AdMob
                if (Adivery.isLoaded(AppController.placementIdVideoAdivery)) {
                    // No coins are added in this branch; the 30-coin amount, this activity and
                    // reward type 4 are left in AppController's static fields before showAd is
                    // called.
                    dismiss();
                    sp.spAdd_int(c, "ach_ads", sp.spRead_int(c, "ach_ads") + 1);
                    AppController.app_Coin = 30;
                    AppController.c_adivery = c;
                    AppController.type_reward_adivery = 4;
                    Adivery.showAd(AppController.placementIdVideoAdivery);
                } else if (AppController.rewardedvideo != "") {
                    // Here the watch counter is raised before the ad shows, and a fresh video is
                    // requested straight after.
                    dismiss();
                    sp.spAdd_int(c, "ach_ads", sp.spRead_int(c, "ach_ads") + 1);
                    AppController.app_Coin = 30;
                    app.showReward_tapsell(4,c);
                    app.init_video_ads();
                } else if (app.admob_rewardedAd != null) {
                    // Coins and the watch counter change only inside the reward callback, so this
                    // code grants nothing if no reward is delivered. The ad object is cleared at
                    // once so this dialog cannot show it a second time, and a replacement is
                    // requested.
                    app.admob_rewardedAd.show(c, rewardItem -> {
                            sp.spAdd_int(c, "coin", sp.spRead_int(c, "coin") + 30);
                            MainActivity.navcoin.setText(sp.spRead_int(c, "coin") + "");
                            sp.spAdd_int(c, "ach_ads", sp.spRead_int(c, "ach_ads") + 1);
                    });
                    app.admob_rewardedAd = null;
                    app.init_video_ads();
                    dismiss();
                } else {
                    // With no ad ready the dialog stays open after the toast, and both video
                    // sources are asked to load so that a later tap can succeed.
                    Toast.makeText(c, c.getResources().getString(R.string.rewarded), Toast.LENGTH_LONG).show();
                    app.init_video_ads();
                    app.requestReward_tapsell(c);
                }
                break;

        }
    }

    /**
     * Offers at most one VIP dialog per call, chosen by visit count: above 5 entries the first
     * pack, above 7 the second, each only while its start flag is 0. Example: count_enter 8 with
     * neither flag set shows pack 1 and sets start_vip1, so pack 2 waits for a later call. The
     * flag is written before the 1.5-second delayed show, so a repeat call during the delay does
     * not queue the same pack again.
     */
    void show_vip() {
        app.click_ok.start();
        if (sp.spRead_int(c, "count_enter") > 5 && sp.spRead_int(c, "start_vip1") == 0) {
            sp.spAdd_int(c, "start_vip1", 1);
            Vip1DialogClass vip1DialogClass = new Vip1DialogClass(c);
            vip1DialogClass.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            vip1DialogClass.getWindow().getAttributes().windowAnimations = R.style.dialog_anim;
            vip1DialogClass.setCancelable(true);
            Handler h = new Handler();
            h.postDelayed(() -> vip1DialogClass.show(), 1500);

        } else if (sp.spRead_int(c, "count_enter") > 7 && sp.spRead_int(c, "start_vip2") == 0) {
            sp.spAdd_int(c, "start_vip2", 1);
            Vip2DialogClass vip2DialogClass = new Vip2DialogClass(c);
            vip2DialogClass.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            vip2DialogClass.getWindow().getAttributes().windowAnimations = R.style.dialog_anim;
            vip2DialogClass.setCancelable(true);
            Handler h = new Handler();
            h.postDelayed(() -> vip2DialogClass.show(), 1500);
        }
    }

    /**
     * Pulses the collect button between 100% and 108% size, one second each way, without end after
     * a 1.2-second wait; both axes take the same animated value so the button scales evenly.
     */
    void set_animation_ui() {
        scale = ValueAnimator.ofFloat(1f, 1.08f);
        scale.setDuration(1000);
        scale.addUpdateListener(animation -> {
            di_daily_collect.setScaleX((Float) animation.getAnimatedValue());
            di_daily_collect.setScaleY((Float) animation.getAnimatedValue());
        });
        scale.setStartDelay(1200);
        scale.setRepeatCount(ValueAnimator.INFINITE);
        scale.setRepeatMode(ValueAnimator.REVERSE);
        scale.start();
    }

    /**
     * Cancels the infinite animator so it stops driving a view that is no longer on screen.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        scale.cancel();
    }
}
//endregion
