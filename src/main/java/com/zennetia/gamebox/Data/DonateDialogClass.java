/*
 * Donation prompt dialog: its main button starts a purchase through AppController tagged "donate",
 * and its back icon closes the dialog and, when the constructor flag allows, triggers an ad.
 * onCreate wires both views to this listener, obtains the controller and starts the pulse and spin
 * animations. The pulse repeats without end and is cancelled in onDetachedFromWindow.
 */
package com.zennetia.gamebox.Data;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;

import app.AppController;

import com.zennetia.gamebox.R;

//region ***************************************************** [ Donate ] *****************************************************
public class DonateDialogClass extends Dialog implements android.view.View.OnClickListener {
    public Activity c;
    public Button di_game_video;
    public ImageView di_game_back;

    /**
     * When true, the back icon shows an ad through app.show_ads after the dialog is dismissed.
     */
    boolean _ads = true;
    AppController app;
    ValueAnimator scale;

    public DonateDialogClass(Activity a, boolean ads) {
        super(a);
        this.c = a;
        _ads = ads;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.donate_dialog);
        di_game_video = (Button) findViewById(R.id.di_game_video);
        di_game_back = (ImageView) findViewById(R.id.di_game_back);

        di_game_back.setOnClickListener(this);
        di_game_video.setOnClickListener(this);

        app = (AppController) c.getApplication();
        set_animation_ui();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.di_game_back:
                app.click_ok.start();
                dismiss();
                if (_ads) app.show_ads(c);
                break;
            case R.id.di_game_video:
                // This handler does not dismiss the dialog and plays no click sound; it only
                // starts the purchase with index 0 and the "donate" tag.
                app.click_purchase(c, 0, "donate");
                break;
        }
    }

    /**
     * Pulses the donate button between 100% and 108% size each second, back and forth without end,
     * and spins the back icon twice about its centre once, over 800 ms at constant speed.
     */
    void set_animation_ui() {

        scale = ValueAnimator.ofFloat(1f, 1.08f);
        scale.setDuration(1000);
        scale.addUpdateListener(animation -> {
            di_game_video.setScaleX((Float) animation.getAnimatedValue());
            di_game_video.setScaleY((Float) animation.getAnimatedValue());
        });
        scale.setRepeatCount(ValueAnimator.INFINITE);
        scale.setRepeatMode(ValueAnimator.REVERSE);
        scale.start();


        RotateAnimation rotate = new RotateAnimation(
                0f, 720f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f
        );

        rotate.setDuration(800);
        rotate.setInterpolator(new LinearInterpolator());
        di_game_back.startAnimation(rotate);
    }

    /**
     * Stops the infinite pulse once the window is gone, so the animator no longer updates the
     * button.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        scale.cancel();
    }
}
//endregion
