/*
 * Offers Google sign-in: the back icon only closes the dialog, while the pulsing confirm button
 * closes it and calls GoogleSignIn on the host MainActivity. The animations match the other
 * dialogs, an endless scale pulse on the confirm button and a single spin of the back icon, and
 * the pulse is cancelled on detach.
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

import com.zennetia.gamebox.MainActivity;
import com.zennetia.gamebox.R;

public class LoginDialogClass extends Dialog implements  View.OnClickListener {

    public Activity c;
    MainActivity main;
    public Button di_game_video;
    public ImageView di_game_back;
    AppController app;
    ValueAnimator wiggle;

    public LoginDialogClass(Activity a) {
        super(a);
        this.c = a;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.login_dialog);
        di_game_video = findViewById(R.id.di_game_video);
        di_game_back = findViewById(R.id.di_game_back);
        di_game_back.setOnClickListener(this);
        di_game_video.setOnClickListener(this);
        app=(AppController)c.getApplication();
        // The host Activity must be a MainActivity, because the cast here in onCreate fails for
        // any other host.
        main=(MainActivity)c;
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
                // The dialog is dismissed before GoogleSignIn is called, so the sign-in flow runs
                // entirely in MainActivity.
                dismiss();
                main.GoogleSignIn();
        }

    }

    void set_animation_ui(){


        // Scale loops between 100% and 108%, reversing every second, until onDetachedFromWindow
        // cancels it.
        wiggle = ValueAnimator.ofFloat(1.0f, 1.08f);
        wiggle.setDuration(1000);
        wiggle.addUpdateListener(animation -> {
            di_game_video.setScaleX((float) animation.getAnimatedValue());
            di_game_video.setScaleY((float) animation.getAnimatedValue());});
        wiggle.setRepeatCount(Animation.INFINITE);
        wiggle.setRepeatMode(Animation.REVERSE);
        wiggle.start();

        // Spins the back icon two full turns about its centre in 800 ms at constant speed, once.
        RotateAnimation anim = new RotateAnimation(0f, 720, Animation.RELATIVE_TO_SELF, 0.5f , Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(800);
        anim.setInterpolator(new LinearInterpolator());
        di_game_back.startAnimation(anim);
    }

    /**
     * Cancels the endless pulse so it stops scaling the button once the dialog is detached.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        wiggle.cancel();
    }
}
