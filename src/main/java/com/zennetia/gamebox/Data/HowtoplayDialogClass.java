/*
 * Shows a how-to-play image in a dialog whose single button pulses until the dialog is detached.
 * Tapping that button plays the click sound, closes the dialog and, when index is 5, calls
 * start_game on the host BoatActivity, so the boat game begins only after the player has closed
 * the instructions.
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
import android.widget.ImageView;

import app.AppController;

import com.zennetia.gamebox.Games.game5.BoatActivity;
import com.zennetia.gamebox.R;

public class HowtoplayDialogClass extends Dialog implements  View.OnClickListener {

    public Activity c;

    public Button di_game_video;
    BoatActivity _boat;

    public int image;
    public     int Index=0;

    AppController app;
    ValueAnimator wiggle;

    /**
     * iimage is a drawable resource id used as the picture's background; index 5 marks the boat
     * game.
     */
    public HowtoplayDialogClass(Activity a,int iimage,int index) {
        super(a);
        this.c = a;
image=iimage;
Index=index;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.howtoplay_dialog);
      di_game_video = findViewById(R.id.di_game_video);
      di_game_video.setOnClickListener(this);
        app=(AppController)c.getApplication();
        // Index 5 requires the host Activity to be a BoatActivity, because it is cast here in
        // onCreate and the cast fails for any other host.
        if(Index==5) {
            _boat=(BoatActivity)c;
        }
        ImageView img = findViewById(R.id.img_toturial);
        img.setBackgroundResource(image);

        // The button's scale loops between 100% and 108%, reversing every second, until
        // onDetachedFromWindow cancels it.
        wiggle = ValueAnimator.ofFloat(1.0f, 1.08f);
        wiggle.setDuration(1000);
        wiggle.addUpdateListener(animation -> {
            di_game_video.setScaleX((float) animation.getAnimatedValue());
            di_game_video.setScaleY((float) animation.getAnimatedValue());});
        wiggle.setRepeatCount(Animation.INFINITE);
        wiggle.setRepeatMode(Animation.REVERSE);
        wiggle.start();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.di_game_video) {
                app.click_ok.start();
                dismiss();
                if(Index==5) {
                    _boat.start_game();
                }
        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        wiggle.cancel();
    }
}
