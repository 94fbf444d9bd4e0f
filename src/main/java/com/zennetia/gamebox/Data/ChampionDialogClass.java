/*
 * Gates entry to a tournament. Tapping the pulsing start button opens TornomentActivity in one of
 * two ways: free when the "count_vip" preference is above zero, or for 50 coins taken from the
 * "coin" preference. Both ways also require AppController.isNetworkAvailable. On failure a red
 * message goes into txt_massage and the fail sound plays; a coin shortage also pops that message
 * in and swaps the start button for a 7-day purchase button. Preferences are read through cx,
 * while resources, the AppController and activity launches go through the Activity c.
 */
package com.zennetia.gamebox.Data;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.AppController;

import com.zennetia.gamebox.MainActivity;
import com.zennetia.gamebox.R;
import com.zennetia.gamebox.TornomentActivity;
import com.zennetia.gamebox.sp;

public class ChampionDialogClass extends Dialog implements android.view.View.OnClickListener {

    public Activity c;
    public ImageView di_game_back;
    public RelativeLayout start_champion;
    private RelativeLayout btn_7day;
    public Context cx;
    ValueAnimator anim_coin;
    AppController app;
    ValueAnimator anim;
    private TextView txt_massage;

    /**
     * cx is used only for preference access; a is passed to super and also serves for resources
     * and starting activities.
     */
    public ChampionDialogClass(Context cx, Activity a) {
        super(a);
        this.cx = cx;
        this.c = a;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.champion_dialog);
        app = (AppController) c.getApplication();
        di_game_back = (ImageView) findViewById(R.id.di_game_back);
        start_champion = (RelativeLayout) findViewById(R.id.start_champion);
        btn_7day = (RelativeLayout) findViewById(R.id.btn_7day);
        txt_massage = (TextView) findViewById(R.id.txt_massage);
        di_game_back.setOnClickListener(this);
        btn_7day.setOnClickListener(this);
        start_champion.setOnClickListener(this);

        set_animation_ui();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.di_game_back:
                app.click_ok.start();
                dismiss();
                break;
            case R.id.start_champion:
                // The VIP count is only read in this dialog, so a VIP player enters without
                // spending coins.
                if (sp.spRead_int(cx,"count_vip")>0) {
                    if (app.isNetworkAvailable(c)) {
                        dismiss();
                        app.click_ok.start();
                        Intent myIntent = new Intent(c, TornomentActivity.class);
                        // CLEAR_TOP with SINGLE_TOP reuses a TornomentActivity already in the
                        // task. It closes the activities above it and delivers the intent to that
                        // instance instead of stacking a new one.
                        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                        c.startActivity(myIntent);
                    } else {
                        txt_massage.setText(c.getResources().getString(R.string.site_reload));
                        txt_massage.setTextColor(Color.parseColor("#FF0000"));
                        app.click_fail.start();

                    }
                }
                else {
                    if (sp.spRead_int(cx,"coin")>=50) {

                        // Coins are checked first but only taken once the network check passes, so
                        // an offline tap costs nothing.
                        if (app.isNetworkAvailable(c)) {
                            dismiss();
                            app.click_ok.start();
                            // Reads the balance again and writes it back minus 50, so 70 becomes
                            // 20. The static MainActivity.navcoin view is then updated directly.
                            sp.spAdd_int(cx, "coin", sp.spRead_int(cx, "coin") - 50);
                            MainActivity.navcoin.setText("" + sp.spRead_int(cx, "coin"));
                            Intent myIntent = new Intent(c, TornomentActivity.class);
                            myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            c.startActivity(myIntent);

                        } else {
                            txt_massage.setText(c.getResources().getString(R.string.site_reload));
                            txt_massage.setTextColor(Color.parseColor("#FF0000"));
                            app.click_fail.start();

                        }

                    }
                    else {
                    app.click_fail.start();
                        txt_massage.setText(c.getResources().getString(R.string.en_coin));
                        txt_massage.setTextColor(Color.parseColor("#FF0000"));
                        // Cancels a pop still running from an earlier tap so that two animators do
                        // not both drive the message's scale.
                        if (anim_coin != null) {
                            anim_coin.cancel();
                        }
                    // Scales the message from nothing to full size over 400 ms, once.
                    anim_coin = ValueAnimator.ofFloat(0, 1);
                    anim_coin.setDuration(400);
                        anim_coin.addUpdateListener(animation -> {
                            txt_massage.setScaleX((float) animation.getAnimatedValue());
                            txt_massage.setScaleY((float) animation.getAnimatedValue());
                    });
                        anim_coin.setRepeatCount(0);
                        anim_coin.setRepeatMode(ValueAnimator.RESTART);
                        anim_coin.start();
                        // From here the player can only buy the 7-day pass or go back; the start
                        // button stays hidden for the rest of this dialog.
                        start_champion.setVisibility(View.INVISIBLE);
                        btn_7day.setVisibility(View.VISIBLE);
                    }
                }

                break;

            case R.id.btn_7day:
                // Starts the purchase flow for "games_open_7_days"; the dialog stays open.
                app.click_purchase(c,12,"games_open_7_days");

                break;
            default:
                break;
        }
    }

    void set_animation_ui(){
        // The start button pulses between scale 1 and 1.2, one second each way, until
        // onDetachedFromWindow cancels it.
        anim = ValueAnimator.ofFloat(1, 1.2f);
        anim.setDuration(1000);
        anim.addUpdateListener(animation -> {
            start_champion.setScaleX((float)animation.getAnimatedValue());
            start_champion.setScaleY((float)animation.getAnimatedValue());
        });
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(ValueAnimator.REVERSE);
        anim.start();

        RotateAnimation rotate = new RotateAnimation(0, 720, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(800);
        rotate.setInterpolator(new LinearInterpolator());
        di_game_back.startAnimation(rotate);
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only this endless pulse is cancelled; anim_coin runs once for 400 ms.
        anim.cancel();
    }
}
