/*
 * A VIP offer dialog. onCreate wires the back icon and the buy button to onClick, spins the back
 * icon once and starts an endless pulse on the buy button. Back plays the click sound and
 * dismisses. Buy calls AppController.click_purchase with code 4 and product key
 * open_games_7_days_remove_ads. The pulse is held in anim2 and cancelled when the window detaches.
 */
package com.zennetia.gamebox.Data;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;

import app.AppController;

import com.zennetia.gamebox.R;

public class Vip1DialogClass extends Dialog implements View.OnClickListener {

    public Activity c;

    AppController app;
    ValueAnimator anim2;
    public ImageView di_game_back;
    public Button  di_vip1_buy;

    public Vip1DialogClass(Activity a) {
        super(a);
        this. c = a;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.vip1_dialog);


        di_vip1_buy = (Button) findViewById(R.id.di_vip1_buy);
        di_game_back = (ImageView) findViewById(R.id.di_game_back);
        di_game_back.setOnClickListener(this);
        di_vip1_buy.setOnClickListener(this);

        // The cast assumes the Activity's Application is an AppController. Both click branches go
        // through this field.
        app = (AppController) c.getApplication();


        // The back icon turns 720 degrees about its centre at constant speed over 800 ms, once.
        RotateAnimation rotate = new RotateAnimation(
                0, 720,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        rotate.setDuration(800);
        rotate.setInterpolator(new LinearInterpolator());
        di_game_back.startAnimation(rotate);


        // Endless scale pulse on the buy button, from 1 to 1.08 and back, 1000 ms per leg.
        anim2 = ValueAnimator.ofFloat(1f, 1.08f);
        anim2.setDuration(1000);
        anim2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                di_vip1_buy.setScaleX((float) valueAnimator.getAnimatedValue());
                di_vip1_buy.setScaleY((float) valueAnimator.getAnimatedValue());
            }
        });
        anim2.setRepeatCount(ValueAnimator.INFINITE);
        anim2.setRepeatMode(ValueAnimator.REVERSE);
        anim2.start();

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.di_game_back) {
            app.click_ok.start();
            dismiss();
        } else if (id == R.id.di_vip1_buy) {
            // No click sound and no dismiss in this branch, so the dialog stays open while the
            // purchase runs.
            app.click_purchase(c,4, "open_games_7_days_remove_ads");
        }
    }



    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the infinite pulse so it stops scaling the button after the window is gone.
        anim2.cancel();
    }
}
