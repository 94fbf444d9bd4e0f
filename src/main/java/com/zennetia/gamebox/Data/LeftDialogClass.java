/*
 * Asks the player to confirm leaving a game: the back icon only closes the dialog, while the
 * pulsing confirm button closes it and records a loss for the game chosen by the type.
 * set_animation_ui starts the confirm button's pulse and a one-off spin of the back icon, and the
 * pulse is cancelled when the dialog is detached.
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

import com.zennetia.gamebox.Games.game1.GameActivity;
import com.zennetia.gamebox.R;
import com.zennetia.gamebox.TornomentActivity;

public class LeftDialogClass extends Dialog implements  View.OnClickListener {

    public Activity c;

    public Button di_game_video;
    public ImageView di_game_back;
    AppController app;
    ValueAnimator wiggle;
    int _type;

    /**
     * type selects the lose call made on confirm, with the same mapping as InternetDialogClass: 0
     * for the tournament, 1 to 5 for the single games.
     */
    public LeftDialogClass(Activity a,int type) {
        super(a);
        this.c = a;
_type=type;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cancle_dialog);
      di_game_video = findViewById(R.id.di_game_video);
      di_game_back = findViewById(R.id.di_game_back);
      di_game_back.setOnClickListener(this);
      di_game_video.setOnClickListener(this);
        app=(AppController)c.getApplication();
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
                // The dialog is dismissed before the lose call runs; a type outside 0 to 5 closes
                // it without touching the game.
                dismiss();
                if(_type==0) {
                    TornomentActivity.lose_tornoment(c);
                }else
                if(_type==1) {
                    GameActivity.lose(c);
                }else
                if(_type==2) {
                    com.zennetia.gamebox.Games.game2.MainActivity.lose(c);
                }else if(_type==3) {
                    com.zennetia.gamebox.Games.game3.ConnectFourActivity.lose(c);
                }else if(_type==4) {
                    com.zennetia.gamebox.Games.game4.SinglePlayActivity.lose(c);
                } else if(_type==5) {
                    com.zennetia.gamebox.Games.game5.BoatActivity.lose(c);
                }
        }

    }

    /**
     * The pulse loops between 100% and 108% scale, reversing every second; the back icon turns 720
     * degrees about its centre in 800 ms at constant speed, once.
     */
    void set_animation_ui(){


        wiggle = ValueAnimator.ofFloat(1.0f, 1.08f);
        wiggle.setDuration(1000);
        wiggle.addUpdateListener(animation -> {
            di_game_video.setScaleX((float) animation.getAnimatedValue());
            di_game_video.setScaleY((float) animation.getAnimatedValue());});
        wiggle.setRepeatCount(Animation.INFINITE);
        wiggle.setRepeatMode(Animation.REVERSE);
        wiggle.start();

        RotateAnimation anim = new RotateAnimation(0f, 720, Animation.RELATIVE_TO_SELF, 0.5f , Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(800);
        anim.setInterpolator(new LinearInterpolator());
        di_game_back.startAnimation(anim);
    }

    /**
     * The pulse repeats forever, so it must be cancelled here or it keeps scaling the button after
     * the dialog has closed.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        wiggle.cancel();
    }
}
