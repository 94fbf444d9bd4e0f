/*
 * Shows a game result. The type passed in picks the header text, colour, icon, panel and sound in
 * onCreate. The single button's label depends on the static TornomentActivity.index_game, but
 * clicking it always does the same thing: it plays the click sound, dismisses the dialog and
 * finishes the host Activity. An endless pulse runs on the button until the window detaches.
 */
package com.zennetia.gamebox.Data;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.AppController;

import com.zennetia.gamebox.R;
import com.zennetia.gamebox.TornomentActivity;

public class WinLoseDialogClass extends Dialog implements View.OnClickListener {

    public Activity c;
    /**
     * Result code set by the caller and read only in onCreate. Any value other than 1 or 0 counts
     * as a draw.
     */
    public int type;
    AppController app;
    ValueAnimator anim5;
    public Button di_game_video;
    public TextView header;
    public ImageView panel;

    public WinLoseDialogClass(Activity a, int type) {
        super(a);
        this.c = a;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.winlose_dialog);

        di_game_video = (Button) findViewById(R.id.di_game_video);
        header = (TextView) findViewById(R.id.header);
        panel = (ImageView) findViewById(R.id.panel);

        di_game_video.setOnClickListener(this);


        // The cast assumes an AppController Application. The result sounds and the click sound
        // come from it.
        app = (AppController) c.getApplication();

        ImageView img_condition = (ImageView) findViewById(R.id.img_condition);
        // type: 1 = win, 0 = lose, anything else = draw
        if (type == 1) {
            header.setText(c.getResources().getString(R.string.winner1));
            header.setTextColor(Color.parseColor("#6A0DAD"));
            img_condition.setBackgroundResource(R.drawable.icon_winner);
            panel.setBackgroundResource(R.drawable.panel2);
            app.win.start();
        } else if (type == 0) {
            header.setText(c.getResources().getString(R.string.loser1));
            header.setTextColor(Color.parseColor("#FFFFFF"));
            img_condition.setBackgroundResource(R.drawable.icon_loser);
            panel.setBackgroundResource(R.drawable.panel4);
            // A loss plays click_fail. A win and a draw both play the win sound.
            app.click_fail.start();
        } else {
            header.setText(c.getResources().getString(R.string.draw1));
            header.setTextColor(Color.parseColor("#FFFFFF"));
            img_condition.setBackgroundResource(R.drawable.icon_draw);
            panel.setBackgroundResource(R.drawable.panel3);
            app.win.start();
        }

        // The label only: e.g. index_game 5 shows next, while 6 or more shows finish. onClick
        // behaves the same either way.
        if (TornomentActivity.index_game < 6) {
            di_game_video.setText(c.getResources().getString(R.string.next));
        } else {
            di_game_video.setText(c.getResources().getString(R.string.finish));
        }

        // Endless scale pulse on the button, from 1 to 1.08 and back, 1000 ms per leg, starting at
        // once.
        anim5 = ValueAnimator.ofFloat(1f, 1.08f);
        anim5.setDuration(1000);
        anim5.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                di_game_video.setScaleX((float) valueAnimator.getAnimatedValue());
                di_game_video.setScaleY((float) valueAnimator.getAnimatedValue());
            }
        });
        anim5.setRepeatCount(ValueAnimator.INFINITE);
        anim5.setRepeatMode(ValueAnimator.REVERSE);
        anim5.start();


    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.di_game_video) {
            app.click_ok.start();
            // Closes the dialog, then finishes the host Activity, whatever the result type was.
            dismiss();
            c.finish();
        }
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the infinite pulse so its listener no longer scales the button once the window is
        // gone.
        anim5.cancel();
    }
}
