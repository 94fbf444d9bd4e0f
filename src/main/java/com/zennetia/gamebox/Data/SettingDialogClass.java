/*
 * A settings dialog shown over an Activity. onCreate inflates the layout, wires every button to
 * the single onClick dispatcher, and sets the two sound toggles from stored preference ints. A
 * toggle change writes the new state back through sp and at once changes the volume of the players
 * held on the shared AppController, so the stored setting and playback stay in step. onClick plays
 * the click sound, then opens the store, the lock screen, sharing, more apps, the tutorial, the
 * ad-removal purchase or a nested dialog. set_animation_ui runs one-shot intro effects plus one
 * endless pulse, and that pulse is cancelled when the window detaches.
 */
package com.zennetia.gamebox.Data;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.AppController;

import com.zennetia.gamebox.LockActivity;
import com.zennetia.gamebox.MainActivity;
import com.zennetia.gamebox.R;
import com.zennetia.gamebox.StoreActivity;
import com.zennetia.gamebox.sp;

import it.beppi.tristatetogglebutton_library.TriStateToggleButton;

public class SettingDialogClass extends Dialog implements View.OnClickListener {

    /**
     * Host Activity. It supplies the Application cast to AppController, the context for sp reads
     * and writes, and the context for every launched intent.
     */
    public Activity c;

    /**
     * Action tiles. Each one is registered with this dialog as its click listener and is matched
     * by view id in onClick.
     */
    RelativeLayout btn_store, btn_lock, btn_twitter, btn_discord, btn_share, btn_more, btn_tutorial, btn_ads;
    AppController app;
    /**
     * Endless pulse on the tutorial and ads tiles. It is kept as a field so onDetachedFromWindow
     * can cancel it.
     */
    ValueAnimator anim4;
    public ImageView di_game_back;
    public TriStateToggleButton sound_play, music_play;

    /**
     * Only stores the Activity. Views and the app reference are looked up in onCreate, so they
     * stay null until the dialog is first shown.
     */
    public SettingDialogClass(Activity a) {
        super(a);
        this.c = a;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, because window features can't be
        // requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.setting_dialog);


        di_game_back = (ImageView) findViewById(R.id.di_game_back);
        sound_play = (TriStateToggleButton) findViewById(R.id.sound_play);
        music_play = (TriStateToggleButton) findViewById(R.id.music_play);
        btn_store = (RelativeLayout) findViewById(R.id.btn_store);
        btn_lock = (RelativeLayout) findViewById(R.id.btn_lock);
        btn_twitter = (RelativeLayout) findViewById(R.id.btn_twitter);
        btn_discord = (RelativeLayout) findViewById(R.id.btn_discord);
        btn_share = (RelativeLayout) findViewById(R.id.btn_share);
        btn_more = (RelativeLayout) findViewById(R.id.btn_more);
        btn_tutorial = (RelativeLayout) findViewById(R.id.btn_tutorial);
        btn_ads = (RelativeLayout) findViewById(R.id.btn_ads);

        di_game_back.setOnClickListener(this);
        btn_store.setOnClickListener(this);
        btn_lock.setOnClickListener(this);
        btn_twitter.setOnClickListener(this);
        btn_discord.setOnClickListener(this);
        btn_share.setOnClickListener(this);
        btn_more.setOnClickListener(this);
        btn_tutorial.setOnClickListener(this);
        btn_ads.setOnClickListener(this);

        // The cast assumes the Activity's Application is an AppController. Every later click and
        // toggle reaches the shared media players through this field.
        app = (AppController) c.getApplication();


        // a stored value of 0 means the sound/music is enabled
        if (sp.spRead_int(c, "sound_play") == 0) {
            sound_play.setToggleStatus(true);
        } else {
            sound_play.setToggleStatus(false);
        }

        if (sp.spRead_int(c, "music_play") == 0) {
            music_play.setToggleStatus(true);
        } else {
            music_play.setToggleStatus(false);
        }


        // Only off and on are handled. Any other status from the tri-state button falls to default
        // and changes neither the preference nor any volume.
        sound_play.setOnToggleChanged(new TriStateToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(TriStateToggleButton.ToggleStatus toggleStatus, boolean booleanToggleStatus, int toggleIntValue) {
                switch (toggleStatus) {
                    case off:
                        // Stores 1 so the choice outlasts the dialog. The five effect players are
                        // then silenced with volume 0 on both channels rather than stopped.
                        sp.spAdd_int(c, "sound_play", 1);

                        app.click_ok.setVolume(0, 0);
                        app.M_rewarded.setVolume(0, 0);
                        app.click_fail.setVolume(0, 0);
                        app.click_tab.setVolume(0, 0);
                        app.win.setVolume(0, 0);
                        break;
                    case on:
                        sp.spAdd_int(c, "sound_play", 0);

                        // Restores a separate level for each effect on both channels, for example
                        // 0.05 for click_ok but 0.9 for click_tab.
                        app.click_ok.setVolume(0.05f, 0.05f);
                        app.M_rewarded.setVolume(0.5f, 0.5f);
                        app.click_fail.setVolume(0.7f, 0.7f);
                        app.click_tab.setVolume(0.9f, 0.9f);
                        app.win.setVolume(0.5f, 0.5f);
                        break;

                    default:
                        break;
                }
            }
        });

        // Same scheme as the sound toggle, but for the single music player, which comes back at
        // 0.1.
        music_play.setOnToggleChanged(new TriStateToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(TriStateToggleButton.ToggleStatus toggleStatus, boolean booleanToggleStatus, int toggleIntValue) {
                switch (toggleStatus) {
                    case off:
                        sp.spAdd_int(c, "music_play", 1);
                        app.music.setVolume(0, 0);
                        break;
                    case on:
                        sp.spAdd_int(c, "music_play", 0);
                        app.music.setVolume(0.1f, 0.1f);

                        break;

                    default:
                        break;
                }
            }
        });

        set_animation_ui();

    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Every branch starts the click_ok sound before its own action.
        int id = v.getId();
        if (id == R.id.di_game_back) {
            app.click_ok.start();
            dismiss();
        } else if (id == R.id.btn_store) {
            app.click_ok.start();
            Intent intent = new Intent(c, StoreActivity.class);
            // With CLEAR_TOP plus SINGLE_TOP, a StoreActivity already in the task is reused and
            // the activities above it are cleared, instead of a new one being stacked. This dialog
            // is not dismissed here and stays open.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);
            c.startActivity(intent);
        } else if (id == R.id.btn_lock) {
            app.click_ok.start();
            Intent intent2 = new Intent(c, LockActivity.class);
            c.startActivity(intent2);
        } else if (id == R.id.btn_twitter) {
            app.click_ok.start();
            // If no app can handle the view intent, ActivityNotFoundException is caught, and the
            // click has no effect beyond the sound.
            try {
                Intent intent3 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/sample_team"));
                c.startActivity(intent3);
            } catch (ActivityNotFoundException anfe) {

            }
        } else if (id == R.id.btn_discord) {
            app.click_ok.start();
            // Opened on top of this dialog with a transparent window background and the
            // dialog_anim window animation. setCancelable(false) stops the back key and outside
            // touches from closing it.
            DiscordDialogClass cdd = new DiscordDialogClass(c, false);
            cdd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            cdd.getWindow().getAttributes().windowAnimations = R.style.dialog_anim;
            cdd.setCancelable(false);
            cdd.show();
        } else if (id == R.id.btn_share) {
            app.click_ok.start();
            app.share_app(c);
        } else if (id == R.id.btn_more) {
            app.click_ok.start();
            app.more_app(c);
        } else if (id == R.id.btn_tutorial) {
            app.click_ok.start();
            // Dismisses first, so this dialog is already closed when MainActivity.tutorial runs.
            dismiss();
            MainActivity.tutorial(c);
        } else if (id == R.id.btn_ads) {
            app.click_ok.start();
            // Starts the purchase through AppController with code 1 and product key Ad_remove. The
            // dialog stays open.
            app.click_purchase(c, 1, "Ad_remove");
        }
    }


    /**
     * Called once from onCreate, after the views are found and before any click can occur. It runs
     * four effects: store and lock grow in, the social tiles fade in, tutorial and ads pulse, and
     * the back icon spins.
     */
    void set_animation_ui() {
        // One-shot scale from 0.5 to 1 over 900 ms. Each frame applies the same value to both axes
        // of the store and lock tiles.
        ValueAnimator anim = ValueAnimator.ofFloat(0.5f, 1f);
        anim.setDuration(900);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                btn_store.setScaleX((float) valueAnimator.getAnimatedValue());
                btn_store.setScaleY((float) valueAnimator.getAnimatedValue());
                btn_lock.setScaleX((float) valueAnimator.getAnimatedValue());
                btn_lock.setScaleY((float) valueAnimator.getAnimatedValue());
            }
        });
        anim.setRepeatCount(0);
        anim.setRepeatMode(ValueAnimator.REVERSE);
        anim.start();


        // A single AlphaAnimation instance is shared by four tiles, so they fade in together over
        // 3000 ms with a decelerating curve.
        Animation fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setInterpolator(new DecelerateInterpolator());
        fadeIn.setDuration(3000);
        fadeIn.setRepeatCount(0);
        fadeIn.setRepeatMode(Animation.REVERSE);

        btn_twitter.setAnimation(fadeIn);
        btn_discord.setAnimation(fadeIn);
        btn_share.setAnimation(fadeIn);
        btn_more.setAnimation(fadeIn);
        fadeIn.start();


        // Pulses between 100% and 108% size. After a 1200 ms delay it repeats forever, reversing
        // on each 1000 ms leg, e.g. 1 to 1.08, then back to 1.
        anim4 = ValueAnimator.ofFloat(1f, 1.08f);
        anim4.setDuration(1000);
        anim4.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                btn_tutorial.setScaleX((float) valueAnimator.getAnimatedValue());
                btn_tutorial.setScaleY((float) valueAnimator.getAnimatedValue());
                btn_ads.setScaleX((float) valueAnimator.getAnimatedValue());
                btn_ads.setScaleY((float) valueAnimator.getAnimatedValue());
            }
        });
        anim4.setStartDelay(1200);
        anim4.setRepeatCount(ValueAnimator.INFINITE);
        anim4.setRepeatMode(ValueAnimator.REVERSE);
        anim4.start();


        // Two full turns (720 degrees) about the view's own centre, at constant speed over 800 ms,
        // played once.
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
        super.onDetachedFromWindow();
        anim4.cancel();
    }
}
