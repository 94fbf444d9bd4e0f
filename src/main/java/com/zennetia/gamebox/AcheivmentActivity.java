/*
 * Shows a screen of thirteen achievements, each with a progress bar, a counter and a claim button,
 * and pays coins when a completed one is claimed. onCreate binds the views, requests a banner ad,
 * computes a day count from DateDifferent into the shared field separated, then calls set_data to
 * fill each row and anim_ui to slide the rows in. Most counts come from sp.spRead_int under
 * per-achievement keys, while the four daily rows all read separated[0]. onClick checks each
 * target and a per-achievement _get flag again before adding coins, and onResume refreshes the
 * coin total shown at the top.
 */
package com.zennetia.gamebox;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.AppController;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.zennetia.gamebox.Data.DateDifferent;
import com.zennetia.gamebox.Data.LocaleHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Acts as the one click listener for the back image, both store images and all thirteen claim
 * buttons, and onClick tells them apart by view id.
 */
public class AcheivmentActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Application object cast once in onCreate; onClick uses it to start click_ok, click_fail and
     * M_rewarded and to show toasts.
     */
    AppController app;
    ImageView btn_back, action_store, action_store1;
    /**
     * Thirteen row containers used only by anim_ui: the odd-numbered ones slide in from the left
     * and the even-numbered ones from the right.
     */
    RelativeLayout rl1, rl2, rl3, rl4, rl5, rl6, rl7, rl8, rl9, rl10, rl11, rl12, rl13;
    TextView ach_txt_coin;
    /**
     * One bar per achievement; set_data animates each from 0 to the current count, capped at that
     * row's target.
     */
    ProgressBar ach_spin, ach_casual, ach_arcade, ach_action, ach_racing,
            ach_puzzle, ach_sport, ach_daily3, ach_daily7, ach_daily21, ach_daily30,
            ach_100ads, ach_300ads;
    /**
     * Text counters paired by suffix with the bars above; each shows the same capped number that
     * its bar animates to.
     */
    TextView count_spin, count_casual, count_arcade, count_action, count_racing,
            count_puzzle, count_sport, count_daily3, count_daily7, count_daily21, count_daily30,
            count_100ads, count_300ads;
    /**
     * Claim buttons paired by suffix; set_data hides one while its target is unmet or its _get
     * flag reads 1, and onClick hides it again after a successful claim.
     */
    Button get_spin, get_casual, get_arcade, get_action, get_racing,
            get_puzzle, get_sport, get_daily3, get_daily7, get_daily21, get_daily30, get_100ads, get_300ads;
    /**
     * Result of splitting the DateDifferent output on colons. It is filled in onCreate before
     * set_data runs, and index 0 is parsed as the day count by the four daily rows in both
     * set_data and onClick.
     */
    String[] separated;
    int count = 0;


    /**
     * Banner view found in onCreate and released in onDestroy.
     */
    private AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below, which would otherwise return null.
        setContentView(R.layout.activity_acheivment);

        // The cast throws ClassCastException unless the application object is an AppController.
        app = (AppController) getApplication();
        btn_back = (ImageView) findViewById(R.id.image_back);
        action_store = (ImageView) findViewById(R.id.action_store);
        action_store1 = (ImageView) findViewById(R.id.action_store1);
        ach_txt_coin = (TextView) findViewById(R.id.ach_txt_coin);
        ach_spin = (ProgressBar) findViewById(R.id.ach_spin);
        count_spin = (TextView) findViewById(R.id.count_spin);
        get_spin = (Button) findViewById(R.id.get_spin);
        ach_casual = (ProgressBar) findViewById(R.id.ach_casual);
        count_casual = (TextView) findViewById(R.id.count_casual);
        get_casual = (Button) findViewById(R.id.get_casual);
        ach_arcade = (ProgressBar) findViewById(R.id.ach_arcade);
        count_arcade = (TextView) findViewById(R.id.count_arcade);
        get_arcade = (Button) findViewById(R.id.get_arcade);
        ach_action = (ProgressBar) findViewById(R.id.ach_action);
        count_action = (TextView) findViewById(R.id.count_action);
        get_action = (Button) findViewById(R.id.get_action);
        ach_racing = (ProgressBar) findViewById(R.id.ach_racing);
        count_racing = (TextView) findViewById(R.id.count_racing);
        get_racing = (Button) findViewById(R.id.get_racing);
        ach_puzzle = (ProgressBar) findViewById(R.id.ach_puzzle);
        count_puzzle = (TextView) findViewById(R.id.count_puzzle);
        get_puzzle = (Button) findViewById(R.id.get_puzzle);
        ach_sport = (ProgressBar) findViewById(R.id.ach_sport);
        count_sport = (TextView) findViewById(R.id.count_sport);
        get_sport = (Button) findViewById(R.id.get_sport);
        ach_daily3 = (ProgressBar) findViewById(R.id.ach_daily3);
        count_daily3 = (TextView) findViewById(R.id.count_daily3);
        get_daily3 = (Button) findViewById(R.id.get_daily3);
        ach_daily7 = (ProgressBar) findViewById(R.id.ach_daily7);
        count_daily7 = (TextView) findViewById(R.id.count_daily7);
        get_daily7 = (Button) findViewById(R.id.get_daily7);
        ach_daily21 = (ProgressBar) findViewById(R.id.ach_daily21);
        count_daily21 = (TextView) findViewById(R.id.count_daily21);
        get_daily21 = (Button) findViewById(R.id.get_daily21);
        ach_daily30 = (ProgressBar) findViewById(R.id.ach_daily30);
        count_daily30 = (TextView) findViewById(R.id.count_daily30);
        get_daily30 = (Button) findViewById(R.id.get_daily30);
        ach_100ads = (ProgressBar) findViewById(R.id.ach_100ads);
        count_100ads = (TextView) findViewById(R.id.count_100ads);
        get_100ads = (Button) findViewById(R.id.get_100ads);
        ach_300ads = (ProgressBar) findViewById(R.id.ach_300ads);
        count_300ads = (TextView) findViewById(R.id.count_300ads);
        get_300ads = (Button) findViewById(R.id.get_300ads);
        rl1 = (RelativeLayout) findViewById(R.id.rl1);
        rl2 = (RelativeLayout) findViewById(R.id.rl2);
        rl3 = (RelativeLayout) findViewById(R.id.rl3);
        rl4 = (RelativeLayout) findViewById(R.id.rl4);
        rl5 = (RelativeLayout) findViewById(R.id.rl5);
        rl6 = (RelativeLayout) findViewById(R.id.rl6);
        rl7 = (RelativeLayout) findViewById(R.id.rl7);
        rl8 = (RelativeLayout) findViewById(R.id.rl8);
        rl9 = (RelativeLayout) findViewById(R.id.rl9);
        rl10 = (RelativeLayout) findViewById(R.id.rl10);
        rl11 = (RelativeLayout) findViewById(R.id.rl11);
        rl12 = (RelativeLayout) findViewById(R.id.rl12);
        rl13 = (RelativeLayout) findViewById(R.id.rl13);


        // Every clickable view routes to onClick below, which dispatches on its id.
        btn_back.setOnClickListener(this);
        action_store.setOnClickListener(this);
        action_store1.setOnClickListener(this);
        get_spin.setOnClickListener(this);
        get_casual.setOnClickListener(this);
        get_arcade.setOnClickListener(this);
        get_action.setOnClickListener(this);
        get_racing.setOnClickListener(this);
        get_puzzle.setOnClickListener(this);
        get_sport.setOnClickListener(this);
        get_daily3.setOnClickListener(this);
        get_daily7.setOnClickListener(this);
        get_daily21.setOnClickListener(this);
        get_daily30.setOnClickListener(this);
        get_100ads.setOnClickListener(this);
        get_300ads.setOnClickListener(this);



        // Banner ad
        mAdView = findViewById(R.id.adView);
        // The request uses default options; onAdLoaded below is what makes the view visible, so a
        // failed load leaves the banner's visibility as the layout set it.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Only onAdLoaded and onAdFailedToLoad do anything; the remaining overrides are empty.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // A failure is only logged under the tag bannerads:, and no new request is made.
                Log.i("bannerads:", "admob " + adError.getMessage());
            }

            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdOpened() {
                // code to be executed when an ad opens an overlay that covers the screen.
            }

            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }

            @Override
            public void onAdImpression() {
            }
        });


        // The first field of the difference is the number of days used by the daily achievements
        SimpleDateFormat format_date = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        // main receives the value read for time_ach_daily and the current time formatted as
        // dd/MM/yyyy HH:mm:ss, and returns a string whose fields are separated by colons.
        DateDifferent differnece_dates = new DateDifferent();
        String diff = differnece_dates.main(sp.spRead_string(this, "time_ach_daily"), format_date.format(Calendar.getInstance().getTime()));
        // Only separated[0] is used later. Integer.parseInt on it throws NumberFormatException if
        // that field is not a plain integer, which would stop set_data and the daily claim cases.
        separated = diff.split(":");


        // Must run after separated is assigned, because the daily rows read separated[0]. anim_ui
        // only moves the rows, so running it second does not change the values shown.
        set_data();
        //anim
        anim_ui();

    }


    // Apply the saved language
    @Override
    protected void attachBaseContext(Context newBase) {
        // The framework calls this before onCreate, so the context wrapped by
        // LocaleHelper.onAttach is already in place when getResources() builds the claim toasts.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }


    /**
     * Fills every achievement row from its count. Below the target, a row shows the raw count,
     * hides its claim button and animates the bar to that count. At or above the target, it shows
     * the target, animates to the target and tints the bar with the ARGB constant 0xFF00FF00; it
     * hides the button only if the _get flag reads 1. Example: ach_spin at 40 gives the text 40, a
     * hidden button and a bar at 40. At 130 it gives the text 100 and a bar at 100.
     */
    void set_data() {

        // The spin row's target is 100, the same threshold onClick checks before paying for
        // get_spin.
        if (sp.spRead_int(this, "ach_spin") < 100) {
            count_spin.setText("" + sp.spRead_int(this, "ach_spin"));
            get_spin.setVisibility(View.INVISIBLE);
            // Each bar animates from 0 over 1000 ms every time the screen is created, using a
            // fresh read of the count.
            ObjectAnimator animation = ObjectAnimator.ofInt(ach_spin, "progress", 0, sp.spRead_int(this, "ach_spin"));
            animation.setDuration(1000);
            animation.start();
        } else {
            count_spin.setText("100");
            ObjectAnimator animation = ObjectAnimator.ofInt(ach_spin, "progress", 0, 100);
            animation.setDuration(1000);
            animation.start();
            // onClick passes 1 for this flag after paying; when it reads 1 the button is hidden,
            // and otherwise it stays as the layout set it.
            if (sp.spRead_int(this, "ach_spin_get") == 1) {
                get_spin.setVisibility(View.INVISIBLE);
            }
            // SRC_IN keeps the shape of the bar's progress drawable and replaces its colour with
            // the filter colour, so only completed rows change colour.
            ach_spin.getProgressDrawable().setColorFilter(
                    0xFF00FF00, android.graphics.PorterDuff.Mode.SRC_IN);
        }

        // The casual target is 150, matching the get_casual check in onClick.
        if (sp.spRead_int(this, "ach_casual") < 150) {
            count_casual.setText("" + sp.spRead_int(this, "ach_casual"));
            get_casual.setVisibility(View.INVISIBLE);
            ObjectAnimator animation = ObjectAnimator.ofInt(ach_casual, "progress", 0, sp.spRead_int(this, "ach_casual"));
            animation.setDuration(1000);
            animation.start();
        } else {
            count_casual.setText("150");
            ObjectAnimator animation = ObjectAnimator.ofInt(ach_casual, "progress", 0, 150);
            animation.setDuration(1000);
            animation.start();
            if (sp.spRead_int(this, "ach_casual_get") == 1) {
                get_casual.setVisibility(View.INVISIBLE);
            }
            ach_casual.getProgressDrawable().setColorFilter(
                    0xFF00FF00, android.graphics.PorterDuff.Mode.SRC_IN);
        }

        // The arcade target is 150, matching the get_arcade check in onClick.
        if (sp.spRead_int(this, "ach_arcade") < 150) {
            count_arcade.setText("" + sp.spRead_int(this, "ach_arcade"));
            get_arcade.setVisibility(View.INVISIBLE);
            ObjectAnimator animation = ObjectAnimator.ofInt(ach_arcade, "progress", 0, sp.spRead_int(this, "ach_arcade"));
            animation.setDuration(1000);
            animation.start();
        } else {
            count_arcade.setText("150");
            ObjectAnimator animation = ObjectAnimator.ofInt(ach_arcade, "progress", 0, 150);
            animation.setDuration(1000);
            animation.start();
            if (sp.spRead_int(this, "ach_arcade_get") == 1) {
                get_arcade.setVisibility(View.INVISIBLE);
            }
            ach_arcade.getProgressDrawable().setColorFilter(
                    0xFF00FF00, android.graphics.PorterDuff.Mode.SRC_IN);
        }

        // The action target is 170, matching the get_action check in onClick.
        if (sp.spRead_int(this, "ach_action") < 170) {
            count_action.setText("" + sp.spRead_int(this, "ach_action"));
            get_action.setVisibility(View.INVISIBLE);
            ObjectAnimator animation = ObjectAnimator.ofInt(ach_action, "progress", 0, sp.spRead_int(this, "ach_action"));
            animation.setDuration(1000);
            animation.start();
        } else {
            count_action.setText("170");
            ObjectAnimator animation = ObjectAnimator.ofInt(ach_action, "progress", 0, 170);
            animation.setDuration(1000);
            animation.start();
            if (sp.spRead_int(this, "ach_action_get") == 1) {
                get_action.setVisibility(View.INVISIBLE);
            }
            ach_action.getProgressDrawable().setColorFilter(
                    0xFF00FF00, android.graphics.PorterDuff.Mode.SRC_IN);
        }

        // The racing target is 190, matching the get_racing check in onClick.
        if (sp.spRead_int(this, "ach_racing") < 190) {
            count_racing.setText("" + sp.spRead_int(this, "ach_racing"));
            get_racing.setVisibility(View.INVISIBLE);
            ObjectAnimator animation = ObjectAnimator.ofInt(ach_racing, "progress", 0, sp.spRead_int(this, "ach_racing"));
            animation.setDuration(1000);
            animation.start();
        } else {
            count_racing.setText("190");
            ObjectAnimator animation = ObjectAnimator.ofInt(ach_racing, "progress", 0, 190);
            animation.setDuration(1000);
            animation.start();
            if (sp.spRead_int(this, "ach_racing_get") == 1) {
                get_racing.setVisibility(View.INVISIBLE);
            }
            ach_racing.getProgressDrawable().setColorFilter(
                    0xFF00FF00, android.graphics.PorterDuff.Mode.SRC_IN);
        }

        // The puzzle target is 190, the same as racing, and matches the get_puzzle check in
        // onClick.
        if (sp.spRead_int(this, "ach_puzzle") < 190) {
            count_puzzle.setText("" + sp.spRead_int(this, "ach_puzzle"));
            get_puzzle.setVisibility(View.INVISIBLE);
            ObjectAnimator animation = ObjectAnimator.ofInt(ach_puzzle, "progress", 0, sp.spRead_int(this, "ach_puzzle"));
            animation.setDuration(1000);
            animation.start();
        } else {
            count_puzzle.setText("190");
            ObjectAnimator animation = ObjectAnimator.ofInt(ach_puzzle, "progress", 0, 190);
            animation.setDuration(1000);
            animation.start();
            if (sp.spRead_int(this, "ach_puzzle_get") == 1) {
                get_puzzle.setVisibility(View.INVISIBLE);
            }
            ach_puzzle.getProgressDrawable().setColorFilter(
                    0xFF00FF00, android.graphics.PorterDuff.Mode.SRC_IN);
        }

        // The sport target is 220, the highest among the play-count rows, and matches the
        // get_sport check in onClick.
        if (sp.spRead_int(this, "ach_sport") < 220) {
            count_sport.setText("" + sp.spRead_int(this, "ach_sport"));
            get_sport.setVisibility(View.INVISIBLE);
            ObjectAnimator animation = ObjectAnimator.ofInt(ach_sport, "progress", 0, sp.spRead_int(this, "ach_sport"));
            animation.setDuration(1000);
            animation.start();
        } else {
            count_sport.setText("220");
            ObjectAnimator animation = ObjectAnimator.ofInt(ach_sport, "progress", 0, 220);
            animation.setDuration(1000);
            animation.start();
            if (sp.spRead_int(this, "ach_sport_get") == 1) {
                get_sport.setVisibility(View.INVISIBLE);
            }
            ach_sport.getProgressDrawable().setColorFilter(
                    0xFF00FF00, android.graphics.PorterDuff.Mode.SRC_IN);
        }

        // ach_daily3
        if (Integer.parseInt(separated[0]) < 3) {
            // The four daily rows share one day count. With separated[0] equal to 5, this row is
            // complete at 3, while the 7, 21 and 30 rows each show 5 with their buttons hidden.
            count_daily3.setText("" + Integer.parseInt(separated[0]));
            get_daily3.setVisibility(View.INVISIBLE);
            ObjectAnimator animation = ObjectAnimator.ofInt(ach_daily3, "progress", 0,
                    Integer.parseInt(separated[0]));
            animation.setDuration(1000);
            animation.start();
        } else {
            count_daily3.setText("3");
            ObjectAnimator animation = ObjectAnimator.ofInt(ach_daily3, "progress", 0, 3);
            animation.setDuration(1000);
            animation.start();
            if (sp.spRead_int(this, "ach_daily3_get") == 1) {
                get_daily3.setVisibility(View.INVISIBLE);
            }
            ach_daily3.getProgressDrawable().setColorFilter(
                    0xFF00FF00, android.graphics.PorterDuff.Mode.SRC_IN);
        }
        // ach_daily7
        if (Integer.parseInt(separated[0]) < 7) {
            // The same day count is parsed again; at 7 days this row reaches its target, while the
            // 21 and 30 rows still show 7.
            count_daily7.setText("" + Integer.parseInt(separated[0]));
            get_daily7.setVisibility(View.INVISIBLE);
            ObjectAnimator animation = ObjectAnimator.ofInt(ach_daily7, "progress", 0,
                    Integer.parseInt(separated[0]));
            animation.setDuration(1000);
            animation.start();
        } else {
            count_daily7.setText("7");
            ObjectAnimator animation = ObjectAnimator.ofInt(ach_daily7, "progress", 0, 7);
            animation.setDuration(1000);
            animation.start();
            if (sp.spRead_int(this, "ach_daily7_get") == 1) {
                get_daily7.setVisibility(View.INVISIBLE);
            }
            ach_daily7.getProgressDrawable().setColorFilter(
                    0xFF00FF00, android.graphics.PorterDuff.Mode.SRC_IN);
        }
        // ach_daily21
        if (Integer.parseInt(separated[0]) < 21) {
            // Target 21; the count shown here is the same uncapped day number until it reaches 21.
            count_daily21.setText("" + Integer.parseInt(separated[0]));
            get_daily21.setVisibility(View.INVISIBLE);
            ObjectAnimator animation = ObjectAnimator.ofInt(ach_daily21, "progress", 0,
                    Integer.parseInt(separated[0]));
            animation.setDuration(1000);
            animation.start();
        } else {
            count_daily21.setText("21");
            ObjectAnimator animation = ObjectAnimator.ofInt(ach_daily21, "progress", 0, 21);
            animation.setDuration(1000);
            animation.start();
            if (sp.spRead_int(this, "ach_daily21_get") == 1) {
                get_daily21.setVisibility(View.INVISIBLE);
            }
            ach_daily21.getProgressDrawable().setColorFilter(
                    0xFF00FF00, android.graphics.PorterDuff.Mode.SRC_IN);
        }
        // ach_daily30
        if (Integer.parseInt(separated[0]) < 30) {
            // Target 30, the last daily threshold; from 30 days on, all four daily rows are
            // complete.
            count_daily30.setText("" + Integer.parseInt(separated[0]));
            get_daily30.setVisibility(View.INVISIBLE);
            ObjectAnimator animation = ObjectAnimator.ofInt(ach_daily30, "progress", 0,
                    Integer.parseInt(separated[0]));
            animation.setDuration(1000);
            animation.start();
        } else {
            count_daily30.setText("30");
            ObjectAnimator animation = ObjectAnimator.ofInt(ach_daily30, "progress", 0, 30);
            animation.setDuration(1000);
            animation.start();
            if (sp.spRead_int(this, "ach_daily30_get") == 1) {
                get_daily30.setVisibility(View.INVISIBLE);
            }
            ach_daily30.getProgressDrawable().setColorFilter(
                    0xFF00FF00, android.graphics.PorterDuff.Mode.SRC_IN);
        }

        //100Ads
        if (sp.spRead_int(this, "ach_ads") < 100) {
            // Both ad rows read the same ach_ads key. With 150, the 100 row is complete and
            // tinted, while the 300 row shows 150 with its button hidden.
            count_100ads.setText("" + sp.spRead_int(this, "ach_ads"));
            get_100ads.setVisibility(View.INVISIBLE);
            ObjectAnimator animation = ObjectAnimator.ofInt(ach_100ads, "progress", 0,
                    sp.spRead_int(this, "ach_ads"));
            animation.setDuration(1000);
            animation.start();
        } else {
            count_100ads.setText("100");
            ObjectAnimator animation = ObjectAnimator.ofInt(ach_100ads, "progress", 0, 100);
            animation.setDuration(1000);
            animation.start();
            if (sp.spRead_int(this, "ach_100ads_get") == 1) {
                get_100ads.setVisibility(View.INVISIBLE);
            }
            ach_100ads.getProgressDrawable().setColorFilter(
                    0xFF00FF00, android.graphics.PorterDuff.Mode.SRC_IN);
        }
        //300Ads
        if (sp.spRead_int(this, "ach_ads") < 300) {
            // Target 300 against the same ach_ads count, so this row can only complete after the
            // 100 row already has.
            count_300ads.setText("" + sp.spRead_int(this, "ach_ads"));
            get_300ads.setVisibility(View.INVISIBLE);
            ObjectAnimator animation = ObjectAnimator.ofInt(ach_300ads, "progress", 0,
                    sp.spRead_int(this, "ach_ads"));
            animation.setDuration(1000);
            animation.start();
        } else {
            count_300ads.setText("300");
            ObjectAnimator animation = ObjectAnimator.ofInt(ach_300ads, "progress", 0, 300);
            animation.setDuration(1000);
            animation.start();
            if (sp.spRead_int(this, "ach_300ads_get") == 1) {
                get_300ads.setVisibility(View.INVISIBLE);
            }
            ach_300ads.getProgressDrawable().setColorFilter(
                    0xFF00FF00, android.graphics.PorterDuff.Mode.SRC_IN);
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reading the total here rather than in onCreate means it is read again each time the
        // screen returns to the foreground, for example after StoreActivity. onResume also runs
        // after onCreate, so the first display gets it too.
        ach_txt_coin.setText("" + sp.spRead_int(AcheivmentActivity.this, "coin"));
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
        // destroy releases the banner's resources; the null check covers an onCreate that ended
        // before mAdView was assigned.
        if (mAdView != null) {
            mAdView.destroy();
        }

    }

    @Override
    public void onClick(View v) {
        // Each case must match an id whose listener was set in onCreate; a click from any other id
        // matches no case and does nothing.
        switch (v.getId()) {

            case R.id.image_back:
                // Closes the screen and then starts app.click_ok.
                onBackPressed();
                app.click_ok.start();
                break;

            case R.id.action_store:
            case R.id.action_store1:
                // FLAG_ACTIVITY_CLEAR_TOP with FLAG_ACTIVITY_SINGLE_TOP reuses a StoreActivity
                // already in this task, closing any activities above it and delivering the intent
                // to it instead of stacking a new copy.
                Intent download = new Intent(AcheivmentActivity.this, StoreActivity.class);
                download.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(download);
                app.click_ok.start();
                break;

            // Every claim case follows one pattern. It pays only when the _get flag reads 0 and
            // the count meets the same target set_data uses. It then passes 1 for the flag and the
            // new coin total to sp.spAdd_int, updates the coin text, hides the button, starts
            // app.M_rewarded and toasts the amount between strings r30o and r31o. A flag that
            // reads 1 lands in the failure branch, so repeated presses pay at most once while the
            // flag reads back as written.
            case R.id.get_spin:
                if (sp.spRead_int(this, "ach_spin_get") == 0 &&
                        sp.spRead_int(this, "ach_spin") >= 100) {
                    sp.spAdd_int(this, "ach_spin_get", 1);
                    // spAdd_int receives the whole new total, not the increment: with 1200 coins,
                    // this passes 1700 for the 500 reward.
                    sp.spAdd_int(this, "coin", sp.spRead_int(getApplicationContext(), "coin") + 500);
                    // The shown total is read back after the write, so it matches what the coin
                    // key now returns.
                    ach_txt_coin.setText("" + sp.spRead_int(AcheivmentActivity.this, "coin"));
                    get_spin.setVisibility(View.INVISIBLE);
                    app.M_rewarded.start();
                    app.toast(AcheivmentActivity.this, getResources().getString(R.string.r30o) + " 500 "
                            + getResources().getString(R.string.r31o));
                } else {
                    app.click_fail.start();
                    // The same message appears whether the target is unmet or the reward was
                    // already taken, because both fail the one combined condition.
                    app.toast(AcheivmentActivity.this, "You have to spin 100 times");
                }
                break;

            // Casual pays 600 at 150 plays.
            case R.id.get_casual:
                if (sp.spRead_int(this, "ach_casual_get") == 0 &&
                        sp.spRead_int(this, "ach_casual") >= 150) {
                    sp.spAdd_int(this, "ach_casual_get", 1);
                    sp.spAdd_int(this, "coin", sp.spRead_int(getApplicationContext(), "coin") + 600);
                    ach_txt_coin.setText("" + sp.spRead_int(AcheivmentActivity.this, "coin"));
                    get_casual.setVisibility(View.INVISIBLE);
                    app.M_rewarded.start();
                    app.toast(AcheivmentActivity.this, getResources().getString(R.string.r30o) + " 600 "
                            + getResources().getString(R.string.r31o));
                } else {
                    app.click_fail.start();
                    app.toast(AcheivmentActivity.this, "play 150 times");
                }
                break;

            // Arcade pays 700 at 150 plays, so it needs the same count as casual but pays more.
            case R.id.get_arcade:
                if (sp.spRead_int(this, "ach_arcade_get") == 0 &&
                        sp.spRead_int(this, "ach_arcade") >= 150) {
                    sp.spAdd_int(this, "ach_arcade_get", 1);
                    sp.spAdd_int(this, "coin", sp.spRead_int(getApplicationContext(), "coin") + 700);
                    ach_txt_coin.setText("" + sp.spRead_int(AcheivmentActivity.this, "coin"));
                    get_arcade.setVisibility(View.INVISIBLE);
                    app.M_rewarded.start();
                    app.toast(AcheivmentActivity.this, getResources().getString(R.string.r30o) + " 700 "
                            + getResources().getString(R.string.r31o));
                } else {
                    app.click_fail.start();
                    app.toast(AcheivmentActivity.this, "play 150 times");
                }
                break;

            // Action pays 800 at 170 plays.
            case R.id.get_action:
                if (sp.spRead_int(this, "ach_action_get") == 0 &&
                        sp.spRead_int(this, "ach_action") >= 170) {
                    sp.spAdd_int(this, "ach_action_get", 1);
                    sp.spAdd_int(this, "coin", sp.spRead_int(getApplicationContext(), "coin") + 800);
                    ach_txt_coin.setText("" + sp.spRead_int(AcheivmentActivity.this, "coin"));
                    get_action.setVisibility(View.INVISIBLE);
                    app.M_rewarded.start();
                    app.toast(AcheivmentActivity.this, getResources().getString(R.string.r30o) + " 800 "
                            + getResources().getString(R.string.r31o));
                } else {
                    app.click_fail.start();
                    app.toast(AcheivmentActivity.this, "play 170 times");
                }
                break;

            // Racing pays 900 at 190 plays.
            case R.id.get_racing:
                if (sp.spRead_int(this, "ach_racing_get") == 0 &&
                        sp.spRead_int(this, "ach_racing") >= 190) {
                    sp.spAdd_int(this, "ach_racing_get", 1);
                    sp.spAdd_int(this, "coin", sp.spRead_int(getApplicationContext(), "coin") + 900);
                    ach_txt_coin.setText("" + sp.spRead_int(AcheivmentActivity.this, "coin"));
                    get_racing.setVisibility(View.INVISIBLE);
                    app.M_rewarded.start();
                    app.toast(AcheivmentActivity.this, getResources().getString(R.string.r30o) + " 900 "
                            + getResources().getString(R.string.r31o));
                } else {
                    app.click_fail.start();
                    app.toast(AcheivmentActivity.this, "play 190 times");
                }
                break;

            // Puzzle pays 900 at 190 plays, the same as racing.
            case R.id.get_puzzle:
                if (sp.spRead_int(this, "ach_puzzle_get") == 0 &&
                        sp.spRead_int(this, "ach_puzzle") >= 190) {
                    sp.spAdd_int(this, "ach_puzzle_get", 1);
                    sp.spAdd_int(this, "coin", sp.spRead_int(getApplicationContext(), "coin") + 900);
                    ach_txt_coin.setText("" + sp.spRead_int(AcheivmentActivity.this, "coin"));
                    get_puzzle.setVisibility(View.INVISIBLE);
                    app.M_rewarded.start();
                    app.toast(AcheivmentActivity.this, getResources().getString(R.string.r30o) + " 900 "
                            + getResources().getString(R.string.r31o));
                } else {
                    app.click_fail.start();
                    app.toast(AcheivmentActivity.this, "play 190 times");
                }
                break;

            // Sport pays 1000 at 220 plays.
            case R.id.get_sport:
                if (sp.spRead_int(this, "ach_sport_get") == 0 &&
                        sp.spRead_int(this, "ach_sport") >= 220) {
                    sp.spAdd_int(this, "ach_sport_get", 1);
                    sp.spAdd_int(this, "coin", sp.spRead_int(getApplicationContext(), "coin") + 1000);
                    ach_txt_coin.setText("" + sp.spRead_int(AcheivmentActivity.this, "coin"));
                    get_sport.setVisibility(View.INVISIBLE);
                    app.M_rewarded.start();
                    app.toast(AcheivmentActivity.this, getResources().getString(R.string.r30o) + " 1000 "
                            + getResources().getString(R.string.r31o));
                } else {
                    app.click_fail.start();
                    app.toast(AcheivmentActivity.this, "play 220 times");
                }
                break;

            // Daily claims test the separated[0] parsed in onCreate, so a day count that rises
            // while the screen stays open is not seen until the activity is created again. This
            // one pays 50 at 3 days.
            case R.id.get_daily3:
                if (sp.spRead_int(this, "ach_daily3_get") == 0 &&
                        Integer.parseInt(separated[0]) >= 3) {
                    sp.spAdd_int(this, "ach_daily3_get", 1);
                    sp.spAdd_int(this, "coin", sp.spRead_int(getApplicationContext(), "coin") + 50);
                    ach_txt_coin.setText("" + sp.spRead_int(AcheivmentActivity.this, "coin"));
                    // Hiding the button only affects this screen; set_data hides it again on the
                    // next visit because the flag then reads 1.
                    get_daily3.setVisibility(View.INVISIBLE);
                    app.M_rewarded.start();
                    app.toast(AcheivmentActivity.this, getResources().getString(R.string.r30o) + " 50 "
                            + getResources().getString(R.string.r31o));
                } else {
                    app.click_fail.start();
                    app.toast(AcheivmentActivity.this, "3 Days in the game");
                }
                break;

            // Pays 150 at 7 days.
            case R.id.get_daily7:
                if (sp.spRead_int(this, "ach_daily7_get") == 0 &&
                        Integer.parseInt(separated[0]) >= 7) {
                    sp.spAdd_int(this, "ach_daily7_get", 1);
                    sp.spAdd_int(this, "coin", sp.spRead_int(getApplicationContext(), "coin") + 150);
                    ach_txt_coin.setText("" + sp.spRead_int(AcheivmentActivity.this, "coin"));
                    get_daily7.setVisibility(View.INVISIBLE);
                    app.M_rewarded.start();
                    app.toast(AcheivmentActivity.this, getResources().getString(R.string.r30o) + " 150 "
                            + getResources().getString(R.string.r31o));
                } else {
                    app.click_fail.start();
                    app.toast(AcheivmentActivity.this, "7 Days in the game");
                }
                break;

            // Pays 400 at 21 days.
            case R.id.get_daily21:
                if (sp.spRead_int(this, "ach_daily21_get") == 0 &&
                        Integer.parseInt(separated[0]) >= 21) {
                    sp.spAdd_int(this, "ach_daily21_get", 1);
                    sp.spAdd_int(this, "coin", sp.spRead_int(getApplicationContext(), "coin") + 400);
                    ach_txt_coin.setText("" + sp.spRead_int(AcheivmentActivity.this, "coin"));
                    get_daily21.setVisibility(View.INVISIBLE);
                    app.M_rewarded.start();
                    app.toast(AcheivmentActivity.this, getResources().getString(R.string.r30o) + " 400 "
                            + getResources().getString(R.string.r31o));
                } else {
                    app.click_fail.start();
                    app.toast(AcheivmentActivity.this, "21 Days in the game");
                }
                break;

            // Pays 600 at 30 days.
            case R.id.get_daily30:
                if (sp.spRead_int(this, "ach_daily30_get") == 0 &&
                        Integer.parseInt(separated[0]) >= 30) {
                    sp.spAdd_int(this, "ach_daily30_get", 1);
                    sp.spAdd_int(this, "coin", sp.spRead_int(getApplicationContext(), "coin") + 600);
                    ach_txt_coin.setText("" + sp.spRead_int(AcheivmentActivity.this, "coin"));
                    get_daily30.setVisibility(View.INVISIBLE);
                    app.M_rewarded.start();
                    app.toast(AcheivmentActivity.this, getResources().getString(R.string.r30o) + " 600 "
                            + getResources().getString(R.string.r31o));
                } else {
                    app.click_fail.start();
                    app.toast(AcheivmentActivity.this, "30 Days in the game");
                }
                break;

            // Both ad claims compare the same ach_ads count, so at 300 or more either can be
            // claimed, each guarded by its own flag. This one pays 400 at 100.
            case R.id.get_100ads:
                if (sp.spRead_int(this, "ach_100ads_get") == 0 &&
                        sp.spRead_int(this, "ach_ads") >= 100) {
                    sp.spAdd_int(this, "ach_100ads_get", 1);
                    sp.spAdd_int(this, "coin", sp.spRead_int(getApplicationContext(), "coin") + 400);
                    ach_txt_coin.setText("" + sp.spRead_int(AcheivmentActivity.this, "coin"));
                    get_100ads.setVisibility(View.INVISIBLE);
                    app.M_rewarded.start();
                    app.toast(AcheivmentActivity.this, getResources().getString(R.string.r30o) + " 400 "
                            + getResources().getString(R.string.r31o));
                } else {
                    app.click_fail.start();
                    app.toast(AcheivmentActivity.this, "See the ad 100 times");
                }
                break;

            // Pays 1000 at 300, the largest reward together with sport.
            case R.id.get_300ads:
                if (sp.spRead_int(this, "ach_300ads_get") == 0 &&
                        sp.spRead_int(this, "ach_ads") >= 300) {
                    sp.spAdd_int(this, "ach_300ads_get", 1);
                    sp.spAdd_int(this, "coin", sp.spRead_int(getApplicationContext(), "coin") + 1000);
                    ach_txt_coin.setText("" + sp.spRead_int(AcheivmentActivity.this, "coin"));
                    get_300ads.setVisibility(View.INVISIBLE);
                    app.M_rewarded.start();
                    app.toast(AcheivmentActivity.this, getResources().getString(R.string.r30o) + " 1000 "
                            + getResources().getString(R.string.r31o));
                } else {
                    app.click_fail.start();
                    app.toast(AcheivmentActivity.this, "See the ad 300 times");
                }
                break;

        }
    }


    /**
     * Builds two horizontal slides of 800 ms each. The first starts each view one of its own
     * widths to the left (-1.0 relative to self) and ends at its laid-out place, and the second
     * starts one width to the right. The seven odd rows share the first object and the six even
     * rows share the second, so rows alternate sides and each group moves in step.
     */
    void anim_ui() {
        TranslateAnimation animate = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        animate.setDuration(800);
        rl1.startAnimation(animate);
        rl3.startAnimation(animate);
        rl5.startAnimation(animate);
        rl7.startAnimation(animate);
        rl9.startAnimation(animate);
        rl11.startAnimation(animate);
        rl13.startAnimation(animate);


        TranslateAnimation animate2 = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        animate2.setDuration(800);
        rl2.startAnimation(animate2);
        rl4.startAnimation(animate2);
        rl6.startAnimation(animate2);
        rl8.startAnimation(animate2);
        rl10.startAnimation(animate2);
        rl12.startAnimation(animate2);
    }


    /**
     * Opens an external web address with ACTION_VIEW, started from the clicked view's context. Its
     * public signature with a single View parameter is the one an android:onClick layout attribute
     * calls.
     */
    public void onAdsGifClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://promo.example/?utm_source=gamebox&utm_medium=banner&utm_campaign=gift"));
        v.getContext().startActivity(intent);
    }


}
