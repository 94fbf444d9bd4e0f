/*
 * Builds the pre-game dialog for one game Item: onCreate binds the vip_dialog views, refreshes the
 * daily reward allowance, fills in play and score figures and starts the button animations, and
 * onClick then routes each tap. A game is opened either by paying 50 coins or by watching a
 * rewarded ad, tried through Adivery, then the tapsell path, then AdMob, with a toast when none is
 * ready. Counters are read and written through sp under keys such as count_reward, coin, ach_ads
 * and count_play or countscore plus the game id. AppController and MainActivity statics handle
 * playing, purchases and the coin display, and onDetachedFromWindow stops the looping animators
 * and releases the tap sound.
 */
package com.zennetia.gamebox.Data;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import app.AppController;

import com.adivery.sdk.Adivery;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.zennetia.gamebox.MainActivity;
import com.zennetia.gamebox.R;
import com.zennetia.gamebox.sp;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class GameDialogClass extends Dialog implements View.OnClickListener {

   public Activity c;
    public ImageView back,id_logo_game;

   public Button txt_reward,btn_tutorial;
    private RelativeLayout btn_coin,btn_video,btn_7day;
    private TextView txt_massage,header,txt_played,txt_try,txt_highscore,txt_score;
     public Context cx;
    private MediaPlayer M_click;
    /**
     * The game this dialog describes; its id keys the per-game counters and its tutorial string
     * decides whether the tutorial button is shown.
     */
    public com.zennetia.gamebox.Item list;
    AppController app;
    ValueAnimator wiggle_tutorial;
    ValueAnimator wiggle_7day;
    ValueAnimator wiggle;
    /**
     * Shared by both refusal messages, so a running pop animation can be cancelled before a new
     * one replaces it.
     */
    ValueAnimator anim_coin;
    CardView cardView;

    /**
     * The dialog is attached to the Activity a, while cx is passed to sp; both are kept because
     * onClick needs the Activity for ads, resources and starting intents.
     */
    public GameDialogClass(Context context,Activity a, com.zennetia.gamebox.Item lists) {
        super(a);
        this.cx= context;
        this.c = a;
        this.list=lists;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.vip_dialog);
        app=(AppController)c.getApplication();
        back = findViewById(R.id.di_game_back);
        id_logo_game = findViewById(R.id.id_logo_game);
        btn_coin = findViewById(R.id.btn_coin);
        btn_video = findViewById(R.id.btn_video);
        btn_7day = findViewById(R.id.btn_7day);
        txt_reward = findViewById(R.id.txt_reward);
        txt_massage = findViewById(R.id.txt_massage);
        header = findViewById(R.id.header);
        txt_played =findViewById(R.id.txt_played);
        txt_try = findViewById(R.id.txt_try);
        txt_highscore = findViewById(R.id.txt_highscore);
        txt_score = findViewById(R.id.txt_score);
        btn_tutorial = findViewById(R.id.btn_tutorial);
        cardView = findViewById(R.id.cardView);

        // With a non-empty tutorial string the tutorial button pulses between 100% and 110% scale
        // forever, reversing every second; otherwise it is hidden but still takes up its space
        // (INVISIBLE, not GONE).
        if(!list.getTutorial().isEmpty()) {
            wiggle_tutorial = ValueAnimator.ofFloat(1.0f, 1.1f);
            wiggle_tutorial.setDuration(1000);
            wiggle_tutorial.addUpdateListener(animation -> {
                btn_tutorial.setScaleX((float) animation.getAnimatedValue());
                btn_tutorial.setScaleY((float) animation.getAnimatedValue());});
            wiggle_tutorial.setRepeatCount(Animation.INFINITE);
            wiggle_tutorial.setRepeatMode(Animation.REVERSE);
            wiggle_tutorial.start();
        }
        else {
            btn_tutorial.setVisibility(View.INVISIBLE);
        }
        M_click=MediaPlayer.create(c, R.raw.tap);
        back.setOnClickListener(this);
        btn_coin.setOnClickListener(this);
        btn_video.setOnClickListener(this);
        btn_7day.setOnClickListener(this);
        cardView.setOnClickListener(this);
        btn_tutorial.setOnClickListener(this);

        // The stored time_reward stamp and the current time use the same dd/MM/yyyy HH:mm:ss
        // pattern, since DateDifferent.main receives both as strings.
        SimpleDateFormat simpl = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        Calendar calendar=Calendar.getInstance();
        DateDifferent dif=new DateDifferent();
        String dateSt = sp.spRead_string(cx, "time_reward");
        String day=simpl.format(calendar.getTime());
        String date=dif.main(dateSt, day);
        String[] Ar_day = date.split(":");

        // The first colon-separated field of the difference is taken as a day count; Math.abs
        // ignores its sign, so any non-zero value sets count_reward to 5 and restamps time_reward
        // with now, while a zero leaves count_reward as it was.
        int Ii_day = Math.abs(Integer.parseInt(Ar_day[0]));

        if (Ii_day > 0) {
            sp.spAdd_int(cx, "count_reward", 5);
            sp.spAdd_string(cx, "time_reward", simpl.format(Calendar.getInstance().getTime()));
        }

        txt_reward.setText(sp.spRead_int(cx, "count_reward") + "");

        // Shown totals are built from local counts: played is count_play*5 plus the game's base
        // count, e.g. 3 local plays and a base of 100 give 115, while the try field shows the raw
        // 3.
        int count_play = sp.spRead_int(cx, "count_play"+list.getid());
        int Count_highscore = sp.spRead_int(cx, "countscore"+list.getid());
        int Count_played = count_play*5;
        Count_played += list.getcount_allplay();

        txt_played.setText(Count_played+"");
        txt_try.setText(count_play+"");

        // Shown high score is 40% of the local best, truncated, plus the game's base, e.g. 257
        // gives (int)102.8 = 102 plus the base; txt_score shows the unchanged local value.
        Count_highscore = (int)(Count_highscore *0.4);
        Count_highscore += list.getcount_highscore();

        txt_highscore.setText(Count_highscore+"");
        txt_score.setText(sp.spRead_int(cx, "countscore"+list.getid())+"");

        id_logo_game.setBackgroundResource(list.getuAvatar());
        header.setText(list.getuName());

        set_animation_ui();

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.di_game_back) {
                dismiss();
        } else if (id == R.id.btn_video) {
                 // With count_reward at 0 the tap only shows the red warning text and no ad is
                 // attempted.
                 if(sp.spRead_int(cx, "count_reward")==0){
                    M_click.start();
                    txt_massage.setText(c.getResources().getString(R.string.w_p1));
                    txt_massage.setTextColor(Color.parseColor("#FF0000"));
                    // Cancelling the previous animator first stops two animators from setting
                    // txt_massage's scale at once on repeated taps; the new one grows the text
                    // from 0 to full size once over 400 ms.
                    if(anim_coin!=null) {
                        anim_coin.cancel();
                    }
                    anim_coin=ValueAnimator.ofFloat( 0.0f, 1.0f);
                    anim_coin.setDuration(400);
                    anim_coin.addUpdateListener(animation -> {

                        txt_massage.setScaleX((float)animation.getAnimatedValue());
                        txt_massage.setScaleY((float)animation.getAnimatedValue());
                    });
                    anim_coin.setRepeatCount(0);
                    anim_coin.setRepeatMode(ValueAnimator.RESTART);
                    anim_coin.start();
                }else {

                     // Ad networks are tried in a fixed order and the first ready one is used;
                     // each showing branch dismisses the dialog first and counts ach_ads, which
                     // for AdMob happens only inside the reward callback.
                     if (Adivery.isLoaded(AppController.placementIdVideoAdivery)) {
                         dismiss();
                         MainActivity.show_game_reward(list);
                         // The Activity and reward type 3 are set on AppController before showAd,
                         // matching the type 3 passed to showReward_tapsell in the next branch.
                         AppController.c_adivery=c;
                         AppController.type_reward_adivery=3;
                         Adivery.showAd(AppController.placementIdVideoAdivery);
                         sp.spAdd_int(cx, "ach_ads", sp.spRead_int(cx, "ach_ads") +1);
                     }
                     else if(AppController.rewardedvideo!="") {
                         dismiss();
                         MainActivity.show_game_reward(list);
                         app.showReward_tapsell(3,c);
                         sp.spAdd_int(cx, "ach_ads", sp.spRead_int(cx, "ach_ads") +1);
                         app.init_video_ads();
                     }
                     else if (app.admob_rewardedAd != null) {
                         dismiss();
                         // For AdMob all reward work waits for onUserEarnedReward: it spends one
                         // count_reward, sets MainActivity.click to 20, shows the game reward and
                         // counts the ad.
                         app.admob_rewardedAd.show(c, new OnUserEarnedRewardListener() {
                             @Override
                             public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                 MainActivity.click = 20;
                                 sp.spAdd_int(cx, "count_reward", sp.spRead_int(cx, "count_reward") - 1);
                                 MainActivity.show_game_reward(list);
                                 sp.spAdd_int(cx, "ach_ads", sp.spRead_int(cx, "ach_ads") + 1);
                             }
                         });
                         // Clearing the field right after show means a later tap no longer finds
                         // this already shown ad in the null check above.
                         app.admob_rewardedAd = null;
                         app.init_video_ads();

                     } else {

                         // No network had an ad ready, so the user is told and both init_video_ads
                         // and requestReward_tapsell are called before the next attempt.
                         Toast.makeText(c, c.getResources().getString(R.string.rewarded), Toast.LENGTH_LONG).show();
                         app.init_video_ads();
                         app.requestReward_tapsell(c);

                     }
                }

        } else if (id == R.id.btn_coin) {
                // Opening with coins costs 50; the balance is reduced and the MainActivity coin
                // label refreshed before play_game runs, so the label already shows the new total.
                if(sp.spRead_int(cx, "coin")>=50){
                    dismiss();
                    sp.spAdd_int(cx, "coin", sp.spRead_int(cx, "coin")-50);
                    MainActivity.navcoin.setText(sp.spRead_int(cx, "coin")+"");
                    app.play_game(cx,c,list);
                }else {
                    // Too few coins: after the warning, the coin button is hidden and the 7-day
                    // purchase button shown with its own endless pulse between 90% and 105%,
                    // offering the purchase in its place.
                    M_click.start();
                    txt_massage.setText(c.getResources().getString(R.string.en_coin));
                    txt_massage.setTextColor(Color.parseColor("#FF0000"));
                    if(anim_coin!=null) {
                        anim_coin.cancel();
                    }
                    anim_coin=ValueAnimator.ofFloat( 0.0f, 1.0f);
                    anim_coin.setDuration(400);
                    anim_coin.addUpdateListener(animation -> {

                        txt_massage.setScaleX((float)animation.getAnimatedValue());
                        txt_massage.setScaleY((float)animation.getAnimatedValue());
                    });
                    anim_coin.setRepeatCount(0);
                    anim_coin.setRepeatMode(ValueAnimator.RESTART);
                    anim_coin.start();

                    btn_coin.setVisibility(View.INVISIBLE);
                    btn_7day.setVisibility(View.VISIBLE);
                    wiggle_7day = ValueAnimator.ofFloat(0.9f, 1.05f);
                    wiggle_7day.setDuration(1000);
                    wiggle_7day.addUpdateListener(animation -> {
                        btn_7day.setScaleX((float) animation.getAnimatedValue());
                        btn_7day.setScaleY((float) animation.getAnimatedValue());});
                    wiggle_7day.setRepeatCount(Animation.INFINITE);
                    wiggle_7day.setRepeatMode(Animation.REVERSE);
                    wiggle_7day.start();

                }
        } else if (id == R.id.btn_7day) {
                // Starts the games_open_7_days purchase through AppController with the values
                // given here.
                app.click_purchase(c,12, "games_open_7_days");
        } else if (id == R.id.cardView || id == R.id.btn_tutorial) {

                // Card and tutorial button share this handler; the empty check matters for the
                // card, which stays clickable when the tutorial button is hidden.
                // ActivityNotFoundException is swallowed, so with no app to open the link the tap
                // only plays the sound.
                if(!list.getTutorial().isEmpty()) {
                    app.click_ok.start();
                    try {
                        c.startActivity(new Intent (Intent.ACTION_VIEW , Uri.parse(list.getTutorial())));
                    } catch (ActivityNotFoundException e) {}
                }
        }

    }

    /**
     * Starts the coin button's endless pulse between 100% and 108% scale, one second each way, and
     * spins the back icon two full turns about its centre in 800 ms at constant speed, once.
     */
    void set_animation_ui(){


        wiggle = ValueAnimator.ofFloat(1.0f, 1.08f);
        wiggle.setDuration(1000);
        wiggle.addUpdateListener(animation -> {
            btn_coin.setScaleX((float) animation.getAnimatedValue());
            btn_coin.setScaleY((float) animation.getAnimatedValue());});
        wiggle.setRepeatCount(Animation.INFINITE);
        wiggle.setRepeatMode(Animation.REVERSE);
        wiggle.start();

        RotateAnimation anim = new RotateAnimation(0f, 720, Animation.RELATIVE_TO_SELF, 0.5f , Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(800);
        anim.setInterpolator(new LinearInterpolator());
        back.startAnimation(anim);
    }

    /**
     * Looping animators keep running after the dialog leaves the screen unless cancelled; the
     * tutorial and 7-day ones may never have been created, hence the null checks, while wiggle
     * always exists after onCreate. M_click is released here and must not be played after detach.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (wiggle_tutorial != null) wiggle_tutorial.cancel();
        if (wiggle_7day != null) wiggle_7day.cancel();
        wiggle.cancel();
        M_click.release();
    }
}
