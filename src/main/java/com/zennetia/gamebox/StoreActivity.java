/*
 * Shows the coin store. It picks a Persian or English layout, sends every store button to one
 * click handler that passes a product key and name to AppController.click_purchase, and shows the
 * coin balance. Two looping animations draw the eye: a fading, bouncing float on the more control
 * and a pulse on two offers. A Google Mobile Ads banner loads at creation. Tapping more once plays
 * it away, reveals five hidden panels and scrolls down to them, while onResume refreshes the
 * balance and onDestroy releases the banner, the pulse animator and the static coin view
 * reference.
 */
package com.zennetia.gamebox;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import app.AppController;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.zennetia.gamebox.Data.LocaleHelper;

public class StoreActivity extends AppCompatActivity implements View.OnClickListener {
    NestedScrollView scroll;
    ImageView btn_back;
    AppController app;
    private TextViewOutline btn_ads, btn_donate;
    /**
     * Public and static, so it outlives the instance; onDestroy sets it to null, and any reader
     * sees null once the screen is gone.
     */
    public static TextView store_txt_coin;
    /**
     * Counts taps on the title; only the tenth tap, matched by equality, fires the reward.
     */
    int count = 0;
    ValueAnimator mAnimator;
    private AdView mAdView;
    private RelativeLayout more;
    private LinearLayout panel_hide1, panel_hide2, panel_hide3, panel_hide4, panel_hide5;
    private TextViewOutline btn_vip1, btn_vip2, btn_vip3, btn_vip4, btn_vip5, btn_vip6, btn_vip7, btn_vip8, btn_vip9, btn_vip10;
    private TextView txt_title;
    private TextViewOutline btn_vip11,btn_vip12;

    Animation anim_more;
    Animation fadeIn_more;
    AnimationSet animSet_more;
    /**
     * One-shot guard for the more control: 0 until the first tap expands the store, then 1 for the
     * rest of this instance's life.
     */
    int click_more = 0;
    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only the fa and en values select a layout, and every findViewById below relies on one of
        // them having been set.
        if (AppController.languageToLoad.equals("fa")) {
            setContentView(R.layout.activity_store_fa);
        } else if (AppController.languageToLoad.equals("en")){
            setContentView(R.layout.activity_store_en);
        }
        scroll = findViewById(R.id.scroll);
        btn_ads = findViewById(R.id.btn_ads);
        btn_donate = findViewById(R.id.btn_donate);
        btn_back = findViewById(R.id.image_back);
        more = findViewById(R.id.more);
        store_txt_coin = findViewById(R.id.store_txt_coin);
        panel_hide1 = findViewById(R.id.panel_hide1);
        panel_hide2 = findViewById(R.id.panel_hide2);
        panel_hide3 = findViewById(R.id.panel_hide3);
        panel_hide4 = findViewById(R.id.panel_hide4);
        panel_hide5 = findViewById(R.id.panel_hide5);
        btn_vip1 = findViewById(R.id.btn_vip1);
        btn_vip2 = findViewById(R.id.btn_vip2);
        btn_vip3 = findViewById(R.id.btn_vip3);
        btn_vip4 = findViewById(R.id.btn_vip4);
        btn_vip5 = findViewById(R.id.btn_vip5);
        btn_vip6 = findViewById(R.id.btn_vip6);
        btn_vip7 = findViewById(R.id.btn_vip7);
        btn_vip8 = findViewById(R.id.btn_vip8);
        btn_vip9 = findViewById(R.id.btn_vip9);
        btn_vip10 = findViewById(R.id.btn_vip10);
        btn_vip11 = findViewById(R.id.btn_vip11);
        btn_vip12 = findViewById(R.id.btn_vip12);


        // Fades between half and full opacity, reversing direction on each cycle.
        fadeIn_more = new AlphaAnimation(0.5f, 1.0f);
        fadeIn_more.setInterpolator(new DecelerateInterpolator());
        fadeIn_more.setDuration(2500);
        fadeIn_more.setRepeatCount(Animation.INFINITE);
        fadeIn_more.setRepeatMode(Animation.REVERSE);

        // Moves the view upward from its place by 0.3 of its own height, e.g. 30 px for a 100 px
        // tall view.
        anim_more=new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -0.3f);
        anim_more.setInterpolator(new DecelerateInterpolator());
        anim_more.setDuration(2500);
        anim_more.setRepeatCount(Animation.INFINITE);
        anim_more.setRepeatMode(Animation.REVERSE);
        // With shareInterpolator true, the BounceInterpolator set below replaces both children's
        // DecelerateInterpolators, and the set's 2500 ms duration is applied to both children.
        animSet_more = new AnimationSet(true);
        animSet_more.setFillAfter(true);
        animSet_more.setDuration(2500);
        animSet_more.setRepeatCount(Animation.INFINITE);
        animSet_more.setRepeatMode(Animation.REVERSE);
        animSet_more.setInterpolator(new BounceInterpolator());
        animSet_more.addAnimation(fadeIn_more);
        animSet_more.addAnimation(anim_more);
        more.startAnimation(animSet_more);


        // Scales btn_vip10 and btn_vip12 from 100% to 108% over one second and back, forever; one
        // animated value feeds both axes of both buttons, so they stay in step.
        mAnimator = ValueAnimator.ofFloat(1f, 1.08f);
        mAnimator.setDuration(1000);
        mAnimator.addUpdateListener(animation -> {
            btn_vip10.setScaleX((Float)animation.getAnimatedValue());
            btn_vip10.setScaleY((Float)animation.getAnimatedValue());

            btn_vip12.setScaleX((Float)animation.getAnimatedValue());
            btn_vip12.setScaleY((Float)animation.getAnimatedValue());
        });
        mAnimator.setRepeatCount(Animation.INFINITE);
        mAnimator.setRepeatMode(ValueAnimator.REVERSE);
        mAnimator.start();

        txt_title = findViewById(R.id.txt_title);
        // Must be set before any click, since every onClick branch and click_purchase go through
        // app.
        app = ((AppController) getApplication());
        btn_back.setOnClickListener(this);
        btn_ads.setOnClickListener(this);
        btn_donate.setOnClickListener(this);
        more.setOnClickListener(this);

        btn_vip1.setOnClickListener(this);
        btn_vip2.setOnClickListener(this);
        btn_vip3.setOnClickListener(this);
        btn_vip4.setOnClickListener(this);
        btn_vip5.setOnClickListener(this);
        btn_vip6.setOnClickListener(this);
        btn_vip7.setOnClickListener(this);
        btn_vip8.setOnClickListener(this);
        btn_vip9.setOnClickListener(this);
        btn_vip10.setOnClickListener(this);
        btn_vip11.setOnClickListener(this);
        btn_vip12.setOnClickListener(this);


        mAdView = findViewById(R.id.adView);
        // The banner becomes visible only in onAdLoaded; a failed load is just logged with its
        // message, and the other callbacks do nothing.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.i("bannerads:", "admob " + adError.getMessage());
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdImpression() {
            }

            @Override
            public void onAdClosed() {
            }
        });
        // Tapping the title ten times grants coins and resets the daily tournament time
        txt_title.setOnClickListener(v -> {
            // Taps past the tenth keep raising count but no longer match, so the reward is granted
            // once per activity instance.
            count++;
            if (count==10) {
                sp.spAdd_int(StoreActivity.this, "coin", sp.spRead_int(StoreActivity.this,"coin")+9999);
                sp.spAdd_string(StoreActivity.this, "time_daily_tournament", "12/12/1990 12:00:00");
            } });

    }
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through LocaleHelper before the activity resolves any resources,
        // so strings and layouts follow the chosen language.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Rereads the stored balance each time the screen comes back to the front, so the text
        // reflects changes made while it was away.
        store_txt_coin.setText(""+sp.spRead_int(this,"coin"));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pulse animator repeats without end, and its listener keeps calling into the buttons
        // until it is cancelled.
        if (mAdView != null) {
            mAdView.destroy();
        }
        mAnimator.cancel();
        // Clears the static field so it no longer points at this destroyed screen's view.
        store_txt_coin = null;
    }
    /**
     * Shared by every purchase button: starts app.click_ok, then hands the product key, the
     * product name and this activity to AppController.click_purchase.
     */
    void click_purchase(int product_key, String text) {
        app.click_ok.start();
        app.click_purchase(StoreActivity.this, product_key, text);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // All store buttons route here. The product keys do not follow button order: btn_vip10
        // sends 3 and btn_vip12 sends 5, while btn_vip2 sends 6.
        switch (v.getId()) {
            case R.id.image_back:
                app.click_ok.start();
                onBackPressed();
                break;
            case R.id.more:
                if (click_more == 0) {
                    click_more = 1;
                    app.click_ok.start();
                    // Stops the looping float on the set and on both of its parts before the
                    // control is hidden.
                    animSet_more.cancel();
                    fadeIn_more.cancel();
                    anim_more.cancel();
                    more.setVisibility(View.INVISIBLE);
                    // Slides the control down three times its own height over one second.
                    Animation animation=new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                            Animation.RELATIVE_TO_SELF, 0,
                            Animation.RELATIVE_TO_SELF, 0,
                            Animation.RELATIVE_TO_SELF, 3);
                    animation.setDuration(1000);

                    more.startAnimation(animation);
                    panel_hide1.setVisibility(View.VISIBLE);
                    panel_hide2.setVisibility(View.VISIBLE);
                    panel_hide3.setVisibility(View.VISIBLE);
                    panel_hide4.setVisibility(View.VISIBLE);
                    panel_hide5.setVisibility(View.VISIBLE);

                    // With a single target value, the animator runs from the current scroll
                    // position to 2000 px, after a 200 ms delay once the panels are shown.
                    ObjectAnimator animator = ObjectAnimator.ofInt(scroll, "scrollY",  2000);
                    animator.setStartDelay(200);
                    animator.setDuration(1700);
                    animator.start();
                }
                break;

                // Keys 0 and 1 are the standalone donation and ad removal; the vip buttons use
                // keys 2 through 13.
                case R.id.btn_donate:
                click_purchase(0, "donate");
                break;
                case R.id.btn_ads:
                click_purchase(1, "Ad_remove");
                break;
                case R.id.btn_vip1:
                click_purchase(2, "1000_coin");
                break;
                case R.id.btn_vip2:
                click_purchase(6, "2000_coin");
                break;
                case R.id.btn_vip3:
                click_purchase(7, "3500_coin");
                break;

                case R.id.btn_vip4:
                click_purchase(8, "1000_coin_remove_ad");
                break;
                case R.id.btn_vip5:
                click_purchase(9, "2500_coin_remove_ad");
                break;
                case R.id.btn_vip6:
                click_purchase(10, "4000_coin_remove_ad");
                break;

                case R.id.btn_vip7:
                click_purchase(11, "games_open_3_days");
                break;
                case R.id.btn_vip8:
                click_purchase(12, "games_open_7_days");
                break;
                case R.id.btn_vip9:
                click_purchase(13, "games_open_30_days");
                break;

                case R.id.btn_vip10:
                click_purchase(3, "vip_1");
                break;
                case R.id.btn_vip11:
                click_purchase(4, "open_games_7_days_remove_ads");
                break;
                case R.id.btn_vip12:
                click_purchase(5, "vip_2");
                break;
        }
    }



}
