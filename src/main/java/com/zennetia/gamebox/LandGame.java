/*
 * Runs one web-based game full screen in an AdvancedWebView and covers its startup with a loading
 * overlay made of a Lottie animation, a progress bar and a small arithmetic quiz whose right
 * answers earn coins. onCreate sets up the views and the web view, loads the link from
 * MainActivity.list, then calls start_progress. In start_progress a timer reveals the quiz through
 * create_mini_game, while a background thread fills the bar and finally hides the overlay. Answer
 * taps in onClick check the stored answer: a right one runs collect_coin, which counts the coin
 * and asks the next question, and a wrong one asks a new question after 500 ms. Score messages
 * posted by page JavaScript reach WebAppInterface, which forwards them to
 * MainActivity.DuelSetScore and paces ads, and click_fav saves the favourite flag under a key
 * built from the game id.
 */
package com.zennetia.gamebox;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.AppController;

import com.airbnb.lottie.LottieAnimationView;
import com.zennetia.gamebox.Data.CountDownTimer;
import com.zennetia.gamebox.Data.DateDifferent;
import com.zennetia.gamebox.Data.LocaleHelper;

import im.delight.android.webview.AdvancedWebView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

/**
 * Acts as its own page listener and click handler. onCreate registers this instance with
 * mWebView.setListener and with every button, so the page callbacks and onClick below receive
 * those events. Most state lives in this instance, but the current game is read from the static
 * MainActivity.list, and several results are written to static fields of MainActivity.
 */
public class LandGame extends AppCompatActivity implements  AdvancedWebView.Listener, View.OnClickListener   {


    /**
     * Full-screen loading overlay. The progress worker in start_progress hides it once the bar
     * reaches 100, and a refresh shows it again.
     */
    private RelativeLayout back;



    /**
     * Application object cast to AppController. It supplies the background music paused on entry,
     * the click sound, the ad call and more_app.
     */
    AppController app;

    private ImageView click_home;
    private ImageView click_refresh;
    private ImageView click_fav;
    private ImageView click_discord;


    /**
     * Pieces of the DateDifferent result split on ':'; filled once in onCreate.
     */
    String[] separated;


    private LinearLayout     panel_math;
    private TextView         txt_question;
    private Button           btn_a1, btn_a2, btn_a3, btn_a4;
    private Button           btn_tutorial;
    ProgressBar game_spin;
    /**
     * Quiz timer of the current loading run. start_progress replaces it on every run, and both the
     * progress worker and a refresh stop it by calling onFinish and then cancel.
     */
    CountDownTimer t_ok;
    LottieAnimationView animation_view;


    /**
     * Values behind the four answer buttons: index 0 to 3 matches btn_a1 to btn_a4.
     * create_mini_game fills them and onClick compares the tapped slot with answer.
     */
    int[] choices = new int[4];
    /**
     * Expected result of the current question, or for comparison questions the difference e - f
     * whose sign picks the right button. After a right tap it is set to 10000000, far outside the
     * roughly -89 to 89 range any question can produce. A second tap before the next question
     * therefore fails the match and cannot earn a second coin.
     */
    int answer;
    /**
     * Question kind from 1 to 4, drawn in create_mini_game: 1 is a sum, 2 a difference, 3 the next
     * term of a two-number series, 4 a comparison answered with symbol buttons. onClick treats
     * kinds 1 to 3 alike and decides kind 4 by the sign of answer.
     */
    int random_type;

    private AlertDialog alertDialog;

    /**
     * Bar position shared between the worker thread that increments it and the main-thread
     * runnables that read it when they run. Each runnable sees the value current at run time, not
     * the value from when it was posted.
     */
    private int progress = 0;
    /**
     * Created by a field initializer while the activity is built, so it is bound to the main
     * thread and every runnable posted through it may touch views.
     */
    private Handler handler = new Handler();

    /**
     * Coin sound created once in onCreate and replayed by each finished coin animation, so no
     * player is built per coin.
     */
    private MediaPlayer M_coin;
    /**
     * Zoom animator started after each coin. The previous one is cancelled first, so only one runs
     * at a time.
     */
    ValueAnimator anim_coin;
    /**
     * Endless pulse of the tutorial button. It stays null when the game has no tutorial link,
     * which is why onDestroy checks it before cancelling.
     */
    ValueAnimator anim;

    private AdvancedWebView mWebView;
    /**
     * Coins earned on this screen. collect_coin adds one per right answer and a refresh sets it
     * back to 0.
     */
    int score=0;
    /**
     * Count of score messages since the last ad that WebAppInterface asked for; it goes back to 0
     * once it passes 3.
     */
    int show_ads=0;

    /**
     * Raw resource ids of 20 loading animations. onCreate fills every slot before drawing a random
     * index from 0 to 19, so no empty slot can be picked.
     */
    int[] json_loading = new int[20];

    /**
     * Builds the screen in a fixed order. Views and listeners come first, then web view settings
     * and clients, then the delayed page loads, the loading run, the recommended-slot bookkeeping
     * and finally an ad. The slot step can return early, and then the two ad lines at the end are
     * skipped.
     */
    @SuppressLint({"SetJavaScriptEnabled"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_land);

        // Fullscreen flag hides the status bar so the game and the overlay use the whole display.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mWebView = (AdvancedWebView) findViewById(R.id.webview);
        back = (RelativeLayout) findViewById(R.id.back);

        // Cast done once here; later calls to music, click_ok, show_ads and more_app all go
        // through this field.
        app=(AppController) getApplication();

        // Stops the app-wide background music while a game is in front.
        app.music.pause();

        json_loading[0]=R.raw.l1;
        json_loading[1]=R.raw.l2;
        json_loading[2]=R.raw.l3;
        json_loading[3]=R.raw.l4;
        json_loading[4]=R.raw.l5;
        json_loading[5]=R.raw.l6;
        json_loading[6]=R.raw.l7;
        json_loading[7]=R.raw.l8;
        json_loading[8]=R.raw.l9;
        json_loading[9]=R.raw.l10;
        json_loading[10]=R.raw.l11;
        json_loading[11]=R.raw.l12;
        json_loading[12]=R.raw.l13;
        json_loading[13]=R.raw.l14;
        json_loading[14]=R.raw.l15;
        json_loading[15]=R.raw.l16;
        json_loading[16]=R.raw.l18;
        json_loading[17]=R.raw.l19;
        json_loading[18]=R.raw.l20;
        json_loading[19]=R.raw.l21;

        // Marks MainActivity.click with 1 on entry; onPageError later sets it to 10 instead.
        MainActivity.click=1;
        click_home = (ImageView) findViewById(R.id.click_home);
        click_refresh = (ImageView) findViewById(R.id.click_refresh);
        click_fav = (ImageView) findViewById(R.id.click_fav);
        game_spin = (ProgressBar) findViewById(R.id.game_spin);
        animation_view = (LottieAnimationView) findViewById(R.id.animation_view);

        // Picks one of the 20 animations at random. nextInt(20) returns 0 to 19, so a draw of 4
        // shows R.raw.l5.
        animation_view.setAnimation(json_loading[new Random().nextInt(json_loading.length)]);
        click_discord = (ImageView) findViewById(R.id.click_discord);

        panel_math = (LinearLayout) findViewById(R.id.panel_math);
        txt_question = (TextView) findViewById(R.id.txt_question);
        btn_a1 = (Button) findViewById(R.id.btn_a1);
        btn_a2 = (Button) findViewById(R.id.btn_a2);
        btn_a3 = (Button) findViewById(R.id.btn_a3);
        btn_a4 = (Button) findViewById(R.id.btn_a4);
        btn_tutorial = (Button) findViewById(R.id.btn_tutorial);

        // Without a tutorial link the button is made invisible: it keeps its place in the layout
        // but cannot be seen or tapped. With a link it pulses instead.
        if(MainActivity.list.getTutorial().isEmpty()){
            btn_tutorial.setVisibility(View.INVISIBLE);
        }else{
            // Scales the button between 1.0 and 1.09 of its size over 1000 ms, back and forth
            // forever, until onDestroy cancels the animator.
            anim = ValueAnimator.ofFloat(1f, 1.09f);
            anim.setDuration(1000);
            anim.addUpdateListener(animation -> {
                btn_tutorial.setScaleX((float) animation.getAnimatedValue());
                btn_tutorial.setScaleY((float) animation.getAnimatedValue());
            });
            anim.setRepeatCount(ValueAnimator.INFINITE);
            anim.setRepeatMode(ValueAnimator.REVERSE);
            anim.start();
        }

        // Every tappable view routes to the single onClick below, which tells them apart by view
        // id.
        click_home.setOnClickListener(this);
        click_refresh.setOnClickListener(this);
        click_fav.setOnClickListener(this);
        click_discord.setOnClickListener(this);
        btn_a1.setOnClickListener(this);
        btn_a2.setOnClickListener(this);
        btn_a3.setOnClickListener(this);
        btn_a4.setOnClickListener(this);
        btn_tutorial.setOnClickListener(this);

        // Prepared once so each coin can replay the sound with start().
        M_coin = MediaPlayer.create(LandGame.this, R.raw.coin);


        // Shows the saved favourite state: 1 gives the filled star and any other value the empty
        // one. If reading the flag throws, the layout's own background stays.
        try{
            if(MainActivity.list.getfav() == 1 ){
                click_fav.setBackgroundResource(R.drawable.star_on);
            }else{
                click_fav.setBackgroundResource(R.drawable.star_off);
            }
        }catch(Exception e){}

        // Registers this activity for the AdvancedWebView callbacks onPageStarted, onPageFinished,
        // onPageError, onDownloadRequested and onExternalPageRequest below.
        mWebView.setListener(this, this);

        // Multiple windows are enabled so that WebView calls onCreateWindow below when a page
        // opens a new window.
        mWebView.getSettings().setSupportMultipleWindows(true);
        // JavaScript must be on for the page to call the AndroidWebView bridge; DOM storage and
        // the database setting let the page keep its local data.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setBackgroundColor(Color.BLACK);
        mWebView.getSettings().setDomStorageEnabled(true);

        // File URLs may load, but the two false settings below stop scripts in them from reading
        // other files or other origins.
        mWebView.getSettings().setAllowFileAccess(true);
        // Overview mode together with a wide viewport fits pages laid out for wider screens into
        // the view's width.
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);
        // LOAD_DEFAULT uses cached copies while they are valid and goes to the network otherwise.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // TEXT_AUTOSIZING lets WebView enlarge small text paragraphs for readability.
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        // Hardware layer makes the view render through the GPU.
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Exposes a WebAppInterface to page scripts as window.AndroidWebView. Only its
        // @JavascriptInterface method onMessage can be called from the page.
        mWebView.addJavascriptInterface(new WebAppInterface(this), "AndroidWebView");

        // setSafeBrowsingEnabled exists only from API 26 (O), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mWebView.getSettings().setSafeBrowsingEnabled(false);
        }

        mWebView.setWebChromeClient(new WebChromeClient() {

            // Returns an icon decoded from resources as the poster for videos that have none, so
            // WebView shows it in place of its default placeholder.
            public Bitmap getDefaultVideoPoster() {

                return BitmapFactory.decodeResource(getResources(),
                        R.mipmap.ic_delete_forever_white_24dp);
            }


            // Answers a page's request for a new window with a fresh AdvancedWebView. The
            // transport in resultMsg.obj receives it, and sendToTarget hands it back to the
            // engine. Returning true tells WebView the window was provided.
            public boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message resultMsg) {
                AdvancedWebView newWebView = new AdvancedWebView(LandGame.this);

                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(newWebView);
                resultMsg.sendToTarget();
                return true;
            }

        });






        mWebView.setWebViewClient(new WebViewClient() {
            // Keeps every link in this same view: it loads the URL itself and returns true, so no
            // other app is asked to open it.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            // On any certificate error, error(handler) cancels the load, so the page with that
            // certificate is never shown.
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                error(handler);
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }


            public void onPageFinished(WebView view, String url) {

            }


        });

        // The game link is requested three times in a row. The first load goes onto the view's
        // queue right away, a second load follows 1000 ms later, and a reload follows 2000 ms
        // after onCreate. Each one runs through mWebView.post, which waits until the view is
        // attached.
        mWebView.post(() -> mWebView.loadUrl(MainActivity.list.getulink()));
        new Handler().postDelayed(() -> mWebView.post(() -> mWebView.loadUrl(MainActivity.list.getulink())), 1000);
        new Handler().postDelayed(() -> mWebView.post(() -> mWebView.reload()), 2000);





        // Formats the current time as dd/MM/yyyy HH:mm:ss, the same pattern the stored
        // 'time_monster' string is passed in with. Both go to DateDifferent().main, and the result
        // is split on ':' into separated.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

        Date now1 = Calendar.getInstance().getTime();

        String v_time_old = sp.spRead_string(LandGame.this,"time_monster");
        String v_time_current = dateFormat.format(now1);

        String diff = new DateDifferent().main(v_time_old, v_time_current);
        separated = diff.split(":");



        // Starts the loading run only after all views are bound, since its timer and worker touch
        // animation_view, panel_math, game_spin and back.
        start_progress();

        // Put this game into the next of the three recommended slots;
        // a game already held by one of the other slots ends onCreate here.
    if (sp.spRead_int(LandGame.this,"recommended") == 0){
        // The counter under 'recommended' walks 0, 1, 2 and back to 0, so the slots fill in turn:
        // index_g1, index_g2, index_g3. Example: counter 1 and game 42, found in neither index_g1
        // nor index_g3, store 42 in index_g2 and move the counter to 2. The slot being replaced is
        // not compared, so replaying its own game rewrites the same id and still advances the
        // counter.
        if(MainActivity.list.getid() == sp.spRead_int(LandGame.this,"index_g2")
                || MainActivity.list.getid() == sp.spRead_int(LandGame.this,"index_g3")){
            return;
        }
        sp.spAdd_int(LandGame.this, "recommended", 1);
        sp.spAdd_int(LandGame.this, "index_g1", MainActivity.list.getid());
    }else if (sp.spRead_int(LandGame.this,"recommended") == 1){
        if(MainActivity.list.getid() == sp.spRead_int(LandGame.this,"index_g1")
                || MainActivity.list.getid() == sp.spRead_int(LandGame.this,"index_g3")){
            return;
        }
        sp.spAdd_int(LandGame.this, "recommended", 2);
        sp.spAdd_int(LandGame.this, "index_g2", MainActivity.list.getid());
    }else if (sp.spRead_int(LandGame.this,"recommended") == 2){
        if(MainActivity.list.getid() == sp.spRead_int(LandGame.this,"index_g1")
                || MainActivity.list.getid() == sp.spRead_int(LandGame.this,"index_g2")){
            return;
        }
        sp.spAdd_int(LandGame.this, "recommended", 0);
        sp.spAdd_int(LandGame.this, "index_g3", MainActivity.list.getid());
    }
        // Clears MainActivity.show_ads before asking AppController for an ad. This only runs when
        // the slot step above did not return early.
        MainActivity.show_ads=0;

        app.show_ads(LandGame.this);

    }


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }


    @SuppressLint({"NewApi"})
    void start_progress() {

        // The quiz of the loading screen: after 3 s the animation gives way to a first question.
        t_ok = new CountDownTimer(3000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                animation_view.setVisibility(View.INVISIBLE);
                panel_math.setVisibility(View.VISIBLE);
                create_mini_game();
            }
        }.start();
        // Starts the bar from 0 and copies that value into progress, so the worker counts up from
        // 0 on every run, a refresh included.
        game_spin.setProgress(0);// Main Progress
        progress = game_spin.getProgress();

        new Thread(() -> {
            while (progress < 100) {
                // One step per loop, so the loop ends after the post that carries 100.
                progress += 1;
                // Update the progress bar; hide the loading screen once it is full
                handler.post(() -> {
                    game_spin.setProgress(progress);
                    // If the timer already finished at 3 s, calling onFinish again still hides the
                    // animation, shows panel_math and runs create_mini_game, so the question on
                    // screen is replaced at this point.
                    if (progress >= 100) {
                        if (t_ok != null) {
                            t_ok.onFinish();
                            t_ok.cancel();
                        }
                        // Hiding the overlay is the last step of the run; until then the overlay
                        // covers the web view.
                        back.setVisibility(View.INVISIBLE);

                    }

                });
                try {
                    // Sleep for 100 milliseconds.
                    // Just to display the progress slowly
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    // An interrupted sleep only prints the trace; the loop keeps counting.
                    e.printStackTrace();
                }
            }
        }).start();
    }


    /**
     * Forwards the resume to the web view so it restarts what its onPause stopped.
     */
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
    }


    /**
     * Pauses the web view together with the activity, so page activity stops while the screen is
     * hidden.
     */
    protected void onPause() {
        super.onPause();
        mWebView.onPause();
    }


    /**
     * Destroys the web view before super.onDestroy, and cancels the tutorial pulse if one was
     * started, so its endless animator stops updating the button.
     */
    protected void onDestroy() {
        mWebView.destroy();
        if (anim != null) anim.cancel();
        super.onDestroy();
    }


    /**
     * Forwards activity results to the web view so requests it started, such as choosing a file
     * for a page, get their answer.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        mWebView.onActivityResult(requestCode, resultCode, intent);
    }


    public void onBackPressed() {
        if (!mWebView.canGoBack()) super.onBackPressed();

        if (mWebView.canGoBack()) {
            mWebView.goBack();
        }else{

            finish();
        }
    }


    @Override
    public void onPageStarted(String url, Bitmap favicon) {
    }


    @Override
    public void onPageFinished(String url) {
    }


    /**
     * Any page load error ends the game screen. MainActivity.click is set to 10 here, against the
     * 1 set in onCreate, before finish.
     */
    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        MainActivity.click=10;
        finish();
    }


    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength,
                                    String contentDisposition, String userAgent) {

    }


    @Override
    public void onExternalPageRequest(String url) {

    }

    /**
     * Bridge object registered under the name AndroidWebView. Page scripts call onMessage with a
     * JSON string, and WebView runs such calls on its own background thread, not the main thread.
     */
    public  class WebAppInterface {
        Context mContext;

        WebAppInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void onMessage(String message) {
            // Expects a JSON object holding type and payload, and only type ACTION_SCORE does
            // anything. Malformed JSON, a missing key or a non-numeric score throws, and the whole
            // message is dropped by the catch, ad count included.
            try {
                JSONObject msgJson = new JSONObject(message);
                Log.e("ssssssssss",String.valueOf(msgJson));

                switch (msgJson.getString("type")) {
                    case "ACTION_SCORE":
                        Log.e("ssssssssss",String.valueOf(msgJson.getJSONObject("payload")));
                        // payload.score is read as a string and parsed to float, so a score of
                        // "12.5" reaches MainActivity.DuelSetScore as 12.5.
                        MainActivity.DuelSetScore(LandGame.this,Float.parseFloat(msgJson.getJSONObject("payload").getString("score")));
                        // Every fourth score message asks for an ad, unless the 'ads' value read
                        // through sp is 1. The counter goes 1, 2, 3, 4; at 4 it is over 3, so it
                        // resets to 0 and app.show_ads runs. With 'ads' at 1 the counter keeps
                        // rising and is never reset.
                        show_ads++;
                        if (sp.spRead_int(LandGame.this,"ads")!=1) {
                            if (show_ads>3) {

                                show_ads = 0;
                                MainActivity.show_ads=0;
                                app.show_ads(LandGame.this);
                            }
                        }

                    break;
                }
            } catch (Exception e1) {
            }
        }
    }


    /**
     * Cancels the pending request on every SSL error; the load never goes on with that
     * certificate.
     */
    public void error(SslErrorHandler handler) {
        handler.cancel();
    }

    /**
     * Dispatches by view id. The answer buttons share one rule. If the tapped value equals answer,
     * the button turns green (#4CAF50) and collect_coin asks the next question after its
     * animation. Otherwise the button turns pink (#E91E63) and a new question comes 500 ms later.
     * For comparison questions the sign of answer decides instead of the value.
     */
    @Override
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.click_home) {

                finish();

        } else if (id == R.id.click_refresh) {

                // Stopping the timer through onFinish also shows the quiz and builds a question.
                // That is why the lines after it show the animation and overlay again and hide
                // panel_math before restarting the run and reloading the page.
                if(t_ok != null){
                    t_ok.onFinish();
                    t_ok.cancel();
                }
                // Only the session count resets; the counters saved by collect_coin keep their
                // totals.
                score = 0;
                animation_view.setVisibility(View.VISIBLE);
                panel_math.setVisibility(View.INVISIBLE);
                back.setVisibility(View.VISIBLE);
                start_progress();
                mWebView.post(() -> mWebView.reload());

        } else if (id == R.id.click_fav) {

                click_fav();

        } else if (id == R.id.action_store) {

                // CLEAR_TOP with SINGLE_TOP brings an existing StoreActivity forward and closes
                // the activities above it, instead of stacking a new copy.
                Intent intent_s = new Intent(LandGame.this, StoreActivity.class);
                intent_s.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                startActivity(intent_s);

        } else if (id == R.id.click_discord) {
                // Plays the shared click sound, then hands off to app.more_app with this activity.
                app.click_ok.start();
                app.more_app(LandGame.this);

        } else if (id == R.id.btn_a1) {
                //***** correct answer
                if(choices[0] == answer){

                    //****** for greater
                    if(random_type<=3){
                        // Setting the sentinel before the coin starts means any further tap during
                        // the 250 ms slide takes the wrong branch.
                        answer = 10000000;
                        btn_a1.setBackgroundColor(Color.parseColor("#4CAF50"));
                        collect_coin();
                    }else{
                        // For a comparison question every slot holds answer, so the slot match
                        // above always holds and '>' is right only when e - f is positive.
                        // Example: 57 ⬜ 23 gives 34, so this button wins.
                        if(answer>0){
                            answer = 10000000;
                            btn_a1.setBackgroundColor(Color.parseColor("#4CAF50"));
                            collect_coin();
                        }else{
                            btn_a1.setBackgroundColor(Color.parseColor("#E91E63"));
                            new Handler().postDelayed(() -> {
                                create_mini_game();
                            }, 500);
                        }
                    }
                }else{
                    btn_a1.setBackgroundColor(Color.parseColor("#E91E63"));
                    new Handler().postDelayed(() -> {
                        create_mini_game();
                    }, 500);
                }

        } else if (id == R.id.btn_a2) {
                //***** correct answer
                if(choices[1] == answer){

                    //****** for lower
                    if(random_type<=3){
                        answer = 10000000;
                        btn_a2.setBackgroundColor(Color.parseColor("#4CAF50"));
                        collect_coin();
                    }else{
                        // '<' is right only when e - f is negative. Example: 23 ⬜ 57 gives -34.
                        if(answer<0){
                            answer=10000000;
                            btn_a2.setBackgroundColor(Color.parseColor("#4CAF50"));
                            collect_coin();
                        }else{
                            btn_a2.setBackgroundColor(Color.parseColor("#E91E63"));
                            new Handler().postDelayed(() -> {
                                create_mini_game();
                            }, 500);
                        }
                    }

                }else{
                    btn_a2.setBackgroundColor(Color.parseColor("#E91E63"));
                    new Handler().postDelayed(() -> {
                        create_mini_game();
                    }, 500);
                }

        } else if (id == R.id.btn_a3) {
                //***** correct answer
                if(choices[2] == answer){

                    //****** // for equal
                    if(random_type<=3){
                        answer = 10000000;
                        btn_a3.setBackgroundColor(Color.parseColor("#4CAF50"));
                        collect_coin();
                    }else{
                        // '=' is right only when e equals f, a 1 in 90 chance, since both are
                        // drawn from 10 to 99.
                        if(answer == 0){
                            answer=10000000;
                            btn_a3.setBackgroundColor(Color.parseColor("#4CAF50"));
                            collect_coin();
                        }else{
                            btn_a3.setBackgroundColor(Color.parseColor("#E91E63"));
                            new Handler().postDelayed(() -> {
                                create_mini_game();
                            }, 500);
                        }
                    }
                }else{
                    btn_a3.setBackgroundColor(Color.parseColor("#E91E63"));
                    new Handler().postDelayed(() -> {
                        create_mini_game();
                    }, 500);
                }

        } else if (id == R.id.btn_a4) {
                //***** correct answer
                if(choices[3] == answer){
                    //****** // for unknown
                    if(random_type<=3){
                        answer = 10000000;
                        btn_a4.setBackgroundColor(Color.parseColor("#4CAF50"));
                        collect_coin();
                    }else{
                        // For comparison questions '?' is neither right nor wrong: the button
                        // keeps its colour, nothing is scored, and a new question comes after 500
                        // ms.
                        new Handler().postDelayed(() -> {
                            create_mini_game();
                        }, 500);
                    }



                }else{
                    btn_a4.setBackgroundColor(Color.parseColor("#E91E63"));
                    new Handler().postDelayed(() -> {
                        create_mini_game();
                    }, 500);
                }

        } else if (id == R.id.btn_tutorial) {

                // Opens the tutorial link with ACTION_VIEW. A device with no app for the link
                // throws ActivityNotFoundException, which is caught, so the tap then does nothing.
                if(!MainActivity.list.getTutorial().isEmpty()){
                    app.click_ok.start();
                    Intent in = new Intent(Intent.ACTION_VIEW);
                    try { startActivity(in.setData(Uri.parse(MainActivity.list.getTutorial())));
                    } catch (ActivityNotFoundException e) { }

                }

        }

    }


    /**
     * Builds one question. It resets the four buttons to blue (#0997D1), draws the numbers and the
     * kind, sets answer and the question text, then places the right value and three decoys in
     * random slots. Each call draws fresh values, which lets onClick, collect_coin, the timer and
     * the progress worker all call it to replace the question.
     */
    void create_mini_game(){


        btn_a1.setBackgroundColor(Color.parseColor("#0997D1"));
        btn_a2.setBackgroundColor(Color.parseColor("#0997D1"));
        btn_a3.setBackgroundColor(Color.parseColor("#0997D1"));
        btn_a4.setBackgroundColor(Color.parseColor("#0997D1"));
        int a=0;
        int b=0;
        int c=0;
        int d=0;
        int e=0;
        // Ranges: a, b and c run from 1 to 9, d from 10 to 14, and e and f from 10 to 99, since
        // nextInt(n) + k yields k to k + n - 1.
        a = new Random().nextInt(9) +1;
        b = new Random().nextInt(9) +1;
        c = new Random().nextInt(9) +1;
        d = new Random().nextInt(5) +10;
        e = new Random().nextInt(90) +10;
        int f = new Random().nextInt(90) +10;
        // Separate generator that only places values into slots.
        Random r = new Random();
        // nextInt(4) + 1 gives the kinds 1 to 4 with equal chance.
        random_type = new Random().nextInt(4) +1;

        if(random_type == 1){

            // Example: a = 7 and b = 5 show '7 + 5' with answer 12; sums range from 2 to 18.
            answer = a+b;
            txt_question.setText(a+ " + " + b);

        }else if(random_type == 2){
            // Differences can be negative: a = 3 and b = 8 show '3 - 8' and expect -5; the range
            // is -8 to 8.
            answer = a - b;
            txt_question.setText(a + " - " + b);

        }else if(random_type == 3){
            // Next term of an evenly spaced series: the step d - c is added to d. Example: c = 4
            // and d = 11 show '4 , 11 , ....' and expect 18. The range runs from 2*10-9 = 11 to
            // 2*14-1 = 27.
            answer = (d - c + d);
            txt_question.setText(c+  " , " + d + " , ....");

        }else{

            // Only the difference is kept, and its sign decides which of '>', '<' or '=' is right;
            // the box in the text stands where the symbol goes. Example: 45 ⬜ 72 gives -27, so '<'
            // is right.
            answer = (e - f);
            txt_question.setText(e + " ⬜ " + f);

        }


        // Draws slot indexes 0 to 3 until all four are used, rejecting repeats; the order in which
        // slots are first drawn decides what each one gets. For kinds 1 to 3 the first new slot
        // gets answer + 2, the second answer - 3, the third answer and the fourth answer + 5, so
        // the four values differ. Example: answer 12 with draws 2, 0, 0, 3, 1 gives choices {9,
        // 17, 14, 12}, with the right value behind btn_a4.
        List<Integer> list = new ArrayList<Integer>();

        //*****create array list to handle poisition of items
        while(list.size() < 4){
            int rnumber = r.nextInt(4);
            if(!list.contains(rnumber)){

                //****** for greater
                if(list.size() == 0){
                    if(random_type<=3) {
                        choices[rnumber] = answer + 2;
                    }else{
                        // Comparison questions put answer in every slot, so the slot match in
                        // onClick always holds and only the sign test counts.
                        choices[rnumber] = answer;
                    }
                }else if(list.size() == 1){
                    if(random_type<=3) {
                        choices[rnumber] = answer - 3;
                    }else{
                        choices[rnumber] = answer;
                    }
                }else if(list.size() == 2){
                    choices[rnumber] = answer;
                }else if(list.size() == 3){
                    if(random_type<=3) {
                        choices[rnumber] = answer + 5;
                    }else{
                        choices[rnumber] = answer;
                    }
                }



                list.add(rnumber);
            }
        }

        // Number questions show the four values. Comparison questions show fixed symbols, so
        // btn_a1 to btn_a4 always mean >, <, = and ?, which is what the sign tests in onClick rely
        // on.
        if(random_type<=3) {
            btn_a1.setText( choices[0] + "");
            btn_a2.setText( choices[1] + "");
            btn_a3.setText( choices[2]  + "");
            btn_a4.setText( choices[3]  + "");

        }else{
            btn_a1.setText(">");
            btn_a2.setText("<");
            btn_a3.setText("=");
            btn_a4.setText("?");
        }


    }

    /**
     * Rewards a right answer. A coin image is added at the centre of RelativeLayout01 and slid for
     * 250 ms. When the slide ends, the image is removed, the sound plays, score and the
     * 'score_leader' and 'coin' values kept through sp each go up by one, and the next question is
     * built.
     */
    private void collect_coin() {

        ImageView img = new ImageView(this);
        img.setImageResource(R.drawable.coin);

        // Screen width and height come from DisplayMetrics.get_w and get_h and set both the coin
        // size and its path.
        int screen_width = DisplayMetrics.get_w(this);
        int screen_height = DisplayMetrics.get_h(this);
        // A RelativeLayout which will display the ImageView


        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.RelativeLayout01);
        // The coin is a square of width/14. Example: a 1080 px wide screen gives 77 px, since
        // integer division drops the fraction.
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(screen_width/14, screen_width/14);
        imageParams.addRule(RelativeLayout.CENTER_IN_PARENT); // Tells the imageView to be in the center of the relative layout
        img.setLayoutParams(imageParams);
        // The image is added fresh for each coin and removed again in onAnimationEnd, so coins do
        // not pile up in the layout.
        relativeLayout.addView(img, imageParams); // Adds the image




        // Target offsets come from integer math on the screen size. On a 1080 x 1920 screen, 1080
        // * -96 / 200 = -518 and 1920 * 87 / 200 = 835, so the coin moves left and down from the
        // centre. The start point is img.getX() and getY(), read right after addView.
        Animation animation = new TranslateAnimation(img.getX(), screen_width*-96/200 , img.getY(), screen_height*87/200); // new TranslateAnimation(xFrom,xTo, yFrom,yTo)
        animation.setDuration(250);  // animation duration
        // Fill-after holds the coin at its end point until it is removed, so it does not jump back
        // to the centre first.
        animation.setFillAfter(true); // keeps the end position
        animation.setRepeatCount(0); // runs once
        img.startAnimation(animation); // starts animation



        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation a) {
            }

            public void onAnimationRepeat(Animation a) {
            }

            public void onAnimationEnd(Animation a) {

                relativeLayout.removeView(img); // Removes image once the animation is over
                // Sound and counting wait for the slide to end. Both saved counters are read and
                // written back plus one, so a stored 'coin' of 41 becomes 42.
                M_coin.start();
                score=score+1;
                sp.spAdd_int(LandGame.this, "score_leader", sp.spRead_int(LandGame.this, "score_leader")+1);
                sp.spAdd_int(LandGame.this, "coin", sp.spRead_int(LandGame.this, "coin")+1);

                //**** zoom coin animation ..

                if(anim_coin != null){
                    anim_coin.cancel();
                }

                // Runs from 0.4 to 1 over 400 ms, once. Its update listener is empty, so the
                // values change nothing on screen.
                anim_coin = ValueAnimator.ofFloat(.4f, 1f);
                anim_coin.setDuration(400);
                anim_coin.addUpdateListener(animation -> {

                });
                anim_coin.setRepeatCount(0);
                anim_coin.setRepeatMode(ValueAnimator.RESTART);
                anim_coin.start();


                // The next question appears only after the coin lands, which keeps the green
                // button visible for the whole 250 ms slide.
                create_mini_game();

            }

        });

    }

    /**
     * Toggles the favourite of the current game. A flag of 0 becomes 1 with the filled star, and
     * any other value becomes 0 with the empty star. The new value is also written under the key
     * 'fav' plus the game id, for ids 1 to 290; for any other id only the icon and the in-memory
     * flag change. Example: marking game 37 writes 1 under 'fav37'.
     */
    private void click_fav(){

        if(MainActivity.list.getfav() == 0){
          Log.i("dddddddd",MainActivity.list.getfav() +"");
            click_fav.setBackgroundResource(R.drawable.star_on);
            MainActivity.list.setfav(1);

                  // One case per id maps it to its key. The switch below lists the same 290 ids
                  // and keys, so marking and unmarking always write the same key.
                  switch (MainActivity.list.getid()) {
                         case 1:
                         sp.spAdd_int(LandGame.this, "fav1", 1);
                                      break;
                         case 2:
                         sp.spAdd_int(LandGame.this, "fav2", 1);
                                      break;
                         case 3:
                         sp.spAdd_int(LandGame.this, "fav3", 1);
                                      break;
                         case 4:
                         sp.spAdd_int(LandGame.this, "fav4", 1);
                                      break;
                         case 5:
                         sp.spAdd_int(LandGame.this, "fav5", 1);
                                      break;
                         case 6:
                         sp.spAdd_int(LandGame.this, "fav6", 1);
                                      break;
                         case 7:
                         sp.spAdd_int(LandGame.this, "fav7", 1);
                                      break;
                         case 8:
                         sp.spAdd_int(LandGame.this, "fav8", 1);
                                      break;
                         case 9:
                         sp.spAdd_int(LandGame.this, "fav9", 1);
                                      break;
                         case 10:
                         sp.spAdd_int(LandGame.this, "fav10", 1);
                                      break;
case 11:
sp.spAdd_int(LandGame.this, "fav11", 1);
break;
case 12:
sp.spAdd_int(LandGame.this, "fav12", 1);
break;
case 13:
sp.spAdd_int(LandGame.this, "fav13", 1);
break;
case 14:
sp.spAdd_int(LandGame.this, "fav14", 1);
break;
case 15:
sp.spAdd_int(LandGame.this, "fav15", 1);
break;
case 16:
sp.spAdd_int(LandGame.this, "fav16", 1);
break;
case 17:
sp.spAdd_int(LandGame.this, "fav17", 1);
break;
case 18:
sp.spAdd_int(LandGame.this, "fav18", 1);
break;
case 19:
sp.spAdd_int(LandGame.this, "fav19", 1);
break;
case 20:
sp.spAdd_int(LandGame.this, "fav20", 1);
break;
case 21:
sp.spAdd_int(LandGame.this, "fav21", 1);
break;
case 22:
sp.spAdd_int(LandGame.this, "fav22", 1);
break;
case 23:
sp.spAdd_int(LandGame.this, "fav23", 1);
break;
case 24:
sp.spAdd_int(LandGame.this, "fav24", 1);
break;
case 25:
sp.spAdd_int(LandGame.this, "fav25", 1);
break;
case 26:
sp.spAdd_int(LandGame.this, "fav26", 1);
break;
case 27:
sp.spAdd_int(LandGame.this, "fav27", 1);
break;
case 28:
sp.spAdd_int(LandGame.this, "fav28", 1);
break;
case 29:
sp.spAdd_int(LandGame.this, "fav29", 1);
break;
case 30:
sp.spAdd_int(LandGame.this, "fav30", 1);
break;
    case 31:
        sp.spAdd_int(LandGame.this, "fav31", 1);
        break;
    case 32:
        sp.spAdd_int(LandGame.this, "fav32", 1);
        break;
    case 33:
        sp.spAdd_int(LandGame.this, "fav33", 1);
        break;
    case 34:
        sp.spAdd_int(LandGame.this, "fav34", 1);
        break;
    case 35:
        sp.spAdd_int(LandGame.this, "fav35", 1);
        break;
    case 36:
        sp.spAdd_int(LandGame.this, "fav36", 1);
        break;
    case 37:
        sp.spAdd_int(LandGame.this, "fav37", 1);
        break;
    case 38:
        sp.spAdd_int(LandGame.this, "fav38", 1);
        break;
    case 39:
        sp.spAdd_int(LandGame.this, "fav39", 1);
        break;
    case 40:
        sp.spAdd_int(LandGame.this, "fav40", 1);
        break;
        case 41:
		sp.spAdd_int(LandGame.this, "fav41", 1);
		break;
case 42:
		sp.spAdd_int(LandGame.this, "fav42", 1);
		break;
case 43:
		sp.spAdd_int(LandGame.this, "fav43", 1);
		break;
case 44:
		sp.spAdd_int(LandGame.this, "fav44", 1);
		break;
case 45:
		sp.spAdd_int(LandGame.this, "fav45", 1);
		break;
case 46:
		sp.spAdd_int(LandGame.this, "fav46", 1);
		break;
case 47:
		sp.spAdd_int(LandGame.this, "fav47", 1);
		break;
case 48:
		sp.spAdd_int(LandGame.this, "fav48", 1);
		break;
case 49:
		sp.spAdd_int(LandGame.this, "fav49", 1);
		break;
case 50:
		sp.spAdd_int(LandGame.this, "fav50", 1);
		break;
case 51:
		sp.spAdd_int(LandGame.this, "fav51", 1);
		break;
case 52:
		sp.spAdd_int(LandGame.this, "fav52", 1);
		break;
case 53:
		sp.spAdd_int(LandGame.this, "fav53", 1);
		break;
case 54:
		sp.spAdd_int(LandGame.this, "fav54", 1);
		break;
case 55:
		sp.spAdd_int(LandGame.this, "fav55", 1);
		break;
case 56:
		sp.spAdd_int(LandGame.this, "fav56", 1);
		break;
case 57:
		sp.spAdd_int(LandGame.this, "fav57", 1);
		break;
case 58:
		sp.spAdd_int(LandGame.this, "fav58", 1);
		break;
case 59:
		sp.spAdd_int(LandGame.this, "fav59", 1);
		break;
case 60:
		sp.spAdd_int(LandGame.this, "fav60", 1);
		break;

		case 61:
		sp.spAdd_int(LandGame.this, "fav61", 1);
		break;
		case 62:
		sp.spAdd_int(LandGame.this, "fav62", 1);
		break;
		case 63:
		sp.spAdd_int(LandGame.this, "fav63", 1);
		break;
		case 64:
		sp.spAdd_int(LandGame.this, "fav64", 1);
		break;
		case 65:
		sp.spAdd_int(LandGame.this, "fav65", 1);
		break;
		case 66:
		sp.spAdd_int(LandGame.this, "fav66", 1);
		break;
		case 67:
		sp.spAdd_int(LandGame.this, "fav67", 1);
		break;
		case 68:
		sp.spAdd_int(LandGame.this, "fav68", 1);
		break;
		case 69:
		sp.spAdd_int(LandGame.this, "fav69", 1);
		break;
		case 70:
		sp.spAdd_int(LandGame.this, "fav70", 1);
		break;
		case 71:
		sp.spAdd_int(LandGame.this, "fav71", 1);
		break;
		case 72:
		sp.spAdd_int(LandGame.this, "fav72", 1);
		break;
		case 73:
		sp.spAdd_int(LandGame.this, "fav73", 1);
		break;
		case 74:
		sp.spAdd_int(LandGame.this, "fav74", 1);
		break;
		case 75:
		sp.spAdd_int(LandGame.this, "fav75", 1);
		break;
		case 76:
		sp.spAdd_int(LandGame.this, "fav76", 1);
		break;
		case 77:
		sp.spAdd_int(LandGame.this, "fav77", 1);
		break;
		case 78:
		sp.spAdd_int(LandGame.this, "fav78", 1);
		break;
		case 79:
		sp.spAdd_int(LandGame.this, "fav79", 1);
		break;
		case 80:
		sp.spAdd_int(LandGame.this, "fav80", 1);
		break;
		case 81:
		sp.spAdd_int(LandGame.this, "fav81", 1);
		break;
		case 82:
		sp.spAdd_int(LandGame.this, "fav82", 1);
		break;
		case 83:
		sp.spAdd_int(LandGame.this, "fav83", 1);
		break;
		case 84:
		sp.spAdd_int(LandGame.this, "fav84", 1);
		break;
		case 85:
		sp.spAdd_int(LandGame.this, "fav85", 1);
		break;
		case 86:
		sp.spAdd_int(LandGame.this, "fav86", 1);
		break;
		case 87:
		sp.spAdd_int(LandGame.this, "fav87", 1);
		break;
		case 88:
		sp.spAdd_int(LandGame.this, "fav88", 1);
		break;
		case 89:
		sp.spAdd_int(LandGame.this, "fav89", 1);
		break;
		case 90:
		sp.spAdd_int(LandGame.this, "fav90", 1);
		break;

		case 91:
		sp.spAdd_int(LandGame.this, "fav91", 1);
		break;
		case 92:
		sp.spAdd_int(LandGame.this, "fav92", 1);
		break;
		case 93:
		sp.spAdd_int(LandGame.this, "fav93", 1);
		break;
		case 94:
		sp.spAdd_int(LandGame.this, "fav94", 1);
		break;
		case 95:
		sp.spAdd_int(LandGame.this, "fav95", 1);
		break;
		case 96:
		sp.spAdd_int(LandGame.this, "fav96", 1);
		break;
		case 97:
		sp.spAdd_int(LandGame.this, "fav97", 1);
		break;
		case 98:
		sp.spAdd_int(LandGame.this, "fav98", 1);
		break;
		case 99:
		sp.spAdd_int(LandGame.this, "fav99", 1);
		break;
		case 100:
		sp.spAdd_int(LandGame.this, "fav100", 1);
		break;
		case 101:
		sp.spAdd_int(LandGame.this, "fav101", 1);
		break;
		case 102:
		sp.spAdd_int(LandGame.this, "fav102", 1);
		break;
		case 103:
		sp.spAdd_int(LandGame.this, "fav103", 1);
		break;
		case 104:
		sp.spAdd_int(LandGame.this, "fav104", 1);
		break;
		case 105:
		sp.spAdd_int(LandGame.this, "fav105", 1);
		break;
		case 106:
		sp.spAdd_int(LandGame.this, "fav106", 1);
		break;
		case 107:
		sp.spAdd_int(LandGame.this, "fav107", 1);
		break;
		case 108:
		sp.spAdd_int(LandGame.this, "fav108", 1);
		break;
		case 109:
		sp.spAdd_int(LandGame.this, "fav109", 1);
		break;
		case 110:
		sp.spAdd_int(LandGame.this, "fav110", 1);
		break;
		case 111:
		sp.spAdd_int(LandGame.this, "fav111", 1);
		break;
		case 112:
		sp.spAdd_int(LandGame.this, "fav112", 1);
		break;
		case 113:
		sp.spAdd_int(LandGame.this, "fav113", 1);
		break;
		case 114:
		sp.spAdd_int(LandGame.this, "fav114", 1);
		break;
		case 115:
		sp.spAdd_int(LandGame.this, "fav115", 1);
		break;
		case 116:
		sp.spAdd_int(LandGame.this, "fav116", 1);
		break;
		case 117:
		sp.spAdd_int(LandGame.this, "fav117", 1);
		break;
		case 118:
		sp.spAdd_int(LandGame.this, "fav118", 1);
		break;
		case 119:
		sp.spAdd_int(LandGame.this, "fav119", 1);
		break;
		case 120:
		sp.spAdd_int(LandGame.this, "fav120", 1);
		break;
		case 121:
		sp.spAdd_int(LandGame.this, "fav121", 1);
		break;
		case 122:
		sp.spAdd_int(LandGame.this, "fav122", 1);
		break;
		case 123:
		sp.spAdd_int(LandGame.this, "fav123", 1);
		break;
		case 124:
		sp.spAdd_int(LandGame.this, "fav124", 1);
		break;
		case 125:
		sp.spAdd_int(LandGame.this, "fav125", 1);
		break;
		case 126:
		sp.spAdd_int(LandGame.this, "fav126", 1);
		break;
		case 127:
		sp.spAdd_int(LandGame.this, "fav127", 1);
		break;
		case 128:
		sp.spAdd_int(LandGame.this, "fav128", 1);
		break;
		case 129:
		sp.spAdd_int(LandGame.this, "fav129", 1);
		break;
		case 130:
		sp.spAdd_int(LandGame.this, "fav130", 1);
		break;
		case 131:
		sp.spAdd_int(LandGame.this, "fav131", 1);
		break;
		case 132:
		sp.spAdd_int(LandGame.this, "fav132", 1);
		break;
		case 133:
		sp.spAdd_int(LandGame.this, "fav133", 1);
		break;
		case 134:
		sp.spAdd_int(LandGame.this, "fav134", 1);
		break;
		case 135:
		sp.spAdd_int(LandGame.this, "fav135", 1);
		break;
		case 136:
		sp.spAdd_int(LandGame.this, "fav136", 1);
		break;
		case 137:
		sp.spAdd_int(LandGame.this, "fav137", 1);
		break;
		case 138:
		sp.spAdd_int(LandGame.this, "fav138", 1);
		break;
		case 139:
		sp.spAdd_int(LandGame.this, "fav139", 1);
		break;
		case 140:
		sp.spAdd_int(LandGame.this, "fav140", 1);
		break;
		case 141:
		sp.spAdd_int(LandGame.this, "fav141", 1);
		break;
		case 142:
		sp.spAdd_int(LandGame.this, "fav142", 1);
		break;
		case 143:
		sp.spAdd_int(LandGame.this, "fav143", 1);
		break;
		case 144:
		sp.spAdd_int(LandGame.this, "fav144", 1);
		break;
		case 145:
		sp.spAdd_int(LandGame.this, "fav145", 1);
		break;
		case 146:
		sp.spAdd_int(LandGame.this, "fav146", 1);
		break;
		case 147:
		sp.spAdd_int(LandGame.this, "fav147", 1);
		break;
		case 148:
		sp.spAdd_int(LandGame.this, "fav148", 1);
		break;
		case 149:
		sp.spAdd_int(LandGame.this, "fav149", 1);
		break;
		case 150:
		sp.spAdd_int(LandGame.this, "fav150", 1);
		break;

		case 151:
		sp.spAdd_int(LandGame.this, "fav151", 1);
		break;
		case 152:
		sp.spAdd_int(LandGame.this, "fav152", 1);
		break;
		case 153:
		sp.spAdd_int(LandGame.this, "fav153", 1);
		break;
		case 154:
		sp.spAdd_int(LandGame.this, "fav154", 1);
		break;
		case 155:
		sp.spAdd_int(LandGame.this, "fav155", 1);
		break;
		case 156:
		sp.spAdd_int(LandGame.this, "fav156", 1);
		break;
		case 157:
		sp.spAdd_int(LandGame.this, "fav157", 1);
		break;
		case 158:
		sp.spAdd_int(LandGame.this, "fav158", 1);
		break;
		case 159:
		sp.spAdd_int(LandGame.this, "fav159", 1);
		break;
		case 160:
		sp.spAdd_int(LandGame.this, "fav160", 1);
		break;
		case 161:
		sp.spAdd_int(LandGame.this, "fav161", 1);
		break;
		case 162:
		sp.spAdd_int(LandGame.this, "fav162", 1);
		break;
		case 163:
		sp.spAdd_int(LandGame.this, "fav163", 1);
		break;
		case 164:
		sp.spAdd_int(LandGame.this, "fav164", 1);
		break;
		case 165:
		sp.spAdd_int(LandGame.this, "fav165", 1);
		break;
		case 166:
		sp.spAdd_int(LandGame.this, "fav166", 1);
		break;
		case 167:
		sp.spAdd_int(LandGame.this, "fav167", 1);
		break;
		case 168:
		sp.spAdd_int(LandGame.this, "fav168", 1);
		break;
		case 169:
		sp.spAdd_int(LandGame.this, "fav169", 1);
		break;
		case 170:
		sp.spAdd_int(LandGame.this, "fav170", 1);
		break;
		case 171:
		sp.spAdd_int(LandGame.this, "fav171", 1);
		break;
		case 172:
		sp.spAdd_int(LandGame.this, "fav172", 1);
		break;
		case 173:
		sp.spAdd_int(LandGame.this, "fav173", 1);
		break;
		case 174:
		sp.spAdd_int(LandGame.this, "fav174", 1);
		break;
		case 175:
		sp.spAdd_int(LandGame.this, "fav175", 1);
		break;
		case 176:
		sp.spAdd_int(LandGame.this, "fav176", 1);
		break;
		case 177:
		sp.spAdd_int(LandGame.this, "fav177", 1);
		break;
		case 178:
		sp.spAdd_int(LandGame.this, "fav178", 1);
		break;
		case 179:
		sp.spAdd_int(LandGame.this, "fav179", 1);
		break;
		case 180:
		sp.spAdd_int(LandGame.this, "fav180", 1);
		break;
		case 181:
		sp.spAdd_int(LandGame.this, "fav181", 1);
		break;
		case 182:
		sp.spAdd_int(LandGame.this, "fav182", 1);
		break;
		case 183:
		sp.spAdd_int(LandGame.this, "fav183", 1);
		break;
		case 184:
		sp.spAdd_int(LandGame.this, "fav184", 1);
		break;
		case 185:
		sp.spAdd_int(LandGame.this, "fav185", 1);
		break;
		case 186:
		sp.spAdd_int(LandGame.this, "fav186", 1);
		break;
		case 187:
		sp.spAdd_int(LandGame.this, "fav187", 1);
		break;
		case 188:
		sp.spAdd_int(LandGame.this, "fav188", 1);
		break;
		case 189:
		sp.spAdd_int(LandGame.this, "fav189", 1);
		break;
		case 190:
		sp.spAdd_int(LandGame.this, "fav190", 1);
		break;

		case 191:
		sp.spAdd_int(LandGame.this, "fav191", 1);
		break;
		case 192:
		sp.spAdd_int(LandGame.this, "fav192", 1);
		break;
		case 193:
		sp.spAdd_int(LandGame.this, "fav193", 1);
		break;
		case 194:
		sp.spAdd_int(LandGame.this, "fav194", 1);
		break;
		case 195:
		sp.spAdd_int(LandGame.this, "fav195", 1);
		break;
		case 196:
		sp.spAdd_int(LandGame.this, "fav196", 1);
		break;
		case 197:
		sp.spAdd_int(LandGame.this, "fav197", 1);
		break;
		case 198:
		sp.spAdd_int(LandGame.this, "fav198", 1);
		break;
		case 199:
		sp.spAdd_int(LandGame.this, "fav199", 1);
		break;
		case 200:
		sp.spAdd_int(LandGame.this, "fav200", 1);
		break;
		case 201:
		sp.spAdd_int(LandGame.this, "fav201", 1);
		break;
		case 202:
		sp.spAdd_int(LandGame.this, "fav202", 1);
		break;
		case 203:
		sp.spAdd_int(LandGame.this, "fav203", 1);
		break;
		case 204:
		sp.spAdd_int(LandGame.this, "fav204", 1);
		break;
		case 205:
		sp.spAdd_int(LandGame.this, "fav205", 1);
		break;
		case 206:
		sp.spAdd_int(LandGame.this, "fav206", 1);
		break;
		case 207:
		sp.spAdd_int(LandGame.this, "fav207", 1);
		break;
		case 208:
		sp.spAdd_int(LandGame.this, "fav208", 1);
		break;
		case 209:
		sp.spAdd_int(LandGame.this, "fav209", 1);
		break;
		case 210:
		sp.spAdd_int(LandGame.this, "fav210", 1);
		break;
		case 211:
		sp.spAdd_int(LandGame.this, "fav211", 1);
		break;
		case 212:
		sp.spAdd_int(LandGame.this, "fav212", 1);
		break;
		case 213:
		sp.spAdd_int(LandGame.this, "fav213", 1);
		break;
		case 214:
		sp.spAdd_int(LandGame.this, "fav214", 1);
		break;
		case 215:
		sp.spAdd_int(LandGame.this, "fav215", 1);
		break;
		case 216:
		sp.spAdd_int(LandGame.this, "fav216", 1);
		break;
		case 217:
		sp.spAdd_int(LandGame.this, "fav217", 1);
		break;
		case 218:
		sp.spAdd_int(LandGame.this, "fav218", 1);
		break;
		case 219:
		sp.spAdd_int(LandGame.this, "fav219", 1);
		break;
		case 220:
		sp.spAdd_int(LandGame.this, "fav220", 1);
		break;
		case 221:
		sp.spAdd_int(LandGame.this, "fav221", 1);
		break;
		case 222:
		sp.spAdd_int(LandGame.this, "fav222", 1);
		break;
		case 223:
		sp.spAdd_int(LandGame.this, "fav223", 1);
		break;
		case 224:
		sp.spAdd_int(LandGame.this, "fav224", 1);
		break;
		case 225:
		sp.spAdd_int(LandGame.this, "fav225", 1);
		break;
		case 226:
		sp.spAdd_int(LandGame.this, "fav226", 1);
		break;
		case 227:
		sp.spAdd_int(LandGame.this, "fav227", 1);
		break;
		case 228:
		sp.spAdd_int(LandGame.this, "fav228", 1);
		break;
		case 229:
		sp.spAdd_int(LandGame.this, "fav229", 1);
		break;
		case 230:
		sp.spAdd_int(LandGame.this, "fav230", 1);
		break;
		case 231:
		sp.spAdd_int(LandGame.this, "fav231", 1);
		break;
		case 232:
		sp.spAdd_int(LandGame.this, "fav232", 1);
		break;
		case 233:
		sp.spAdd_int(LandGame.this, "fav233", 1);
		break;
		case 234:
		sp.spAdd_int(LandGame.this, "fav234", 1);
		break;
		case 235:
		sp.spAdd_int(LandGame.this, "fav235", 1);
		break;
		case 236:
		sp.spAdd_int(LandGame.this, "fav236", 1);
		break;
		case 237:
		sp.spAdd_int(LandGame.this, "fav237", 1);
		break;
		case 238:
		sp.spAdd_int(LandGame.this, "fav238", 1);
		break;
		case 239:
		sp.spAdd_int(LandGame.this, "fav239", 1);
		break;
		case 240:
		sp.spAdd_int(LandGame.this, "fav240", 1);
		break;

		case 241:
		sp.spAdd_int(LandGame.this, "fav241", 1);
		break;
		case 242:
		sp.spAdd_int(LandGame.this, "fav242", 1);
		break;
		case 243:
		sp.spAdd_int(LandGame.this, "fav243", 1);
		break;
		case 244:
		sp.spAdd_int(LandGame.this, "fav244", 1);
		break;
		case 245:
		sp.spAdd_int(LandGame.this, "fav245", 1);
		break;
		case 246:
		sp.spAdd_int(LandGame.this, "fav246", 1);
		break;
		case 247:
		sp.spAdd_int(LandGame.this, "fav247", 1);
		break;
		case 248:
		sp.spAdd_int(LandGame.this, "fav248", 1);
		break;
		case 249:
		sp.spAdd_int(LandGame.this, "fav249", 1);
		break;
		case 250:
		sp.spAdd_int(LandGame.this, "fav250", 1);
		break;
		case 251:
		sp.spAdd_int(LandGame.this, "fav251", 1);
		break;
		case 252:
		sp.spAdd_int(LandGame.this, "fav252", 1);
		break;
		case 253:
		sp.spAdd_int(LandGame.this, "fav253", 1);
		break;
		case 254:
		sp.spAdd_int(LandGame.this, "fav254", 1);
		break;
		case 255:
		sp.spAdd_int(LandGame.this, "fav255", 1);
		break;
		case 256:
		sp.spAdd_int(LandGame.this, "fav256", 1);
		break;
		case 257:
		sp.spAdd_int(LandGame.this, "fav257", 1);
		break;
		case 258:
		sp.spAdd_int(LandGame.this, "fav258", 1);
		break;
		case 259:
		sp.spAdd_int(LandGame.this, "fav259", 1);
		break;
		case 260:
		sp.spAdd_int(LandGame.this, "fav260", 1);
		break;
		case 261:
		sp.spAdd_int(LandGame.this, "fav261", 1);
		break;
		case 262:
		sp.spAdd_int(LandGame.this, "fav262", 1);
		break;
		case 263:
		sp.spAdd_int(LandGame.this, "fav263", 1);
		break;
		case 264:
		sp.spAdd_int(LandGame.this, "fav264", 1);
		break;
		case 265:
		sp.spAdd_int(LandGame.this, "fav265", 1);
		break;
		case 266:
		sp.spAdd_int(LandGame.this, "fav266", 1);
		break;
		case 267:
		sp.spAdd_int(LandGame.this, "fav267", 1);
		break;
		case 268:
		sp.spAdd_int(LandGame.this, "fav268", 1);
		break;
		case 269:
		sp.spAdd_int(LandGame.this, "fav269", 1);
		break;
		case 270:
		sp.spAdd_int(LandGame.this, "fav270", 1);
		break;
		case 271:
		sp.spAdd_int(LandGame.this, "fav271", 1);
		break;
		case 272:
		sp.spAdd_int(LandGame.this, "fav272", 1);
		break;
		case 273:
		sp.spAdd_int(LandGame.this, "fav273", 1);
		break;
		case 274:
		sp.spAdd_int(LandGame.this, "fav274", 1);
		break;
		case 275:
		sp.spAdd_int(LandGame.this, "fav275", 1);
		break;
		case 276:
		sp.spAdd_int(LandGame.this, "fav276", 1);
		break;
		case 277:
		sp.spAdd_int(LandGame.this, "fav277", 1);
		break;
		case 278:
		sp.spAdd_int(LandGame.this, "fav278", 1);
		break;
		case 279:
		sp.spAdd_int(LandGame.this, "fav279", 1);
		break;
		case 280:
		sp.spAdd_int(LandGame.this, "fav280", 1);
		break;

		case 281:
		sp.spAdd_int(LandGame.this, "fav281", 1);
		break;
		case 282:
		sp.spAdd_int(LandGame.this, "fav282", 1);
		break;
		case 283:
		sp.spAdd_int(LandGame.this, "fav283", 1);
		break;
		case 284:
		sp.spAdd_int(LandGame.this, "fav284", 1);
		break;
		case 285:
		sp.spAdd_int(LandGame.this, "fav285", 1);
		break;
		case 286:
		sp.spAdd_int(LandGame.this, "fav286", 1);
		break;
		case 287:
		sp.spAdd_int(LandGame.this, "fav287", 1);
		break;
		case 288:
		sp.spAdd_int(LandGame.this, "fav288", 1);
		break;
		case 289:
		sp.spAdd_int(LandGame.this, "fav289", 1);
		break;
		case 290:
		sp.spAdd_int(LandGame.this, "fav290", 1);
		break;







              }


            }else{
            click_fav.setBackgroundResource(R.drawable.star_off);
            MainActivity.list.setfav(0);

                          // Mirror of the marking switch, writing 0 where that one writes 1.
                          switch (MainActivity.list.getid()) {

                          case 1:
                          sp.spAdd_int(LandGame.this, "fav1", 0);
                                       break;
                          case 2:
                          sp.spAdd_int(LandGame.this, "fav2", 0);
                                       break;
                          case 3:
                          sp.spAdd_int(LandGame.this, "fav3", 0);
                                       break;
                          case 4:
                          sp.spAdd_int(LandGame.this, "fav4", 0);
                                       break;
                          case 5:
                          sp.spAdd_int(LandGame.this, "fav5", 0);
                                       break;
                          case 6:
                          sp.spAdd_int(LandGame.this, "fav6", 0);
                                       break;
                          case 7:
                          sp.spAdd_int(LandGame.this, "fav7", 0);
                                       break;
                          case 8:
                          sp.spAdd_int(LandGame.this, "fav8", 0);
                                       break;
                          case 9:
                          sp.spAdd_int(LandGame.this, "fav9", 0);
                                       break;
                          case 10:
                          sp.spAdd_int(LandGame.this, "fav10", 0);
                                       break;
case 11:
sp.spAdd_int(LandGame.this, "fav11", 0);
break;
case 12:
sp.spAdd_int(LandGame.this, "fav12", 0);
break;
case 13:
sp.spAdd_int(LandGame.this, "fav13", 0);
break;
case 14:
sp.spAdd_int(LandGame.this, "fav14", 0);
break;
case 15:
sp.spAdd_int(LandGame.this, "fav15", 0);
break;
case 16:
sp.spAdd_int(LandGame.this, "fav16", 0);
break;
case 17:
sp.spAdd_int(LandGame.this, "fav17", 0);
break;
case 18:
sp.spAdd_int(LandGame.this, "fav18", 0);
break;
case 19:
sp.spAdd_int(LandGame.this, "fav19", 0);
break;
case 20:
sp.spAdd_int(LandGame.this, "fav20", 0);
break;
case 21:
sp.spAdd_int(LandGame.this, "fav21", 0);
break;
case 22:
sp.spAdd_int(LandGame.this, "fav22", 0);
break;
case 23:
sp.spAdd_int(LandGame.this, "fav23", 0);
break;
case 24:
sp.spAdd_int(LandGame.this, "fav24", 0);
break;
case 25:
sp.spAdd_int(LandGame.this, "fav25", 0);
break;
case 26:
sp.spAdd_int(LandGame.this, "fav26", 0);
break;
case 27:
sp.spAdd_int(LandGame.this, "fav27", 0);
break;
case 28:
sp.spAdd_int(LandGame.this, "fav28", 0);
break;
case 29:
sp.spAdd_int(LandGame.this, "fav29", 0);
break;
case 30:
sp.spAdd_int(LandGame.this, "fav30", 0);
break;
case 31:
sp.spAdd_int(LandGame.this, "fav31", 0);
break;
case 32:
sp.spAdd_int(LandGame.this, "fav32", 0);
break;
case 33:
sp.spAdd_int(LandGame.this, "fav33", 0);
break;
case 34:
sp.spAdd_int(LandGame.this, "fav34", 0);
break;
case 35:
sp.spAdd_int(LandGame.this, "fav35", 0);
break;
case 36:
sp.spAdd_int(LandGame.this, "fav36", 0);
break;
case 37:
sp.spAdd_int(LandGame.this, "fav37", 0);
break;
case 38:
sp.spAdd_int(LandGame.this, "fav38", 0);
break;
case 39:
sp.spAdd_int(LandGame.this, "fav39", 0);
break;
case 40:
sp.spAdd_int(LandGame.this, "fav40", 0);
break;
		case 41:
			sp.spAdd_int(LandGame.this, "fav41", 0);
			break;
		case 42:
			sp.spAdd_int(LandGame.this, "fav42", 0);
			break;
		case 43:
			sp.spAdd_int(LandGame.this, "fav43", 0);
			break;
		case 44:
			sp.spAdd_int(LandGame.this, "fav44", 0);
			break;
		case 45:
			sp.spAdd_int(LandGame.this, "fav45", 0);
			break;
		case 46:
			sp.spAdd_int(LandGame.this, "fav46", 0);
			break;
		case 47:
			sp.spAdd_int(LandGame.this, "fav47", 0);
			break;
		case 48:
			sp.spAdd_int(LandGame.this, "fav48", 0);
			break;
		case 49:
			sp.spAdd_int(LandGame.this, "fav49", 0);
			break;
		case 50:
			sp.spAdd_int(LandGame.this, "fav50", 0);
			break;
		case 51:
			sp.spAdd_int(LandGame.this, "fav51", 0);
			break;
		case 52:
			sp.spAdd_int(LandGame.this, "fav52", 0);
			break;
		case 53:
			sp.spAdd_int(LandGame.this, "fav53", 0);
			break;
		case 54:
			sp.spAdd_int(LandGame.this, "fav54", 0);
			break;
		case 55:
			sp.spAdd_int(LandGame.this, "fav55", 0);
			break;
		case 56:
			sp.spAdd_int(LandGame.this, "fav56", 0);
			break;
		case 57:
			sp.spAdd_int(LandGame.this, "fav57", 0);
			break;
		case 58:
			sp.spAdd_int(LandGame.this, "fav58", 0);
			break;
		case 59:
			sp.spAdd_int(LandGame.this, "fav59", 0);
			break;
		case 60:
			sp.spAdd_int(LandGame.this, "fav60", 0);
			break;

		case 61:
			sp.spAdd_int(LandGame.this, "fav61", 0);
			break;
		case 62:
			sp.spAdd_int(LandGame.this, "fav62", 0);
			break;
		case 63:
			sp.spAdd_int(LandGame.this, "fav63", 0);
			break;
		case 64:
			sp.spAdd_int(LandGame.this, "fav64", 0);
			break;
		case 65:
			sp.spAdd_int(LandGame.this, "fav65", 0);
			break;
		case 66:
			sp.spAdd_int(LandGame.this, "fav66", 0);
			break;
		case 67:
			sp.spAdd_int(LandGame.this, "fav67", 0);
			break;
		case 68:
			sp.spAdd_int(LandGame.this, "fav68", 0);
			break;
		case 69:
			sp.spAdd_int(LandGame.this, "fav69", 0);
			break;
		case 70:
			sp.spAdd_int(LandGame.this, "fav70", 0);
			break;
		case 71:
			sp.spAdd_int(LandGame.this, "fav71", 0);
			break;
		case 72:
			sp.spAdd_int(LandGame.this, "fav72", 0);
			break;
		case 73:
			sp.spAdd_int(LandGame.this, "fav73", 0);
			break;
		case 74:
			sp.spAdd_int(LandGame.this, "fav74", 0);
			break;
		case 75:
			sp.spAdd_int(LandGame.this, "fav75", 0);
			break;
		case 76:
			sp.spAdd_int(LandGame.this, "fav76", 0);
			break;
		case 77:
			sp.spAdd_int(LandGame.this, "fav77", 0);
			break;
		case 78:
			sp.spAdd_int(LandGame.this, "fav78", 0);
			break;
		case 79:
			sp.spAdd_int(LandGame.this, "fav79", 0);
			break;
		case 80:
			sp.spAdd_int(LandGame.this, "fav80", 0);
			break;
		case 81:
			sp.spAdd_int(LandGame.this, "fav81", 0);
			break;
		case 82:
			sp.spAdd_int(LandGame.this, "fav82", 0);
			break;
		case 83:
			sp.spAdd_int(LandGame.this, "fav83", 0);
			break;
		case 84:
			sp.spAdd_int(LandGame.this, "fav84", 0);
			break;
		case 85:
			sp.spAdd_int(LandGame.this, "fav85", 0);
			break;
		case 86:
			sp.spAdd_int(LandGame.this, "fav86", 0);
			break;
		case 87:
			sp.spAdd_int(LandGame.this, "fav87", 0);
			break;
		case 88:
			sp.spAdd_int(LandGame.this, "fav88", 0);
			break;
		case 89:
			sp.spAdd_int(LandGame.this, "fav89", 0);
			break;
		case 90:
			sp.spAdd_int(LandGame.this, "fav90", 0);
			break;

		case 91:
			sp.spAdd_int(LandGame.this, "fav91", 0);
			break;
		case 92:
			sp.spAdd_int(LandGame.this, "fav92", 0);
			break;
		case 93:
			sp.spAdd_int(LandGame.this, "fav93", 0);
			break;
		case 94:
			sp.spAdd_int(LandGame.this, "fav94", 0);
			break;
		case 95:
			sp.spAdd_int(LandGame.this, "fav95", 0);
			break;
		case 96:
			sp.spAdd_int(LandGame.this, "fav96", 0);
			break;
		case 97:
			sp.spAdd_int(LandGame.this, "fav97", 0);
			break;
		case 98:
			sp.spAdd_int(LandGame.this, "fav98", 0);
			break;
		case 99:
			sp.spAdd_int(LandGame.this, "fav99", 0);
			break;
		case 100:
			sp.spAdd_int(LandGame.this, "fav100", 0);
			break;
		case 101:
			sp.spAdd_int(LandGame.this, "fav101", 0);
			break;
		case 102:
			sp.spAdd_int(LandGame.this, "fav102", 0);
			break;
		case 103:
			sp.spAdd_int(LandGame.this, "fav103", 0);
			break;
		case 104:
			sp.spAdd_int(LandGame.this, "fav104", 0);
			break;
		case 105:
			sp.spAdd_int(LandGame.this, "fav105", 0);
			break;
		case 106:
			sp.spAdd_int(LandGame.this, "fav106", 0);
			break;
		case 107:
			sp.spAdd_int(LandGame.this, "fav107", 0);
			break;
		case 108:
			sp.spAdd_int(LandGame.this, "fav108", 0);
			break;
		case 109:
			sp.spAdd_int(LandGame.this, "fav109", 0);
			break;
		case 110:
			sp.spAdd_int(LandGame.this, "fav110", 0);
			break;
		case 111:
			sp.spAdd_int(LandGame.this, "fav111", 0);
			break;
		case 112:
			sp.spAdd_int(LandGame.this, "fav112", 0);
			break;
		case 113:
			sp.spAdd_int(LandGame.this, "fav113", 0);
			break;
		case 114:
			sp.spAdd_int(LandGame.this, "fav114", 0);
			break;
		case 115:
			sp.spAdd_int(LandGame.this, "fav115", 0);
			break;
		case 116:
			sp.spAdd_int(LandGame.this, "fav116", 0);
			break;
		case 117:
			sp.spAdd_int(LandGame.this, "fav117", 0);
			break;
		case 118:
			sp.spAdd_int(LandGame.this, "fav118", 0);
			break;
		case 119:
			sp.spAdd_int(LandGame.this, "fav119", 0);
			break;
		case 120:
			sp.spAdd_int(LandGame.this, "fav120", 0);
			break;
		case 121:
			sp.spAdd_int(LandGame.this, "fav121", 0);
			break;
		case 122:
			sp.spAdd_int(LandGame.this, "fav122", 0);
			break;
		case 123:
			sp.spAdd_int(LandGame.this, "fav123", 0);
			break;
		case 124:
			sp.spAdd_int(LandGame.this, "fav124", 0);
			break;
		case 125:
			sp.spAdd_int(LandGame.this, "fav125", 0);
			break;
		case 126:
			sp.spAdd_int(LandGame.this, "fav126", 0);
			break;
		case 127:
			sp.spAdd_int(LandGame.this, "fav127", 0);
			break;
		case 128:
			sp.spAdd_int(LandGame.this, "fav128", 0);
			break;
		case 129:
			sp.spAdd_int(LandGame.this, "fav129", 0);
			break;
		case 130:
			sp.spAdd_int(LandGame.this, "fav130", 0);
			break;
		case 131:
			sp.spAdd_int(LandGame.this, "fav131", 0);
			break;
		case 132:
			sp.spAdd_int(LandGame.this, "fav132", 0);
			break;
		case 133:
			sp.spAdd_int(LandGame.this, "fav133", 0);
			break;
		case 134:
			sp.spAdd_int(LandGame.this, "fav134", 0);
			break;
		case 135:
			sp.spAdd_int(LandGame.this, "fav135", 0);
			break;
		case 136:
			sp.spAdd_int(LandGame.this, "fav136", 0);
			break;
		case 137:
			sp.spAdd_int(LandGame.this, "fav137", 0);
			break;
		case 138:
			sp.spAdd_int(LandGame.this, "fav138", 0);
			break;
		case 139:
			sp.spAdd_int(LandGame.this, "fav139", 0);
			break;
		case 140:
			sp.spAdd_int(LandGame.this, "fav140", 0);
			break;
		case 141:
			sp.spAdd_int(LandGame.this, "fav141", 0);
			break;
		case 142:
			sp.spAdd_int(LandGame.this, "fav142", 0);
			break;
		case 143:
			sp.spAdd_int(LandGame.this, "fav143", 0);
			break;
		case 144:
			sp.spAdd_int(LandGame.this, "fav144", 0);
			break;
		case 145:
			sp.spAdd_int(LandGame.this, "fav145", 0);
			break;
		case 146:
			sp.spAdd_int(LandGame.this, "fav146", 0);
			break;
		case 147:
			sp.spAdd_int(LandGame.this, "fav147", 0);
			break;
		case 148:
			sp.spAdd_int(LandGame.this, "fav148", 0);
			break;
		case 149:
			sp.spAdd_int(LandGame.this, "fav149", 0);
			break;
		case 150:
			sp.spAdd_int(LandGame.this, "fav150", 0);
			break;

		case 151:
			sp.spAdd_int(LandGame.this, "fav151", 0);
			break;
		case 152:
			sp.spAdd_int(LandGame.this, "fav152", 0);
			break;
		case 153:
			sp.spAdd_int(LandGame.this, "fav153", 0);
			break;
		case 154:
			sp.spAdd_int(LandGame.this, "fav154", 0);
			break;
		case 155:
			sp.spAdd_int(LandGame.this, "fav155", 0);
			break;
		case 156:
			sp.spAdd_int(LandGame.this, "fav156", 0);
			break;
		case 157:
			sp.spAdd_int(LandGame.this, "fav157", 0);
			break;
		case 158:
			sp.spAdd_int(LandGame.this, "fav158", 0);
			break;
		case 159:
			sp.spAdd_int(LandGame.this, "fav159", 0);
			break;
		case 160:
			sp.spAdd_int(LandGame.this, "fav160", 0);
			break;
		case 161:
			sp.spAdd_int(LandGame.this, "fav161", 0);
			break;
		case 162:
			sp.spAdd_int(LandGame.this, "fav162", 0);
			break;
		case 163:
			sp.spAdd_int(LandGame.this, "fav163", 0);
			break;
		case 164:
			sp.spAdd_int(LandGame.this, "fav164", 0);
			break;
		case 165:
			sp.spAdd_int(LandGame.this, "fav165", 0);
			break;
		case 166:
			sp.spAdd_int(LandGame.this, "fav166", 0);
			break;
		case 167:
			sp.spAdd_int(LandGame.this, "fav167", 0);
			break;
		case 168:
			sp.spAdd_int(LandGame.this, "fav168", 0);
			break;
		case 169:
			sp.spAdd_int(LandGame.this, "fav169", 0);
			break;
		case 170:
			sp.spAdd_int(LandGame.this, "fav170", 0);
			break;
		case 171:
			sp.spAdd_int(LandGame.this, "fav171", 0);
			break;
		case 172:
			sp.spAdd_int(LandGame.this, "fav172", 0);
			break;
		case 173:
			sp.spAdd_int(LandGame.this, "fav173", 0);
			break;
		case 174:
			sp.spAdd_int(LandGame.this, "fav174", 0);
			break;
		case 175:
			sp.spAdd_int(LandGame.this, "fav175", 0);
			break;
		case 176:
			sp.spAdd_int(LandGame.this, "fav176", 0);
			break;
		case 177:
			sp.spAdd_int(LandGame.this, "fav177", 0);
			break;
		case 178:
			sp.spAdd_int(LandGame.this, "fav178", 0);
			break;
		case 179:
			sp.spAdd_int(LandGame.this, "fav179", 0);
			break;
		case 180:
			sp.spAdd_int(LandGame.this, "fav180", 0);
			break;
		case 181:
			sp.spAdd_int(LandGame.this, "fav181", 0);
			break;
		case 182:
			sp.spAdd_int(LandGame.this, "fav182", 0);
			break;
		case 183:
			sp.spAdd_int(LandGame.this, "fav183", 0);
			break;
		case 184:
			sp.spAdd_int(LandGame.this, "fav184", 0);
			break;
		case 185:
			sp.spAdd_int(LandGame.this, "fav185", 0);
			break;
		case 186:
			sp.spAdd_int(LandGame.this, "fav186", 0);
			break;
		case 187:
			sp.spAdd_int(LandGame.this, "fav187", 0);
			break;
		case 188:
			sp.spAdd_int(LandGame.this, "fav188", 0);
			break;
		case 189:
			sp.spAdd_int(LandGame.this, "fav189", 0);
			break;
		case 190:
			sp.spAdd_int(LandGame.this, "fav190", 0);
			break;

		case 191:
			sp.spAdd_int(LandGame.this, "fav191", 0);
			break;
		case 192:
			sp.spAdd_int(LandGame.this, "fav192", 0);
			break;
		case 193:
			sp.spAdd_int(LandGame.this, "fav193", 0);
			break;
		case 194:
			sp.spAdd_int(LandGame.this, "fav194", 0);
			break;
		case 195:
			sp.spAdd_int(LandGame.this, "fav195", 0);
			break;
		case 196:
			sp.spAdd_int(LandGame.this, "fav196", 0);
			break;
		case 197:
			sp.spAdd_int(LandGame.this, "fav197", 0);
			break;
		case 198:
			sp.spAdd_int(LandGame.this, "fav198", 0);
			break;
		case 199:
			sp.spAdd_int(LandGame.this, "fav199", 0);
			break;
		case 200:
			sp.spAdd_int(LandGame.this, "fav200", 0);
			break;
		case 201:
			sp.spAdd_int(LandGame.this, "fav201", 0);
			break;
		case 202:
			sp.spAdd_int(LandGame.this, "fav202", 0);
			break;
		case 203:
			sp.spAdd_int(LandGame.this, "fav203", 0);
			break;
		case 204:
			sp.spAdd_int(LandGame.this, "fav204", 0);
			break;
		case 205:
			sp.spAdd_int(LandGame.this, "fav205", 0);
			break;
		case 206:
			sp.spAdd_int(LandGame.this, "fav206", 0);
			break;
		case 207:
			sp.spAdd_int(LandGame.this, "fav207", 0);
			break;
		case 208:
			sp.spAdd_int(LandGame.this, "fav208", 0);
			break;
		case 209:
			sp.spAdd_int(LandGame.this, "fav209", 0);
			break;
		case 210:
			sp.spAdd_int(LandGame.this, "fav210", 0);
			break;
		case 211:
			sp.spAdd_int(LandGame.this, "fav211", 0);
			break;
		case 212:
			sp.spAdd_int(LandGame.this, "fav212", 0);
			break;
		case 213:
			sp.spAdd_int(LandGame.this, "fav213", 0);
			break;
		case 214:
			sp.spAdd_int(LandGame.this, "fav214", 0);
			break;
		case 215:
			sp.spAdd_int(LandGame.this, "fav215", 0);
			break;
		case 216:
			sp.spAdd_int(LandGame.this, "fav216", 0);
			break;
		case 217:
			sp.spAdd_int(LandGame.this, "fav217", 0);
			break;
		case 218:
			sp.spAdd_int(LandGame.this, "fav218", 0);
			break;
		case 219:
			sp.spAdd_int(LandGame.this, "fav219", 0);
			break;
		case 220:
			sp.spAdd_int(LandGame.this, "fav220", 0);
			break;
		case 221:
			sp.spAdd_int(LandGame.this, "fav221", 0);
			break;
		case 222:
			sp.spAdd_int(LandGame.this, "fav222", 0);
			break;
		case 223:
			sp.spAdd_int(LandGame.this, "fav223", 0);
			break;
		case 224:
			sp.spAdd_int(LandGame.this, "fav224", 0);
			break;
		case 225:
			sp.spAdd_int(LandGame.this, "fav225", 0);
			break;
		case 226:
			sp.spAdd_int(LandGame.this, "fav226", 0);
			break;
		case 227:
			sp.spAdd_int(LandGame.this, "fav227", 0);
			break;
		case 228:
			sp.spAdd_int(LandGame.this, "fav228", 0);
			break;
		case 229:
			sp.spAdd_int(LandGame.this, "fav229", 0);
			break;
		case 230:
			sp.spAdd_int(LandGame.this, "fav230", 0);
			break;
		case 231:
			sp.spAdd_int(LandGame.this, "fav231", 0);
			break;
		case 232:
			sp.spAdd_int(LandGame.this, "fav232", 0);
			break;
		case 233:
			sp.spAdd_int(LandGame.this, "fav233", 0);
			break;
		case 234:
			sp.spAdd_int(LandGame.this, "fav234", 0);
			break;
		case 235:
			sp.spAdd_int(LandGame.this, "fav235", 0);
			break;
		case 236:
			sp.spAdd_int(LandGame.this, "fav236", 0);
			break;
		case 237:
			sp.spAdd_int(LandGame.this, "fav237", 0);
			break;
		case 238:
			sp.spAdd_int(LandGame.this, "fav238", 0);
			break;
		case 239:
			sp.spAdd_int(LandGame.this, "fav239", 0);
			break;
		case 240:
			sp.spAdd_int(LandGame.this, "fav240", 0);
			break;

		case 241:
			sp.spAdd_int(LandGame.this, "fav241", 0);
			break;
		case 242:
			sp.spAdd_int(LandGame.this, "fav242", 0);
			break;
		case 243:
			sp.spAdd_int(LandGame.this, "fav243", 0);
			break;
		case 244:
			sp.spAdd_int(LandGame.this, "fav244", 0);
			break;
		case 245:
			sp.spAdd_int(LandGame.this, "fav245", 0);
			break;
		case 246:
			sp.spAdd_int(LandGame.this, "fav246", 0);
			break;
		case 247:
			sp.spAdd_int(LandGame.this, "fav247", 0);
			break;
		case 248:
			sp.spAdd_int(LandGame.this, "fav248", 0);
			break;
		case 249:
			sp.spAdd_int(LandGame.this, "fav249", 0);
			break;
		case 250:
			sp.spAdd_int(LandGame.this, "fav250", 0);
			break;
		case 251:
			sp.spAdd_int(LandGame.this, "fav251", 0);
			break;
		case 252:
			sp.spAdd_int(LandGame.this, "fav252", 0);
			break;
		case 253:
			sp.spAdd_int(LandGame.this, "fav253", 0);
			break;
		case 254:
			sp.spAdd_int(LandGame.this, "fav254", 0);
			break;
		case 255:
			sp.spAdd_int(LandGame.this, "fav255", 0);
			break;
		case 256:
			sp.spAdd_int(LandGame.this, "fav256", 0);
			break;
		case 257:
			sp.spAdd_int(LandGame.this, "fav257", 0);
			break;
		case 258:
			sp.spAdd_int(LandGame.this, "fav258", 0);
			break;
		case 259:
			sp.spAdd_int(LandGame.this, "fav259", 0);
			break;
		case 260:
			sp.spAdd_int(LandGame.this, "fav260", 0);
			break;
		case 261:
			sp.spAdd_int(LandGame.this, "fav261", 0);
			break;
		case 262:
			sp.spAdd_int(LandGame.this, "fav262", 0);
			break;
		case 263:
			sp.spAdd_int(LandGame.this, "fav263", 0);
			break;
		case 264:
			sp.spAdd_int(LandGame.this, "fav264", 0);
			break;
		case 265:
			sp.spAdd_int(LandGame.this, "fav265", 0);
			break;
		case 266:
			sp.spAdd_int(LandGame.this, "fav266", 0);
			break;
		case 267:
			sp.spAdd_int(LandGame.this, "fav267", 0);
			break;
		case 268:
			sp.spAdd_int(LandGame.this, "fav268", 0);
			break;
		case 269:
			sp.spAdd_int(LandGame.this, "fav269", 0);
			break;
		case 270:
			sp.spAdd_int(LandGame.this, "fav270", 0);
			break;
		case 271:
			sp.spAdd_int(LandGame.this, "fav271", 0);
			break;
		case 272:
			sp.spAdd_int(LandGame.this, "fav272", 0);
			break;
		case 273:
			sp.spAdd_int(LandGame.this, "fav273", 0);
			break;
		case 274:
			sp.spAdd_int(LandGame.this, "fav274", 0);
			break;
		case 275:
			sp.spAdd_int(LandGame.this, "fav275", 0);
			break;
		case 276:
			sp.spAdd_int(LandGame.this, "fav276", 0);
			break;
		case 277:
			sp.spAdd_int(LandGame.this, "fav277", 0);
			break;
		case 278:
			sp.spAdd_int(LandGame.this, "fav278", 0);
			break;
		case 279:
			sp.spAdd_int(LandGame.this, "fav279", 0);
			break;
		case 280:
			sp.spAdd_int(LandGame.this, "fav280", 0);
			break;

		case 281:
			sp.spAdd_int(LandGame.this, "fav281", 0);
			break;
		case 282:
			sp.spAdd_int(LandGame.this, "fav282", 0);
			break;
		case 283:
			sp.spAdd_int(LandGame.this, "fav283", 0);
			break;
		case 284:
			sp.spAdd_int(LandGame.this, "fav284", 0);
			break;
		case 285:
			sp.spAdd_int(LandGame.this, "fav285", 0);
			break;
		case 286:
			sp.spAdd_int(LandGame.this, "fav286", 0);
			break;
		case 287:
			sp.spAdd_int(LandGame.this, "fav287", 0);
			break;
		case 288:
			sp.spAdd_int(LandGame.this, "fav288", 0);
			break;
		case 289:
			sp.spAdd_int(LandGame.this, "fav289", 0);
			break;
		case 290:
			sp.spAdd_int(LandGame.this, "fav290", 0);
			break;









                          }

            }

    }



/**
 * Opens the fixed banner link with ACTION_VIEW through the tapped view's context. Its public
 * (View) signature fits a layout onClick attribute.
 */
public void onAdsGifClick(View v)
{
Intent i = new Intent(Intent.ACTION_VIEW,Uri.parse("https://promo.example/?utm_source=app_banner&utm_medium=banner&utm_campaign=gift")); // open Link banner
v.getContext().startActivity(i);
}

}
