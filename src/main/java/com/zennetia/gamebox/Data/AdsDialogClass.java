/*
 * Shows an untitled dialog with two buttons. The back button dismisses the dialog and asks the
 * AppController to show an ad. The other button starts the "Ad_remove" purchase and pulses for as
 * long as the dialog is attached.
 */
package com.zennetia.gamebox.Data;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.Button;

import app.AppController;

import com.zennetia.gamebox.R;

public class AdsDialogClass extends Dialog implements android.view.View.OnClickListener {

    public Activity c;
    public Button di_game_back;
    public Button di_game_video;
    AppController app;
    ValueAnimator anim;


    public AdsDialogClass(Activity a) {
        super(a);
        this.c = a;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because requesting a window feature after content is
        // added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ads_dialog);

        di_game_video= (Button)findViewById(R.id.di_game_video);
        di_game_back= (Button)findViewById(R.id.di_game_back);
        di_game_back.setOnClickListener(this);
        di_game_video.setOnClickListener(this);
        app = (AppController)c. getApplication();
        // Scale grows from 1 to 1.08 over 1000 ms and, with REVERSE and INFINITE below, shrinks
        // back again, so one full pulse takes 2 seconds.
        anim = ValueAnimator.ofFloat(1, 1.08f);
        anim.setDuration(1000);
        anim.addUpdateListener(animation -> {
            di_game_video.setScaleX((float)animation.getAnimatedValue());
            di_game_video.setScaleY((float)animation.getAnimatedValue());
        });
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(ValueAnimator.REVERSE);
        anim.start();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.di_game_back:
                dismiss();
                app.show_ads(c);
                break;
            case R.id.di_game_video:
                // The dialog stays open during the purchase; only the back button dismisses it.
                app.click_purchase(c,1,"Ad_remove");
                break;
            default:
                break;
        }
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The animator repeats forever, so it is stopped here to keep it from running after the
        // dialog leaves the screen.
        anim.cancel();
    }
}
