/*
 * A small dialog leading into the store. onCreate wires the back icon and a single button to
 * onClick, then spins the back icon once and starts an endless pulse on the button. Back plays the
 * click sound and closes the dialog. The button closes it too, then opens StoreActivity, reusing
 * an instance already in the task. The pulse is held in anim2 and cancelled on window detach.
 */
package com.zennetia.gamebox.Data;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import com.zennetia.gamebox.StoreActivity;

public class StorDialogClass extends Dialog implements View.OnClickListener {

    public Activity c;


    AppController app;
    ValueAnimator anim2;
    public ImageView di_game_back;
    public Button di_game_video;

    public StorDialogClass(Activity a) {
        super(a);
        this.c = a;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The no-title feature is requested first, because features can't be added once content is
        // set.
        setContentView(R.layout.store_dialog);


        di_game_video = (Button) findViewById(R.id.di_game_video);
        di_game_back = (ImageView) findViewById(R.id.di_game_back);
        di_game_back.setOnClickListener(this);
        di_game_video.setOnClickListener(this);

        // The cast assumes an AppController Application. onClick uses it for the click sound.
        app = (AppController) c.getApplication();


        set_animation_ui();

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.di_game_back) {
            app.click_ok.start();
            dismiss();
        } else if (id == R.id.di_game_video) {
            app.click_ok.start();
            // The dialog is closed before the store opens, so it is gone when the host Activity is
            // shown again.
            dismiss();

            Intent intent = new Intent(c, StoreActivity.class);
            // CLEAR_TOP with SINGLE_TOP brings back an existing StoreActivity and drops the
            // activities above it, instead of stacking a new copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);
            c.startActivity(intent);
        }
    }

    void set_animation_ui() {
        // Endless scale pulse on both axes of the button, from 1 to 1.08 and back, 1000 ms per
        // leg, starting at once.
        anim2 = ValueAnimator.ofFloat(1f, 1.08f);
        anim2.setDuration(1000);
        anim2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                di_game_video.setScaleX((float) valueAnimator.getAnimatedValue());
                di_game_video.setScaleY((float) valueAnimator.getAnimatedValue());
            }
        });
        anim2.setRepeatCount(ValueAnimator.INFINITE);
        anim2.setRepeatMode(ValueAnimator.REVERSE);
        anim2.start();


        // The back icon turns 720 degrees about its centre at constant speed over 800 ms, once.
        RotateAnimation rotate = new RotateAnimation(
                0, 720,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        rotate.setDuration(800);
        rotate.setInterpolator(new LinearInterpolator());
        di_game_back.startAnimation(rotate);


    }

    @Override
    public void onDetachedFromWindow() {
        // Cancels the infinite pulse when the window detaches, so its listener stops touching the
        // button.
        super.onDetachedFromWindow();
        anim2.cancel();
    }
}
