/*
 * Shows the detail card for one game Item: its logo, its name, played and tried counts, best and
 * own score, a play button and, when the item has a tutorial link, a pulsing tutorial button.
 * Per-game counters are read from shared preferences under keys that end in the item id, and they
 * are combined with the item's built-in base figures before display. A click closes the dialog,
 * hands the item to AppController.play_game after dismissing, or opens the tutorial link.
 * onDetachedFromWindow cancels whichever endless animators onCreate started.
 */
package com.zennetia.gamebox.Data;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.AppController;

import com.zennetia.gamebox.Item;
import com.zennetia.gamebox.R;
import com.zennetia.gamebox.sp;

public class FreeGameDialogClass extends Dialog implements android.view.View.OnClickListener {
    public Activity c;
    /**
     * Context for preference reads and for play_game; c supplies the application, hosts the dialog
     * and starts the tutorial intent.
     */
    public Context cx;

    AppController app;
    /**
     * Created only when the item has a tutorial, so it can be null.
     */
    ValueAnimator scale_tutorial;
    ValueAnimator scale;
    public ImageView back,id_logo_game;
    public Button btn_tutorial,btn_play;

    private TextView header, txt_score, txt_played, txt_try, txt_highscore;
    CardView cardView;

    public Item list;

    public FreeGameDialogClass(Context context, Activity a, Item _list) {
        super(a);
        this.cx = context;
        this.c = a;
        this.list = _list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.freegames_dialog);

        app = (AppController) c.getApplication();


        back = (ImageView) findViewById(R.id.di_game_back);
        id_logo_game = (ImageView) findViewById(R.id.id_logo_game);
        btn_play = (Button) findViewById(R.id.btn_play);

        header = (TextView) findViewById(R.id.header);
        txt_played = (TextView) findViewById(R.id.txt_played);
        txt_try = (TextView) findViewById(R.id.txt_try);
        txt_highscore = (TextView) findViewById(R.id.txt_highscore);
        txt_score = (TextView) findViewById(R.id.txt_score);
        btn_tutorial = (Button) findViewById(R.id.btn_tutorial);
        cardView = (CardView) findViewById(R.id.cardView);

        // With no tutorial the button is hidden but keeps its layout space, and no tutorial
        // animator is created.
        if (list.getTutorial().isEmpty()) {
            btn_tutorial.setVisibility(View.INVISIBLE);
        } else {
            scale_tutorial = ValueAnimator.ofFloat(1f, 1.1f);
            scale_tutorial.setDuration(1000);
            scale_tutorial.addUpdateListener(animation -> {
                btn_tutorial.setScaleX((Float) animation.getAnimatedValue());
                btn_tutorial.setScaleY((Float) animation.getAnimatedValue());
            });
            scale_tutorial.setRepeatCount(ValueAnimator.INFINITE);
            scale_tutorial.setRepeatMode(ValueAnimator.REVERSE);
            scale_tutorial.start();
        }

        back.setOnClickListener(this);
        btn_play.setOnClickListener(this);
        cardView.setOnClickListener(this);
        btn_tutorial.setOnClickListener(this);

        // The played figure is the local play count times five joined with the item's base count;
        // with a numeric base the two add, so 3 local plays and a base of 100 show 115, while the
        // try field shows the raw 3.
        int count = sp.spRead_int(cx, "count_play" + list.getid());
        txt_played.setText((count * 5) + list.getcount_allplay() + "");
        txt_try.setText(count + "");

        int score = sp.spRead_int(cx, "countscore" + list.getid());
        // The best figure takes 40% of the local score, truncated by the int cast, plus the item's
        // base: a score of 7 gives 2.8, cut to 2.
        txt_highscore.setText((int) (score * 0.4) + list.getcount_highscore() + "");
        txt_score.setText(score + "");

        id_logo_game.setBackgroundResource(list.getuAvatar());
        header.setText(list.getuName());
        set_animation_ui();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.di_game_back:
                app.click_ok.start();
                dismiss();
                break;
            case R.id.btn_play:
                // Dismissed before play_game is called, so the game starts with the dialog already
                // closed.
                dismiss();
                app.play_game(cx, c, list);
                break;
            // The card and the tutorial button share this branch; the empty check matters because
            // the card stays clickable even when the tutorial button is hidden.
            case R.id.cardView:
            case R.id.btn_tutorial:
                if (!list.getTutorial().isEmpty()) {
                    app.click_ok.start();
                    try {
                        // If no app can open the link, the exception is ignored and the dialog
                        // stays as it was.
                        c.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(list.getTutorial())));
                    } catch (ActivityNotFoundException e) {
                    }
                }
                break;
        }
    }


    /**
     * Pulses the play button between 100% and 108% size without end, and spins the back icon two
     * full turns about its centre once, over 800 ms.
     */
    void set_animation_ui() {

        scale = ValueAnimator.ofFloat(1f, 1.08f);
        scale.setDuration(1000);
        scale.addUpdateListener(animation -> {
            btn_play.setScaleX((Float) animation.getAnimatedValue());
            btn_play.setScaleY((Float) animation.getAnimatedValue());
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
        back.startAnimation(rotate);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The null check covers items without a tutorial, for which that animator was never
        // created.
        if (scale_tutorial != null) scale_tutorial.cancel();
        scale.cancel();
    }
}
