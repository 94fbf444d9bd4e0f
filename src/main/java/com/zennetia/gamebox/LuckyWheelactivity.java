/*
 * Runs the lucky-wheel screen. It builds eight coin slots, and the play button spins the wheel
 * toward a randomly drawn slot. When the wheel reports the landed slot, the listener adds that
 * slot's coins to the "coin" key through sp and writes the current time under "time". At creation
 * and on every timer tick, that timestamp is compared with now through DateDifferent to decide
 * whether a spin is open and how long remains. After a spin, "count_wheel" decides whether a
 * rewarded video can unlock one more spin. Splash.event_type picks the theme, and
 * AppController.languageToLoad picks the text variants.
 */
package com.zennetia.gamebox;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.AppController;

import com.adivery.sdk.Adivery;
import com.zennetia.gamebox.Data.CountDownTimer;
import com.zennetia.gamebox.Data.DateDifferent;
import com.zennetia.gamebox.Data.DonateDialogClass;
import com.zennetia.gamebox.Data.LocaleHelper;
import com.zennetia.gamebox.LuckyWheel.LuckyWheelView;
import com.zennetia.gamebox.LuckyWheel.model.LuckyItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

public class LuckyWheelactivity extends AppCompatActivity {
    /**
     * Coins for the last landed slot, set in the selection listener; an index outside 1 to 8
     * leaves the previous value, which starts at 0.
     */
    private int coin;
    AnimationDrawable frameAnimation;
    AppController app_2;
    LuckyWheelView luckyWheelView;
    List<LuckyItem> data = new ArrayList<>();
    /**
     * Static views, reassigned by every onCreate, so they refer to the most recently created
     * screen.
     */
    public static TextView txt_timer;
    public static Button play;
    public static Button play_video;
    ValueAnimator anim_play;
    ValueAnimator anim_video;
    CountDownTimer t_ok;
    public static TextView lucky_txt_coin;
    /**
     * Checked in onResume: a value of 1 shows the rewarded2 toast once and is then reset to 0.
     */
    public static int reward = 0;
    public ImageView back_hallowin1;
    public ImageView icon_luckey;
    public ImageView Relativespin;
    public ImageView action_donate;
    public ImageView action_store;

    /**
     * Created once in onCreate and only stopped afterwards, in onBackPressed and onDestroy.
     */
    private MediaPlayer M_click, M_coin, M_spin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky_wheel);
        M_click = MediaPlayer.create(this, R.raw.tap);
        M_coin = MediaPlayer.create(this, R.raw.coin);
        M_spin = MediaPlayer.create(this, R.raw.spin);

        txt_timer = findViewById(R.id.texttime);
        lucky_txt_coin = findViewById(R.id.lucky_txt_coin);
        app_2 = (AppController) getApplication();
        // The application's music is paused while this screen opens; nothing in this class resumes
        // it.
        app_2.music.pause();
        play = findViewById(R.id.play_spin);
        play_video = findViewById(R.id.play_video);
        action_store = findViewById(R.id.action_store);
        back_hallowin1 = findViewById(R.id.back_hallowin1);
        Relativespin = findViewById(R.id.Relativespin);
        icon_luckey = findViewById(R.id.icon_luckey);

        // Only "fa" and "en" choose a banner; any other language keeps the layout's banner.
        if (AppController.languageToLoad.equals("fa")) {
            icon_luckey.setBackgroundResource(R.drawable.banner_wheel);
        } else if (AppController.languageToLoad.equals("en")) {
            icon_luckey.setBackgroundResource(R.drawable.banner_wheel_en);
        }

        // Slides the banner from one full own height below its place up into place over 800 ms.
        Animation bannerAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        bannerAnimation.setDuration(800);
        icon_luckey.startAnimation(bannerAnimation);
        Relativespin.setBackgroundResource(R.drawable.change_wheel);
        frameAnimation = (AnimationDrawable) Relativespin.getBackground();
        // Starts the change_wheel frame animation 100 ms later rather than directly inside
        // onCreate.
        new Handler().postDelayed(() -> {
            frameAnimation.start();
        }, 100);
        ImageView exit = findViewById(R.id.imageView11);
        exit.setOnClickListener(v -> onBackPressed());

        action_donate = findViewById(R.id.action_donate);
        action_donate.setOnClickListener(v -> {
            app_2.click_ok.start();
            sp.spAdd_int(LuckyWheelactivity.this, "start_donate", 1);
            DonateDialogClass donate = new DonateDialogClass(LuckyWheelactivity.this, false);
            donate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            donate.getWindow().getAttributes().windowAnimations = R.style.dialog_anim;
            donate.setCancelable(false);
            donate.show();
        });

        action_store.setOnClickListener(v -> {
            Intent i = new Intent(LuckyWheelactivity.this, StoreActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(i);
            app_2.click_ok.start();
        });

        // Pulses the play button from scale 1 to 1.08 and back each second, repeating until
        // cancelled; anim_video does the same for the video button.
        anim_play = ValueAnimator.ofFloat(1f, 1.08f);
        anim_play.setDuration(1000);
        anim_play.addUpdateListener(animation -> {
            play.setScaleX((Float) animation.getAnimatedValue());
            play.setScaleY((Float) animation.getAnimatedValue());
        });
        anim_play.setRepeatCount(Animation.INFINITE);
        anim_play.setRepeatMode(ValueAnimator.REVERSE);

        anim_video = ValueAnimator.ofFloat(1f, 1.08f);
        anim_video.setDuration(1000);
        anim_video.addUpdateListener(animation -> {
            play_video.setScaleX((Float) animation.getAnimatedValue());
            play_video.setScaleY((Float) animation.getAnimatedValue());
        });
        anim_video.setRepeatCount(Animation.INFINITE);
        anim_video.setRepeatMode(ValueAnimator.REVERSE);

        luckyWheelView = findViewById(R.id.luckyWheel);
        // theme() sets backgrounds on play, play_video, action_donate, back_hallowin1,
        // Relativespin and luckyWheelView, so it must run after all of them are found.
        theme();
        play.setEnabled(true);
        play.setAlpha(1f);

        // List order matters: the selection listener maps index 1 to 8 to 5, 15, 10, 20, 8, 17, 25
        // and 50 in exactly this order, so reordering or adding slots here must be mirrored there.
        LuckyItem luckyItem = new LuckyItem();
        luckyItem.text = "5";
        luckyItem.color = Color.parseColor("#FCE204");
        data.add(luckyItem);

        LuckyItem luckyItem2 = new LuckyItem();
        luckyItem2.text = "15";
        luckyItem2.color = Color.parseColor("#3FC743");
        data.add(luckyItem2);

        LuckyItem luckyItem3 = new LuckyItem();
        luckyItem3.text = "10";
        luckyItem3.color = Color.parseColor("#04FCFC");
        data.add(luckyItem3);

        LuckyItem luckyItem0 = new LuckyItem();
        luckyItem0.text = "20";
        luckyItem0.color = Color.parseColor("#04A3FC");
        data.add(luckyItem0);

        LuckyItem luckyItem4 = new LuckyItem();
        luckyItem4.text = "8";
        luckyItem4.color = Color.parseColor("#7104FC");
        data.add(luckyItem4);

        LuckyItem luckyItem5 = new LuckyItem();
        luckyItem5.text = "17";
        luckyItem5.color = Color.parseColor("#D904FC");
        data.add(luckyItem5);

        LuckyItem luckyItem6 = new LuckyItem();
        luckyItem6.text = "25";
        luckyItem6.color = Color.parseColor("#FC045D");

        data.add(luckyItem6);
        LuckyItem luckyItem7 = new LuckyItem();
        luckyItem7.text = "50";
        luckyItem7.color = Color.parseColor("#FC6C04");

        data.add(luckyItem7);
        luckyWheelView.setData(data);
        // Passes getRandomRound's value, which is between 12 and 17, to the wheel.
        luckyWheelView.setRound(getRandomRound());

        // The button is disabled and dimmed while the wheel turns; the selection listener enables
        // it again when the wheel stops.
        play.setOnClickListener(v -> {
            int index = getRandomIndex();
            luckyWheelView.startLuckyWheelWithTargetIndex(index);
            play.setEnabled(false);
            play.setAlpha(0.5f);
            M_click.start();
            M_spin.start();
            anim_play.cancel();
        });

        luckyWheelView.setLuckyRoundItemSelectedListener(index -> {
            // Example: index 4 sets coin to 20, which is added to the current "coin" value below.
            if (index == 1) {
                coin = 5;
            }
            if (index == 2) {
                coin = 15;
            }

            if (index == 3) {
                coin = 10;
            }

            if (index == 4) {
                coin = 20;
            }

            if (index == 5) {
                coin = 8;
            }

            if (index == 6) {
                coin = 17;
            }

            if (index == 7) {
                coin = 25;
            }

            if (index == 8) {
                coin = 50;
            }

            sp.spAdd_int(LuckyWheelactivity.this, "coin", sp.spRead_int(LuckyWheelactivity.this, "coin") + coin);
            play.setEnabled(true);
            play.setAlpha(1f);

            // A count_wheel above 0 swaps play for the pulsing video offer; at 0 the play button
            // stays visible but disabled, the same split onCreate uses at start.
            if (sp.spRead_int(LuckyWheelactivity.this, "count_wheel") > 0) {
                play.setVisibility(View.INVISIBLE);
                play_video.setVisibility(View.VISIBLE);
                anim_video.start();

            } else {
                play.setVisibility(View.VISIBLE);
                anim_play.cancel();
                play.setEnabled(false);
                play.setAlpha(0.5f);
            }
            txt_timer.setVisibility(View.VISIBLE);
            // Stamps this spin's time; onCreate and the timer measure the wait from this value, so
            // the format must match the one they parse.
            SimpleDateFormat formatDate = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            sp.spAdd_string(LuckyWheelactivity.this, "time", formatDate.format(Calendar.getInstance().getTime()));

            // Moves the spin sound to 14000 ms as the coin sound starts.
            M_spin.seekTo(14000);
            M_coin.start();

            sp.spAdd_int(LuckyWheelactivity.this, "ach_spin", sp.spRead_int(LuckyWheelactivity.this, "ach_spin") + 1);

            // For a language other than fa or en no coin dialog appears, though the coins were
            // already added.
            if (AppController.languageToLoad.equals("fa")) {
                app_2.show_di_coin("برنده " + coin + "سکه شدید! ", LuckyWheelactivity.this, coin, false, 4);
            } else if (AppController.languageToLoad.equals("en")) {
                app_2.show_di_coin("You won " + coin + " coins!", LuckyWheelactivity.this, coin, false, 4);
            }
            lucky_txt_coin.setText("" + sp.spRead_int(LuckyWheelactivity.this, "coin"));
        });

        // Tries three ad sources in order: Adivery if loaded, then Tapsell if
        // AppController.rewardedvideo is non-empty, then AdMob; the first two count ach_ads before
        // showing and hand this activity to AppController, while only the AdMob path unlocks the
        // wheel here in its callback.
        play_video.setOnClickListener(v -> {
            if (Adivery.isLoaded(AppController.placementIdVideoAdivery)) {
                sp.spAdd_int(LuckyWheelactivity.this, "ach_ads", sp.spRead_int(LuckyWheelactivity.this, "ach_ads") + 1);
                AppController.c_adivery = LuckyWheelactivity.this;
                AppController.type_reward_adivery = 1;
                Adivery.showAd(AppController.placementIdVideoAdivery);
            } else if (!"".equals(AppController.rewardedvideo)) {
                sp.spAdd_int(LuckyWheelactivity.this, "ach_ads", sp.spRead_int(LuckyWheelactivity.this, "ach_ads") + 1);
                app_2.showReward_tapsell(1, LuckyWheelactivity.this);
                app_2.init_video_ads();
            } else {
                if (app_2.admob_rewardedAd != null) {
                    // On reward, play comes back, the video button and timer hide, and count_wheel
                    // becomes 0, so the next spin ends with play disabled instead of another video
                    // offer.
                    app_2.admob_rewardedAd.show(LuckyWheelactivity.this, rewardItem -> {
                        play.setVisibility(View.VISIBLE);
                        play_video.setVisibility(View.INVISIBLE);
                        txt_timer.setVisibility(View.INVISIBLE);
                        sp.spAdd_int(LuckyWheelactivity.this, "count_wheel", 0);
                        sp.spAdd_int(LuckyWheelactivity.this, "ach_ads", sp.spRead_int(LuckyWheelactivity.this, "ach_ads") + 1);
                    });
                    // The AdMob ad is dropped right after show and a new one requested, so this
                    // path never shows the same loaded ad twice.
                    app_2.admob_rewardedAd = null;
                    app_2.init_video_ads();
                } else {
                    // No ad is ready: shows the rewarded message and requests another load.
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.rewarded), Toast.LENGTH_LONG).show();
                    app_2.init_video_ads();
                }
            }
        });
        // Chooses the starting state: a non-zero first field in the difference between "time" and
        // now opens a spin and sets count_wheel to 1; Splash seeds "time" with a fixed past
        // timestamp when the key is missing.
        SimpleDateFormat formatDate = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        DateDifferent dd2 = new DateDifferent();
        String[] diff = dd2.main(sp.spRead_string(getBaseContext(), "time"), formatDate.format(Calendar.getInstance().getTime())).split(":");
        if (Math.abs(Integer.parseInt(diff[0])) > 0) {
            txt_timer.setVisibility(View.INVISIBLE);
            play_video.setVisibility(View.INVISIBLE);
            play.setVisibility(View.VISIBLE);
            anim_play.start();
            sp.spAdd_int(LuckyWheelactivity.this, "count_wheel", 1);
        } else {
            txt_timer.setVisibility(View.VISIBLE);
            if (sp.spRead_int(LuckyWheelactivity.this, "count_wheel") > 0) {
                play_video.setVisibility(View.VISIBLE);
                anim_video.start();
                play.setVisibility(View.INVISIBLE);
            } else {
                play_video.setVisibility(View.INVISIBLE);
                play.setVisibility(View.VISIBLE);
                anim_play.cancel();
                play.setEnabled(false);
                play.setAlpha(0.5f);
            }
        }

        // Each tick shows 23, 59 and 59 minus fields 1 to 3 of the difference; for example, a
        // result of 0:2:10:5 displays 21 h :49 m :54 s.
        t_ok = new CountDownTimer(1000000, 1000) {
            public void onTick(long millisUntilFinished) {
                SimpleDateFormat formatDate = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                DateDifferent dd2 = new DateDifferent();
                String[] diff = dd2.main(sp.spRead_string(getBaseContext(), "time"), formatDate.format(Calendar.getInstance().getTime())).split(":");
                txt_timer.setText((23 - Integer.parseInt(diff[1])) + " h :" + (59 - Integer.parseInt(diff[2])) + " m :" + (59 - Integer.parseInt(diff[3])) + " s");
            }

            public void onFinish() {
            }
        }.start();

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // All resource lookups in this activity go through the context returned by
        // LocaleHelper.onAttach.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    // The last slot (50 coins) is rerolled to another slot most of the time.
    private int getRandomIndex() {
        int[] indexes = {1, 2, 3, 4, 5, 6, 7, 8};
        int index = new Random().nextInt(8);
        if (index == 7) {
            if (new Random().nextInt(100) > 10) {
                index = new Random().nextInt(7);
            } else {
                index = 7;
            }
        }
        return indexes[index];
    }

    private int getRandomRound() {
        Random rand = new Random();
        // nextInt(6) yields 0 to 5, so the result lies from 12 to 17.
        return rand.nextInt(6) + 12;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        app_2.click_ok.start();
        LuckyWheelactivity.this.finish();
        t_ok.onFinish();
        M_spin.stop();
        M_coin.stop();
        M_click.stop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Cancels the timer and both pulse animators so they stop updating the static views once this
     * screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        t_ok.cancel();
        anim_play.cancel();
        anim_video.cancel();
        M_spin.stop();
        M_coin.stop();
        M_click.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshes the coin text every time the screen returns, so coins changed by other screens
        // or ad rewards show up.
        lucky_txt_coin.setText("" + sp.spRead_int(LuckyWheelactivity.this, "coin"));

        if (reward == 1) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.rewarded2), Toast.LENGTH_LONG).show();
            reward = 0;
        }
    }

    /**
     * event_type 0 hides back_hallowin1 and uses the normal drawables; 1 shows it and uses the
     * _hallowin variants; any other value changes nothing and keeps the layout defaults.
     */
    void theme() {
        if (Splash.event_type == 0) {
            back_hallowin1.setVisibility(View.GONE);
            Relativespin.setBackgroundResource(R.drawable.circle_spin);
            play.setBackgroundResource(R.drawable.back2now);
            play_video.setBackgroundResource(R.drawable.back2now);
            action_donate.setBackgroundResource(R.drawable.donate);
            luckyWheelView.setLuckyWheelCenterImage(ContextCompat.getDrawable(LuckyWheelactivity.this, R.drawable.center_spin));

        } else if (Splash.event_type == 1) {
            back_hallowin1.setVisibility(View.VISIBLE);
            Relativespin.setBackgroundResource(R.drawable.circle_spin_hallowin);
            play.setBackgroundResource(R.drawable.back15now);
            play_video.setBackgroundResource(R.drawable.back15now);
            action_donate.setBackgroundResource(R.drawable.donate_hallowin);
            luckyWheelView.setLuckyWheelCenterImage(ContextCompat.getDrawable(LuckyWheelactivity.this, R.drawable.center_spin_hallowin));

        }
    }
}
