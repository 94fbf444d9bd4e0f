/*
 * Runs one web game full screen inside an AdvancedWebView, while a small arithmetic quiz fills the
 * loading screen and pays one coin per correct answer. onCreate configures the web view, schedules
 * the page loads, starts the loading counter through start_progress and records the game in a
 * three-slot recommendation rotation. The quiz then cycles through create_mini_game, onClick and
 * collect_coin on the UI thread. A worker thread and the UI thread share the progress field. The
 * page reports scores through the WebAppInterface bridge, and its count of score messages decides
 * when app.show_ads runs again.
 */
package com.zennetia.gamebox;

import android.animation.ValueAnimator;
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
import java.util.Random;

import org.json.JSONObject;

/**
 * The activity is its own listener in two roles. As AdvancedWebView.Listener it receives page
 * events from mWebView through setListener. As View.OnClickListener it serves every button
 * registered in onCreate and dispatches on the view id in onClick. Everything it reads about the
 * current game comes from the static MainActivity.list, so that object must be set before this
 * activity starts; onCreate dereferences it straight away.
 */
public class PortGame extends AppCompatActivity implements AdvancedWebView.Listener, View.OnClickListener {

    /*===global var===*/
    private AdvancedWebView mWebView;
    /**
     * Overlay that covers the game while it loads. The progress updates in start_progress hide it
     * once the counter reaches 100, and the refresh button makes it visible again before
     * restarting the counter.
     */
    private RelativeLayout back;
    /**
     * Toolbar images. click_fav also displays the favourite state of the current game by swapping
     * its background between star_on and star_off, both in onCreate and in click_fav.
     */
    private ImageView click_home, click_refresh, click_fav, click_discord;
    /**
     * Container of the quiz question and its four answer buttons. It stays hidden until the quiz
     * timer finishes, and refresh sets it to GONE again while loading restarts.
     */
    private LinearLayout panel_math;
    /**
     * Shows the current question text. create_mini_game replaces it for every new question, for
     * example "4 + 7" or "47 ⬜ 63".
     */
    private TextView txt_question;
    /**
     * btn_a1 to btn_a4 map in order to choices[0] to choices[3]. In comparison questions they show
     * >, <, = and ? instead of numbers. btn_tutorial pulses through anim while a tutorial link
     * exists and is hidden otherwise.
     */
    private Button btn_a1, btn_a2, btn_a3, btn_a4, btn_tutorial;
    /**
     * Plays one of the json_loading animations, picked at random, until the quiz panel takes its
     * place; refresh shows it again.
     */
    LottieAnimationView animation_view;
    /**
     * Coin sound built once in onCreate and started each time a flying coin lands in collect_coin.
     */
    private MediaPlayer M_coin;
    /**
     * Dialog field of the activity; no dialog is created by the methods shown here.
     */
    private AlertDialog alertDialog;
    /**
     * Loading progress bar that mirrors the progress counter; start_progress resets it to 0 and
     * the posted updates advance it one step at a time.
     */
    ProgressBar game_spin;
    /**
     * Timer that reveals the quiz. It is kept in a field so the progress loop and the refresh
     * button can fire its onFinish early and then cancel it. Each call to start_progress replaces
     * it with a new timer.
     */
    CountDownTimer t_ok;
    /**
     * Application object cast to AppController. The code here uses it for the app-wide music
     * paused in onCreate, the click_ok sound, the more_app screen and the show_ads call.
     */
    AppController app;
    /**
     * Animator restarted after each landed coin; any previous instance is cancelled first, so at
     * most one of these runs at a time.
     */
    ValueAnimator anim_coin;
    /**
     * Infinite pulse of the tutorial button. It stays null when the game has no tutorial link,
     * which is why onDestroy checks it before cancelling.
     */
    ValueAnimator anim;
    /*===Global var===*/

    int[] choices = new int[4];
    /**
     * Loading counter from 0 to 100. The worker thread in start_progress writes it, and the
     * runnables it posts to handler read it. Each runnable sees the value the field holds when it
     * runs, which can be ahead of the value at the time it was posted.
     */
    private int progress = 0;
    /**
     * Created while the activity object is constructed on the main thread, so runnables posted to
     * it run on the UI thread and may touch views.
     */
    private Handler handler = new Handler();

    /**
     * Question kind from 1 to 4, chosen by create_mini_game: 1 is addition, 2 subtraction, 3 the
     * next number of a sequence and 4 a comparison. onClick tests it with <= 3 to tell value
     * questions from comparisons.
     */
    int random_type;
    /**
     * Coins collected in this session. collect_coin adds one for each landed coin and refresh sets
     * it back to 0.
     */
    int score = 0;
    /**
     * Count of ACTION_SCORE messages received since the bridge last triggered an ad. It is reset
     * to 0 once it passes 3, so it stays between 0 and 3 while ads are enabled.
     */
    int show_ads = 0;
    /**
     * Correct value of the current question. After a correct tap it becomes 10000000, which no
     * choice can equal because choices stay within -89 to 89. Further taps before the next
     * question therefore count as wrong and cannot pay a second coin for the same question.
     */
    int answer;

    /**
     * Pieces of the string that DateDifferent.main returns for the time_monster value and the
     * current time, split at each colon. onCreate fills it once.
     */
    String[] separated;

    /**
     * Raw resource ids of the 20 loading animations; onCreate picks one slot at random. Slots 0 to
     * 15 hold l1 to l16, and slots 16 to 19 hold l18 to l21.
     */
    int[] json_loading = new int[20];

    /**
     * Sets up the screen in a fixed order: views, loading animation, listeners, favourite star,
     * web view settings and clients, page loads, loading counter, recommendation slots and finally
     * the ad call. The recommendation block can return early. That skips the last two ad lines, so
     * code added at the end of this method does not run on every launch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or every lookup would return null.
        setContentView(R.layout.activity_port);
        // Hides the status bar for this activity only; the flag is set on this window right after
        // the content view is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        mWebView = findViewById(R.id.webview);
        back = findViewById(R.id.back);

        // The cast requires the application class to be AppController. Its music is paused for as
        // long as a game runs, and nothing in this class resumes it.
        app = (AppController) getApplication();
        app.music.pause();

        // The table must be complete before the random pick below, which draws an index from its
        // length.
        json_loading[0] = R.raw.l1;
        json_loading[1] = R.raw.l2;
        json_loading[2] = R.raw.l3;
        json_loading[3] = R.raw.l4;
        json_loading[4] = R.raw.l5;
        json_loading[5] = R.raw.l6;
        json_loading[6] = R.raw.l7;
        json_loading[7] = R.raw.l8;
        json_loading[8] = R.raw.l9;
        json_loading[9] = R.raw.l10;
        json_loading[10] = R.raw.l11;
        json_loading[11] = R.raw.l12;
        json_loading[12] = R.raw.l13;
        json_loading[13] = R.raw.l14;
        json_loading[14] = R.raw.l15;
        json_loading[15] = R.raw.l16;
        json_loading[16] = R.raw.l18;
        json_loading[17] = R.raw.l19;
        json_loading[18] = R.raw.l20;
        json_loading[19] = R.raw.l21;

        click_home = findViewById(R.id.click_home);
        click_refresh = findViewById(R.id.click_refresh);
        click_fav = findViewById(R.id.click_fav);
        game_spin = findViewById(R.id.game_spin);

        // Initialize Animation View
        animation_view = findViewById(R.id.animation_view);
        // nextInt(20) yields 0 to 19, which covers every slot; for example, n = 16 plays
        // R.raw.l18.
        int n = new Random().nextInt(json_loading.length);
        animation_view.setAnimation(json_loading[n]);

        click_discord = findViewById(R.id.click_discord);
        panel_math = findViewById(R.id.panel_math);

        txt_question = findViewById(R.id.txt_question);
        btn_a1 = findViewById(R.id.btn_a1);
        btn_a2 = findViewById(R.id.btn_a2);
        btn_a3 = findViewById(R.id.btn_a3);
        btn_a4 = findViewById(R.id.btn_a4);
        btn_tutorial = findViewById(R.id.btn_tutorial);

        // The pulse and the visible button depend only on a non-empty tutorial link. getTutorial
        // must not return null here, because isEmpty is called on it directly.
        if (!MainActivity.list.getTutorial().isEmpty()) {
            // Scales from 1.0 to 1.09 over 1000 ms. REVERSE mode runs back down on alternate
            // repeats, so one grow-and-shrink cycle takes 2 s and the button never grows more than
            // 9% above its normal size.
            anim = ValueAnimator.ofFloat(1.0f, 1.09f);
            anim.setDuration(1000);
            anim.addUpdateListener(animation -> {
                float value = (Float) animation.getAnimatedValue();
                btn_tutorial.setScaleX(value);
                btn_tutorial.setScaleY(value);
            });
            anim.setRepeatCount(ValueAnimator.INFINITE);
            anim.setRepeatMode(ValueAnimator.REVERSE);
            anim.start();
        } else btn_tutorial.setVisibility(View.INVISIBLE);

        //==set Listener===
        click_home.setOnClickListener(this);
        // Every toolbar image and all the answer buttons share this activity's onClick, which
        // tells them apart by their ids.
        click_refresh.setOnClickListener(this);
        click_fav.setOnClickListener(this);
        click_discord.setOnClickListener(this);
        btn_a1.setOnClickListener(this);
        btn_a2.setOnClickListener(this);
        btn_a3.setOnClickListener(this);
        btn_a4.setOnClickListener(this);
        btn_tutorial.setOnClickListener(this);

        //== set sound ===
        M_coin = MediaPlayer.create(this, R.raw.coin);

        // === Update Favorites ===
        try {
            // Only a getfav value of 1 shows the filled star. Any exception while reading leaves
            // the background that the layout defines.
            if (MainActivity.list.getfav() == 1) {
                click_fav.setBackgroundResource(R.drawable.star_on);
            } else {
                click_fav.setBackgroundResource(R.drawable.star_off);
            }
        } catch (Exception e) {
        }

        //== Mark click for check ads ===
        MainActivity.click = 1;

        //==for WEB===
        mWebView.setListener(this, this);
        // With multiple-window support on, links that ask for a new window go through
        // onCreateWindow in the chrome client below instead of replacing the current page.
        mWebView.getSettings().setSupportMultipleWindows(true);
        // JavaScript is needed both by the game page and by the AndroidWebView bridge registered
        // below, which page scripts call.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setBackgroundColor(Color.BLACK);
        // DOM storage lets the page keep localStorage and sessionStorage data while it runs.
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        // Overview mode together with the wide viewport below scales a page's declared width down
        // to fit the view's width.
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);
        // LOAD_DEFAULT follows the page's HTTP cache headers, using cached copies while they are
        // valid and fetching otherwise.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.getSettings().setAllowFileAccessFromFileURLs(true);
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        // TEXT_AUTOSIZING lets the WebView enlarge small text blocks for readability.
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);

        // Renders the web view into a hardware layer, passing no Paint.
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // Page scripts see this object as window.AndroidWebView. Only its @JavascriptInterface
        // method onMessage can be called from JavaScript.
        mWebView.addJavascriptInterface(new WebAppInterface(this), "AndroidWebView");
        // setSafeBrowsingEnabled exists only from API 26 onward, so the call is guarded by the
        // version check to avoid failing on older devices.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mWebView.getSettings().setSafeBrowsingEnabled(false);
        }

        //==For video===
        mWebView.setWebChromeClient(new WebChromeClient(){
            // The WebView uses this bitmap as the placeholder for video elements that have no
            // poster of their own; it is decoded from resources on each call.
            @Override
            public Bitmap getDefaultVideoPoster() {
                Bitmap bm = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_delete_forever_white_24dp);
                return bm;
            }

            // Answers a page's request for a new window when multiple windows are supported.
            @Override
            public boolean onCreateWindow(WebView webview, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // The new view goes back through the WebViewTransport carried in resultMsg.obj.
                // sendToTarget tells the WebView that the window exists. This method does not add
                // the view to the layout.
                AdvancedWebView view = new AdvancedWebView(PortGame.this);
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(view);
                resultMsg.sendToTarget();
                // Returning true reports that a window was supplied. Returning false would tell
                // the WebView that the request was refused.
                return true;
            }
        });

        // Custom client for navigation and certificate errors. Its page-finished hook only logs
        // the address, and its page-started hook does nothing.
        mWebView.setWebViewClient(new WebViewClient() {
            // Uses the String form of the callback. For http and https addresses it loads them
            // into the same view and returns true. Any other scheme returns false, as does an
            // address with no scheme: getScheme then returns null, and the equalsIgnoreCase calls
            // on the literals simply return false for null.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String scheme = Uri.parse(url).getScheme();
                if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
                    // let the WebView apply its own navigation rules to other schemes
                    return false;
                }
                // Loading in the same view keeps links, including target links, inside the game
                // screen instead of handing them to another app.
                view.loadUrl(url);
                return true;
            }

            // Every certificate error is sent to error, which cancels the load. proceed is never
            // called, so a page with a bad certificate does not load.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                error(handler);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Logs every finished address under the tag urlgame:, which includes the repeated
                // loads scheduled below.
                Log.i("urlgame:", url);
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

        });

        // The page is requested three times. The first request is posted to the view's queue, so
        // it runs once the view is attached. The second comes after 1000 ms, and a reload follows
        // after 2000 ms. Each load reads getulink when it runs, so a change to MainActivity.list
        // in between changes the address.
        mWebView.post(() -> mWebView.loadUrl(MainActivity.list.getulink()));
        new Handler().postDelayed(() -> mWebView.post(() -> mWebView.loadUrl(MainActivity.list.getulink())), 1000);
        new Handler().postDelayed(() -> mWebView.post(() -> mWebView.reload()), 2000);

        // Format is day/month/year followed by 24-hour time, in the device's default locale. Both
        // this string and the time_monster value read through spRead_int's string counterpart go
        // to DateDifferent.main.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        String td = dateFormat.format(Calendar.getInstance().getTime());

        // split(":") on the returned text cuts it at every colon, so the number of pieces depends
        // on that text.
        separated = new DateDifferent().main(sp.spRead_string(this, "time_monster"), td).split(":");

        // Starts the quiz timer and the loading counter. It runs before the recommendation block,
        // so it happens even when that block returns early.
        start_progress();

        // Game ids below 10000 rotate through three slots, index_g1, index_g2 and index_g3. The
        // recommended value (0, 1 or 2) names the slot to fill next. Example: with recommended 0,
        // index_g2 = 7, index_g3 = 12 and id 5, slot g1 gets 5 and recommended becomes 1. A
        // following game with id 12 matches index_g3 and returns.
        if (MainActivity.list.getid() < 10000) {
            if (sp.spRead_int(this, "recommended") == 0) {
                // A game already held in one of the other two slots is not stored twice. This
                // return leaves onCreate, so the ad reset and the app.show_ads call at the end are
                // skipped for that launch.
                if (MainActivity.list.getid() == sp.spRead_int(this, "index_g2") || MainActivity.list.getid() == sp.spRead_int(this, "index_g3"))
                    return;

                // The counter is advanced before the slot is written, using two separate spAdd_int
                // calls with different keys.
                sp.spAdd_int(this, "recommended", 1);
                sp.spAdd_int(this, "index_g1", MainActivity.list.getid());
            } else if (sp.spRead_int(this, "recommended") == 1) {
                if (MainActivity.list.getid() == sp.spRead_int(this, "index_g1") || MainActivity.list.getid() == sp.spRead_int(this, "index_g3"))
                    return;

                sp.spAdd_int(this, "recommended", 2);
                sp.spAdd_int(this, "index_g2", MainActivity.list.getid());
            } else if (sp.spRead_int(this, "recommended") == 2) {
                if (MainActivity.list.getid() == sp.spRead_int(this, "index_g1") || MainActivity.list.getid() == sp.spRead_int(this, "index_g2"))
                    return;
                // After the third slot the counter wraps back to 0, so the oldest entry, index_g1,
                // is overwritten by the next new game.
                sp.spAdd_int(this, "recommended", 0);
                sp.spAdd_int(this, "index_g3", MainActivity.list.getid());
            }
        }

        MainActivity.show_ads = 0; // reset full ad for next time
        // Reached only when the recommendation block did not return. MainActivity.show_ads is
        // zeroed just before this call.
        app.show_ads(this);
    }


    /**
     * Wraps the base context with whatever LocaleHelper.onAttach returns before the activity
     * resolves any resources. It has to happen here because the base context is attached before
     * onCreate runs.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    /**
     * Called from onCreate and from refresh. It opens two paths to the quiz: the timer below, and
     * a worker thread that counts to 100 in 100 steps with 100 ms sleeps, about 10 s in all. When
     * the count reaches 100, the thread's posted update fires the timer's onFinish itself and
     * hides the back overlay.
     */
    void start_progress() {
        // The quiz of the loading screen: after 3 s the animation gives way to a first question.
        t_ok = new CountDownTimer(3000, 1000) {
            // The ticks carry no work; only the finish step changes the screen.
            public void onTick(long millisUntilFinished) {
            }

            // Swaps the loading animation for the quiz panel and builds a question. It can run
            // from the timer, from the progress loop and from refresh. Each run builds a fresh
            // question that replaces the one on screen.
            public void onFinish() {
                animation_view.setVisibility(View.INVISIBLE);
                panel_math.setVisibility(View.VISIBLE);
                create_mini_game();
            }
        }.start();
        // Resets the bar first and then seeds the shared counter from it, so progress starts at 0
        // on every call.
        game_spin.setProgress(0);   // Main Progress
        progress = game_spin.getProgress();

        // The loop runs off the UI thread and only changes the counter. Every view change is
        // posted to handler so it happens on the UI thread.
        new Thread(() -> {
            while (progress < 100) {
                progress++;
                // The lambda reads the progress field, not a copy, at the moment it runs on the UI
                // thread.
                handler.post(() -> {
                    game_spin.setProgress(progress);
                    // Any posted update that runs after the counter reaches 100 takes this branch,
                    // so the branch can run more than once.
                    if (progress >= 100) {
                        if (t_ok != null) {
                            // onFinish is called directly instead of waiting for the timer. cancel
                            // then stops the timer so it does not fire a second time later.
                            t_ok.onFinish();
                            t_ok.cancel();
                        }

                        // Hiding the overlay is what finally uncovers the web game underneath.
                        back.setVisibility(View.INVISIBLE);
                    }
                });
                // The 100 ms sleep sets the pace: 100 steps take about 10 s. An interrupt only
                // prints the stack trace, and the loop carries on with the next step.
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Forwards the resume to the web view; it is the counterpart of mWebView.onPause below.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    /**
     * Forwards the pause so the web view pauses together with the activity.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    /**
     * Destroys the web view after the activity's own teardown. The pulse animator is cancelled
     * too, because its infinite repeat would otherwise keep updating the tutorial button.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mWebView.destroy();
        if (anim != null) anim.cancel();
    }

    /**
     * When the page has history, back steps the web view back one page. Without history, the
     * default back handling runs and finish is called as well.
     */
    @Override
    public void onBackPressed() {
        if (!mWebView.canGoBack()) super.onBackPressed();
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Runs the default result handling and then passes every result on to the web view unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        mWebView.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Page-finished events from AdvancedWebView need no work here.
     */
    @Override
    public void onPageFinished(String url) {

    }

    /**
     * Any page error reported by AdvancedWebView ends the game screen. MainActivity.click becomes
     * 10 instead of the 1 set in onCreate, the web view is destroyed and the activity finishes.
     */
    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        MainActivity.click = 10;
        mWebView.destroy();
        finish();
    }

    /**
     * Downloads requested by the page are not started; the callback is empty.
     */
    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

    }

    /**
     * Empty: nothing happens for requests that AdvancedWebView reports through this callback.
     */
    @Override
    public void onExternalPageRequest(String url) {

    }

    /**
     * Page-started events from AdvancedWebView need no work here.
     */
    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }

    /**
     * Takes the SslErrorHandler passed to onReceivedSslError. The WebView waits for either cancel
     * or proceed on that handler, and this method calls cancel.
     */
    public void error(final SslErrorHandler handler) {
        // reject pages with certificate errors
        handler.cancel();
    }

    public class WebAppInterface {
        /**
         * Context given at construction; onMessage uses PortGame.this directly rather than this
         * field.
         */
        Context mContext;

        /** Instantiate the interface and set the context */
        WebAppInterface(Context c) {
            // Holds the activity passed in by onCreate.
            mContext = c;
        }

        // Recive message from web
        @JavascriptInterface
        public void onMessage(String message) {
            // Expects JSON such as {"type":"ACTION_SCORE","payload":{"score":"12.5"}}, and only
            // the ACTION_SCORE type is acted on. getString turns a number into text, so "score":12
            // also works and is passed on as 12.0f. Malformed JSON, a missing key or a non-numeric
            // score throws, and the empty catch drops the message.
            try {
                JSONObject responseObject = new JSONObject(message);
                // Every parsed message is logged at error level under a fixed tag before its type
                // is checked.
                Log.e("ssssssssss",  String.valueOf(responseObject));
                if(responseObject.getString("type").equals("ACTION_SCORE")) {
                    Log.e("ssssssssss",   String.valueOf(responseObject.getJSONObject("payload")));
                    // The score reaches MainActivity.DuelSetScore before the ad counter changes. A
                    // message that fails while parsing the score therefore leaves show_ads where
                    // it was.
                    MainActivity.DuelSetScore(PortGame.this , Float.parseFloat(responseObject.getJSONObject("payload").getString("score")));
                    show_ads++;
                    // Unless spRead_int returns 1 for the ads key, every fourth score message
                    // triggers an ad. Counts 1, 2 and 3 do nothing; the 4th passes > 3, is reset
                    // to 0 and calls app.show_ads. When the value is 1, the count keeps rising and
                    // no ad is requested from here.
                    if(sp.spRead_int(PortGame.this , "ads") != 1) {
                        if (show_ads > 3) {
                            show_ads = 0;
                            MainActivity.show_ads = 0; // reset full ad for next time
                            PortGame.this.app.show_ads(PortGame.this);
                        }
                    }
                }


            } catch (Exception e) {
            }
        }
    }


    /**
     * Dispatches on the id of the tapped view, and each branch handles one button. The answer
     * branches share one rule: a tap must first match choices[i] == answer, and then random_type
     * decides whether that match alone is enough.
     */
    @Override
    public void onClick(View view) {
        if(R.id.click_home== view.getId()){ // click home
            // Closes the game screen; onDestroy then destroys the web view.
            finish();
        }else if(R.id.click_refresh== view.getId()){ // click refresh
            // Fires any pending timer now and then cancels it. The views are then put back into
            // the loading state, so the visibility changes made by onFinish are undone at once.
            // start_progress then begins a new timer and counter.
            if (t_ok != null) {
                t_ok.onFinish();
                t_ok.cancel();
            }
            score = 0;
            animation_view.setVisibility(View.VISIBLE); // Show animation again when refreshing
            panel_math.setVisibility(View.GONE);
            back.setVisibility(View.VISIBLE);
            start_progress();
            // The reload is posted to the view's queue, so it runs after this click handler
            // returns.
            mWebView.post(() -> mWebView.reload());

        }else if( R.id.click_fav== view.getId()){ // click favorite
            click_fav();
        }else if( R.id.action_store== view.getId()){ // open store

            // CLEAR_TOP together with SINGLE_TOP reuses a StoreActivity already in the task,
            // closing the activities above it, instead of creating a second copy.
            Intent i = new Intent(this, StoreActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            PortGame.this.startActivity(i);
        }else if( R.id.click_discord== view.getId()){ // click more apps
            // Plays the shared click sound before opening the more-apps screen through
            // AppController.
            app.click_ok.start();
            app.more_app(this);
        }else if(R.id.btn_a1== view.getId()){
            // For value questions (random_type 1 to 3), a matching choice alone is correct. In
            // comparisons every slot equals answer, so the sign decides: btn_a1 shows >, and it is
            // correct when answer > 0, for example 63 ⬜ 47 with answer 16.
            if(choices[0]==answer) {
                if(random_type<=3) {
                    // Sentinel set before the coin flies, so another tap during the 250 ms flight
                    // cannot match any choice.
                    answer = 10000000;
                    btn_a1.setBackgroundColor(Color.parseColor("#4CAF50"));
                    // collect_coin builds the next question only when the coin lands, so the
                    // correct colour stays visible during the flight.
                    collect_coin();
                }else{
                    if(answer>0){
                        answer = 10000000;
                        btn_a1.setBackgroundColor(Color.parseColor("#4CAF50"));
                        collect_coin();
                    }else {
                        btn_a1.setBackgroundColor(Color.parseColor("#E91E63"));
                        // A wrong tap shows the wrong colour for 500 ms before a new question
                        // appears. Each tap within that time schedules one more create_mini_game.
                        new Handler().postDelayed(() -> create_mini_game(), 500);
                    }
                }
            }else {
                btn_a1.setBackgroundColor(Color.parseColor("#E91E63"));
                new Handler().postDelayed(() -> create_mini_game(), 500);
            }

        }else if(R.id.btn_a2== view.getId()){
            // btn_a2 shows < in comparisons and is correct when answer < 0. For example, 47 ⬜ 63
            // gives answer -16.
            if(choices[1]==answer) {
                if (random_type <= 3) {
                    answer = 10000000;
                    btn_a2.setBackgroundColor(Color.parseColor("#4CAF50"));
                    collect_coin();
                } else {
                    if(answer<0) {
                        answer = 10000000;
                        btn_a2.setBackgroundColor(Color.parseColor("#4CAF50"));
                        collect_coin();
                    }else {
                        btn_a2.setBackgroundColor(Color.parseColor("#E91E63"));
                        new Handler().postDelayed(() -> create_mini_game(), 500);
                    }
                }
            }else {
                btn_a2.setBackgroundColor(Color.parseColor("#E91E63"));
                new Handler().postDelayed(() -> create_mini_game(), 500);
            }

        }else if(R.id.btn_a3== view.getId()){
            // btn_a3 shows = in comparisons and is correct only when answer is 0, that is when x2
            // equals y2. With both drawn from 10 to 99, that happens once in 90 questions on
            // average.
            if(choices[2]==answer) {
                if(random_type<=3) {
                    answer = 10000000;
                    btn_a3.setBackgroundColor(Color.parseColor("#4CAF50"));
                    collect_coin();
                }else {
                    if(answer==0){
                        answer = 10000000;
                        btn_a3.setBackgroundColor(Color.parseColor("#4CAF50"));
                        collect_coin();
                    }else{
                        btn_a3.setBackgroundColor(Color.parseColor("#E91E63"));
                        new Handler().postDelayed(() -> create_mini_game(), 500);
                    }
                }
            }else {
                btn_a3.setBackgroundColor(Color.parseColor("#E91E63"));
                new Handler().postDelayed(() -> create_mini_game(), 500);
            }

        }else if(R.id.btn_a4== view.getId()){
            // In comparisons btn_a4 shows ?. Since choices[3] equals answer in every comparison, a
            // tap there moves to a new question after 500 ms, with no colour change and no coin.
            if(choices[3]==answer) {
                if(random_type<=3) {
                    answer = 10000000;
                    btn_a4.setBackgroundColor(Color.parseColor("#4CAF50"));
                    collect_coin();
                }else {
                    new Handler().postDelayed(() -> create_mini_game(), 500);
                }
            }else {
                btn_a4.setBackgroundColor(Color.parseColor("#E91E63"));
                new Handler().postDelayed(() -> create_mini_game(), 500);
            }

        } else if (R.id.btn_tutorial == view.getId()) {
            // Checks the link again before opening it with ACTION_VIEW. If no app can handle it,
            // the ActivityNotFoundException is ignored and nothing happens.
            if (!MainActivity.list.getTutorial().isEmpty()) {
                app.click_ok.start();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MainActivity.list.getTutorial())));
                } catch (ActivityNotFoundException ignored) {
                }
            }
        }
    }

    /**
     * Resets all four buttons to the neutral colour, draws a new question into random_type, answer
     * and txt_question, and then fills choices and the button labels. It is called by the quiz
     * timer, after a coin lands, and 500 ms after a wrong or skipped answer.
     */
    void create_mini_game(){
        btn_a1.setBackgroundColor(Color.parseColor("#0997D1"));
        btn_a2.setBackgroundColor(Color.parseColor("#0997D1"));
        btn_a3.setBackgroundColor(Color.parseColor("#0997D1"));
        btn_a4.setBackgroundColor(Color.parseColor("#0997D1"));

        // x, y and z range from 1 to 9, hid_number from 10 to 14, and x2 and y2 from 10 to 99,
        // because nextInt(n) + k gives k to n + k - 1. Each value comes from a fresh Random.
        int x = new Random().nextInt(9)+1;
        int y = new Random().nextInt(9)+1;
        int z = new Random().nextInt(9)+1;
        int hid_number = new Random().nextInt(5)+10;
        int x2 = new Random().nextInt(90)+10;
        int y2 = new Random().nextInt(90)+10;

        Random rand = new Random();
        int randomElementIndex;

        // Each of the four kinds has an equal chance.
        random_type = new Random().nextInt(4)+1;
        if(random_type ==1){
            // The sum ranges from 2 to 18.
            answer = x + y; // add
            txt_question.setText(x+" + "+y);
        }else if(random_type ==2){
            // The difference can be negative, from -8 to 8, and is shown and offered as a signed
            // number.
            answer = x - y; // minus
            txt_question.setText(x+" - "+y);
        }else if(random_type ==3){
            // The text shows z and hid_number as the first two terms of a sequence with an even
            // step, and answer is the third term: hid_number + (hid_number - z). For example, z =
            // 3 and hid_number = 12 show "3 , 12 , ...." and give answer 21.
            answer = -z+hid_number+hid_number; // hidden number
            txt_question.setText(z+" , "+hid_number+" , ....");
        }else{
            // Only the sign of x2 - y2 matters. onClick reads it to decide which of >, < or = is
            // correct; the answer ranges from -89 to 89.
            answer = x2 - y2; // > = <
            txt_question.setText(x2+" ⬜ "+y2);
        }

        // Shuffles by drawing slot numbers 0 to 3 until all four are used, and the number of slots
        // already filled picks the value. For value questions the draws give answer+2, answer-3,
        // answer and answer+5, so exactly one slot is correct and the four labels differ. Example:
        // answer 21 with draws 2, 0, 3, 1 gives choices [18, 26, 23, 21].
        ArrayList<Integer> used = new ArrayList<>();
        while (used.size() < 4) {
            // A slot that was already drawn is drawn again, so the loop ends only once four
            // different slots are filled.
            randomElementIndex = rand.nextInt(4);
            if (!used.contains(randomElementIndex)) {
                if(used.size()==0) {
                    if (random_type <= 3) {
                        choices[randomElementIndex] = answer + 2;
                    } else {
                        // Comparisons put answer into every slot, so in that mode choices alone
                        // cannot mark a button as wrong.
                        choices[randomElementIndex] = answer;
                    }
                }else if(used.size()==1){
                    if(random_type <=3) {
                        choices[randomElementIndex] = answer - 3;
                    }else{
                        choices[randomElementIndex] = answer;
                    }
                }else if(used.size()==2){
                    choices[randomElementIndex] = answer;
                }else if(used.size()==3){
                    if(random_type <=3) {
                        choices[randomElementIndex] = answer + 5;
                    }else{
                        choices[randomElementIndex] = answer;
                    }
                }
                used.add(randomElementIndex);
            }
        }

        // Value questions label each button with its choice, so the button text and choices[i]
        // stay in step.
        if (random_type <= 3) {
            btn_a1.setText(choices[0] + "");
            btn_a2.setText(choices[1] + "");
            btn_a3.setText(choices[2] + "");
            btn_a4.setText(choices[3] + "");
        } else {
            // Comparison labels are fixed; their meaning lives in the sign tests in onClick.
            btn_a1.setText(">");
            btn_a2.setText("<");
            btn_a3.setText("=");
            btn_a4.setText("?");
        }
    }

    /**
     * Flies a coin image from the centre of RelativeLayout01 toward the top left over 250 ms. When
     * it lands, the image is removed, the coin sound plays, score and the score_leader and coin
     * values go up by one, and the next question is built.
     */
    private void collect_coin() {
        ImageView loader = new ImageView(this);
        loader.setImageResource(R.drawable.coin);

        // w and h come from DisplayMetrics.get_w and get_h. The coin is a square of w/14, for
        // example 77 px when w = 1080.
        final int w = DisplayMetrics.get_w(this);
        final int h = DisplayMetrics.get_h(this);
        RelativeLayout rl = findViewById(R.id.RelativeLayout01);

        RelativeLayout.LayoutParams lprams = new RelativeLayout.LayoutParams(w/14, w/14);
        // CENTER_IN_PARENT places the coin at the centre of the layout. The view has not been laid
        // out yet, so getX and getY below still return 0.
        lprams.addRule(RelativeLayout.CENTER_IN_PARENT);
        loader.setLayoutParams(lprams);
        rl.addView(loader, lprams);

        // TranslateAnimation values are offsets from the view's laid-out position. Multiplying
        // before dividing keeps the fraction: w = 1080 and h = 1920 give -496 and -912, which
        // moves the centred coin left by 46% of w and up by 47.5% of h.
        Animation animation = new TranslateAnimation(loader.getX(), w*-92/200,  loader.getY(),  h*-95/200);
        animation.setDuration(250);
        // fillAfter keeps the coin drawn at its end point until onAnimationEnd removes it.
        animation.setFillAfter(true);
        animation.setRepeatCount(0);
        loader.startAnimation(animation);

        // The listener is attached after startAnimation. That still works, because the animation
        // only starts on the next drawn frame.
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {}
            public void onAnimationRepeat(Animation animation) {}
            public void onAnimationEnd(Animation animation) {

                // Removing the view frees the layout of one coin per correct answer, so repeated
                // answers do not pile up images.
                rl.removeView(loader);

                // Starts the sound prepared in onCreate; all landings share this single player.
                M_coin.start();
                score++;

                // Each counter is read through spRead_int and written back one higher through
                // spAdd_int, once per landed coin.
                sp.spAdd_int(PortGame.this, "score_leader", sp.spRead_int(PortGame.this, "score_leader") + 1);

                // Up coin
                sp.spAdd_int(PortGame.this, "coin", sp.spRead_int(PortGame.this,"coin") + 1);

                // Cancels any previous run before a new one replaces it.
                if(anim_coin != null) anim_coin.cancel();
                anim_coin = ValueAnimator.ofFloat(0.4f, 1f);
                anim_coin.setDuration(400);
                // The update listener is empty, so this 400 ms run from 0.4 to 1 changes no view.
                anim_coin.addUpdateListener(animation1 -> {
                });
                anim_coin.setRepeatCount(0);
                anim_coin.setRepeatMode(ValueAnimator.RESTART);
                anim_coin.start();

                // Create a new question
                create_mini_game();
            }
        });
    }

    /**
     * Toggles the current game's favourite flag: 0 becomes 1, and any other value becomes 0. The
     * star background, MainActivity.list.setfav and the fav entry change together, so onCreate
     * shows the same state the next time.
     */
    private void click_fav() {
        if (MainActivity.list.getfav() == 0) {
            click_fav.setBackgroundResource(R.drawable.star_on);
            MainActivity.list.setfav(1);
            // Each case passes the key fav followed by the id, so id 57 calls spAdd_int with fav57
            // and 1. Only ids 1 to 290 have a case. Any other id changes the star and the
            // in-memory flag, but no spAdd_int call is made.
            switch (MainActivity.list.getid()) {
                case 1:
                    sp.spAdd_int(this, "fav1", 1);
                    break;
                case 2:
                    sp.spAdd_int(this, "fav2", 1);
                    break;
                case 3:
                    sp.spAdd_int(this, "fav3", 1);
                    break;
                case 4:
                    sp.spAdd_int(this, "fav4", 1);
                    break;
                case 5:
                    sp.spAdd_int(this, "fav5", 1);
                    break;
                case 6:
                    sp.spAdd_int(this, "fav6", 1);
                    break;
                case 7:
                    sp.spAdd_int(this, "fav7", 1);
                    break;
                case 8:
                    sp.spAdd_int(this, "fav8", 1);
                    break;
                case 9:
                    sp.spAdd_int(this, "fav9", 1);
                    break;
                case 10:
                    sp.spAdd_int(this, "fav10", 1);
                    break;
                case 11:
                    sp.spAdd_int(this, "fav11", 1);
                    break;
                case 12:
                    sp.spAdd_int(this, "fav12", 1);
                    break;
                case 13:
                    sp.spAdd_int(this, "fav13", 1);
                    break;
                case 14:
                    sp.spAdd_int(this, "fav14", 1);
                    break;
                case 15:
                    sp.spAdd_int(this, "fav15", 1);
                    break;
                case 16:
                    sp.spAdd_int(this, "fav16", 1);
                    break;
                case 17:
                    sp.spAdd_int(this, "fav17", 1);
                    break;
                case 18:
                    sp.spAdd_int(this, "fav18", 1);
                    break;
                case 19:
                    sp.spAdd_int(this, "fav19", 1);
                    break;
                case 20:
                    sp.spAdd_int(this, "fav20", 1);
                    break;
                case 21:
                    sp.spAdd_int(this, "fav21", 1);
                    break;
                case 22:
                    sp.spAdd_int(this, "fav22", 1);
                    break;
                case 23:
                    sp.spAdd_int(this, "fav23", 1);
                    break;
                case 24:
                    sp.spAdd_int(this, "fav24", 1);
                    break;
                case 25:
                    sp.spAdd_int(this, "fav25", 1);
                    break;
                case 26:
                    sp.spAdd_int(this, "fav26", 1);
                    break;
                case 27:
                    sp.spAdd_int(this, "fav27", 1);
                    break;
                case 28:
                    sp.spAdd_int(this, "fav28", 1);
                    break;
                case 29:
                    sp.spAdd_int(this, "fav29", 1);
                    break;
                case 30:
                    sp.spAdd_int(this, "fav30", 1);
                    break;
                case 31:
                    sp.spAdd_int(this, "fav31", 1);
                    break;
                case 32:
                    sp.spAdd_int(this, "fav32", 1);
                    break;
                case 33:
                    sp.spAdd_int(this, "fav33", 1);
                    break;
                case 34:
                    sp.spAdd_int(this, "fav34", 1);
                    break;
                case 35:
                    sp.spAdd_int(this, "fav35", 1);
                    break;
                case 36:
                    sp.spAdd_int(this, "fav36", 1);
                    break;
                case 37:
                    sp.spAdd_int(this, "fav37", 1);
                    break;
                case 38:
                    sp.spAdd_int(this, "fav38", 1);
                    break;
                case 39:
                    sp.spAdd_int(this, "fav39", 1);
                    break;
                case 40:
                    sp.spAdd_int(this, "fav40", 1);
                    break;
                case 41:
                    sp.spAdd_int(this, "fav41", 1);
                    break;
                case 42:
                    sp.spAdd_int(this, "fav42", 1);
                    break;
                case 43:
                    sp.spAdd_int(this, "fav43", 1);
                    break;
                case 44:
                    sp.spAdd_int(this, "fav44", 1);
                    break;
                case 45:
                    sp.spAdd_int(this, "fav45", 1);
                    break;
                case 46:
                    sp.spAdd_int(this, "fav46", 1);
                    break;
                case 47:
                    sp.spAdd_int(this, "fav47", 1);
                    break;
                case 48:
                    sp.spAdd_int(this, "fav48", 1);
                    break;
                case 49:
                    sp.spAdd_int(this, "fav49", 1);
                    break;
                case 50:
                    sp.spAdd_int(this, "fav50", 1);
                    break;
                case 51:
                    sp.spAdd_int(this, "fav51", 1);
                    break;
                case 52:
                    sp.spAdd_int(this, "fav52", 1);
                    break;
                case 53:
                    sp.spAdd_int(this, "fav53", 1);
                    break;
                case 54:
                    sp.spAdd_int(this, "fav54", 1);
                    break;
                case 55:
                    sp.spAdd_int(this, "fav55", 1);
                    break;
                case 56:
                    sp.spAdd_int(this, "fav56", 1);
                    break;
                case 57:
                    sp.spAdd_int(this, "fav57", 1);
                    break;
                case 58:
                    sp.spAdd_int(this, "fav58", 1);
                    break;
                case 59:
                    sp.spAdd_int(this, "fav59", 1);
                    break;
                case 60:
                    sp.spAdd_int(this, "fav60", 1);
                    break;
                case 61:
                    sp.spAdd_int(this, "fav61", 1);
                    break;
                case 62:
                    sp.spAdd_int(this, "fav62", 1);
                    break;
                case 63:
                    sp.spAdd_int(this, "fav63", 1);
                    break;
                case 64:
                    sp.spAdd_int(this, "fav64", 1);
                    break;
                case 65:
                    sp.spAdd_int(this, "fav65", 1);
                    break;
                case 66:
                    sp.spAdd_int(this, "fav66", 1);
                    break;
                case 67:
                    sp.spAdd_int(this, "fav67", 1);
                    break;
                case 68:
                    sp.spAdd_int(this, "fav68", 1);
                    break;
                case 69:
                    sp.spAdd_int(this, "fav69", 1);
                    break;
                case 70:
                    sp.spAdd_int(this, "fav70", 1);
                    break;
                case 71:
                    sp.spAdd_int(this, "fav71", 1);
                    break;
                case 72:
                    sp.spAdd_int(this, "fav72", 1);
                    break;
                case 73:
                    sp.spAdd_int(this, "fav73", 1);
                    break;
                case 74:
                    sp.spAdd_int(this, "fav74", 1);
                    break;
                case 75:
                    sp.spAdd_int(this, "fav75", 1);
                    break;
                case 76:
                    sp.spAdd_int(this, "fav76", 1);
                    break;
                case 77:
                    sp.spAdd_int(this, "fav77", 1);
                    break;
                case 78:
                    sp.spAdd_int(this, "fav78", 1);
                    break;
                case 79:
                    sp.spAdd_int(this, "fav79", 1);
                    break;
                case 80:
                    sp.spAdd_int(this, "fav80", 1);
                    break;
                case 81:
                    sp.spAdd_int(this, "fav81", 1);
                    break;
                case 82:
                    sp.spAdd_int(this, "fav82", 1);
                    break;
                case 83:
                    sp.spAdd_int(this, "fav83", 1);
                    break;
                case 84:
                    sp.spAdd_int(this, "fav84", 1);
                    break;
                case 85:
                    sp.spAdd_int(this, "fav85", 1);
                    break;
                case 86:
                    sp.spAdd_int(this, "fav86", 1);
                    break;
                case 87:
                    sp.spAdd_int(this, "fav87", 1);
                    break;
                case 88:
                    sp.spAdd_int(this, "fav88", 1);
                    break;
                case 89:
                    sp.spAdd_int(this, "fav89", 1);
                    break;
                case 90:
                    sp.spAdd_int(this, "fav90", 1);
                    break;
                case 91:
                    sp.spAdd_int(this, "fav91", 1);
                    break;
                case 92:
                    sp.spAdd_int(this, "fav92", 1);
                    break;
                case 93:
                    sp.spAdd_int(this, "fav93", 1);
                    break;
                case 94:
                    sp.spAdd_int(this, "fav94", 1);
                    break;
                case 95:
                    sp.spAdd_int(this, "fav95", 1);
                    break;
                case 96:
                    sp.spAdd_int(this, "fav96", 1);
                    break;
                case 97:
                    sp.spAdd_int(this, "fav97", 1);
                    break;
                case 98:
                    sp.spAdd_int(this, "fav98", 1);
                    break;
                case 99:
                    sp.spAdd_int(this, "fav99", 1);
                    break;
                case 100:
                    sp.spAdd_int(this, "fav100", 1);
                    break;
                case 101:
                    sp.spAdd_int(this, "fav101", 1);
                    break;
                case 102:
                    sp.spAdd_int(this, "fav102", 1);
                    break;
                case 103:
                    sp.spAdd_int(this, "fav103", 1);
                    break;
                case 104:
                    sp.spAdd_int(this, "fav104", 1);
                    break;
                case 105:
                    sp.spAdd_int(this, "fav105", 1);
                    break;
                case 106:
                    sp.spAdd_int(this, "fav106", 1);
                    break;
                case 107:
                    sp.spAdd_int(this, "fav107", 1);
                    break;
                case 108:
                    sp.spAdd_int(this, "fav108", 1);
                    break;
                case 109:
                    sp.spAdd_int(this, "fav109", 1);
                    break;
                case 110:
                    sp.spAdd_int(this, "fav110", 1);
                    break;
                case 111:
                    sp.spAdd_int(this, "fav111", 1);
                    break;
                case 112:
                    sp.spAdd_int(this, "fav112", 1);
                    break;
                case 113:
                    sp.spAdd_int(this, "fav113", 1);
                    break;
                case 114:
                    sp.spAdd_int(this, "fav114", 1);
                    break;
                case 115:
                    sp.spAdd_int(this, "fav115", 1);
                    break;
                case 116:
                    sp.spAdd_int(this, "fav116", 1);
                    break;
                case 117:
                    sp.spAdd_int(this, "fav117", 1);
                    break;
                case 118:
                    sp.spAdd_int(this, "fav118", 1);
                    break;
                case 119:
                    sp.spAdd_int(this, "fav119", 1);
                    break;
                case 120:
                    sp.spAdd_int(this, "fav120", 1);
                    break;
                case 121:
                    sp.spAdd_int(this, "fav121", 1);
                    break;
                case 122:
                    sp.spAdd_int(this, "fav122", 1);
                    break;
                case 123:
                    sp.spAdd_int(this, "fav123", 1);
                    break;
                case 124:
                    sp.spAdd_int(this, "fav124", 1);
                    break;
                case 125:
                    sp.spAdd_int(this, "fav125", 1);
                    break;
                case 126:
                    sp.spAdd_int(this, "fav126", 1);
                    break;
                case 127:
                    sp.spAdd_int(this, "fav127", 1);
                    break;
                case 128:
                    sp.spAdd_int(this, "fav128", 1);
                    break;
                case 129:
                    sp.spAdd_int(this, "fav129", 1);
                    break;
                case 130:
                    sp.spAdd_int(this, "fav130", 1);
                    break;
                case 131:
                    sp.spAdd_int(this, "fav131", 1);
                    break;
                case 132:
                    sp.spAdd_int(this, "fav132", 1);
                    break;
                case 133:
                    sp.spAdd_int(this, "fav133", 1);
                    break;
                case 134:
                    sp.spAdd_int(this, "fav134", 1);
                    break;
                case 135:
                    sp.spAdd_int(this, "fav135", 1);
                    break;
                case 136:
                    sp.spAdd_int(this, "fav136", 1);
                    break;
                case 137:
                    sp.spAdd_int(this, "fav137", 1);
                    break;
                case 138:
                    sp.spAdd_int(this, "fav138", 1);
                    break;
                case 139:
                    sp.spAdd_int(this, "fav139", 1);
                    break;
                case 140:
                    sp.spAdd_int(this, "fav140", 1);
                    break;
                case 141:
                    sp.spAdd_int(this, "fav141", 1);
                    break;
                case 142:
                    sp.spAdd_int(this, "fav142", 1);
                    break;
                case 143:
                    sp.spAdd_int(this, "fav143", 1);
                    break;
                case 144:
                    sp.spAdd_int(this, "fav144", 1);
                    break;
                case 145:
                    sp.spAdd_int(this, "fav145", 1);
                    break;
                case 146:
                    sp.spAdd_int(this, "fav146", 1);
                    break;
                case 147:
                    sp.spAdd_int(this, "fav147", 1);
                    break;
                case 148:
                    sp.spAdd_int(this, "fav148", 1);
                    break;
                case 149:
                    sp.spAdd_int(this, "fav149", 1);
                    break;
                case 150:
                    sp.spAdd_int(this, "fav150", 1);
                    break;
                case 151:
                    sp.spAdd_int(this, "fav151", 1);
                    break;
                case 152:
                    sp.spAdd_int(this, "fav152", 1);
                    break;
                case 153:
                    sp.spAdd_int(this, "fav153", 1);
                    break;
                case 154:
                    sp.spAdd_int(this, "fav154", 1);
                    break;
                case 155:
                    sp.spAdd_int(this, "fav155", 1);
                    break;
                case 156:
                    sp.spAdd_int(this, "fav156", 1);
                    break;
                case 157:
                    sp.spAdd_int(this, "fav157", 1);
                    break;
                case 158:
                    sp.spAdd_int(this, "fav158", 1);
                    break;
                case 159:
                    sp.spAdd_int(this, "fav159", 1);
                    break;
                case 160:
                    sp.spAdd_int(this, "fav160", 1);
                    break;
                case 161:
                    sp.spAdd_int(this, "fav161", 1);
                    break;
                case 162:
                    sp.spAdd_int(this, "fav162", 1);
                    break;
                case 163:
                    sp.spAdd_int(this, "fav163", 1);
                    break;
                case 164:
                    sp.spAdd_int(this, "fav164", 1);
                    break;
                case 165:
                    sp.spAdd_int(this, "fav165", 1);
                    break;
                case 166:
                    sp.spAdd_int(this, "fav166", 1);
                    break;
                case 167:
                    sp.spAdd_int(this, "fav167", 1);
                    break;
                case 168:
                    sp.spAdd_int(this, "fav168", 1);
                    break;
                case 169:
                    sp.spAdd_int(this, "fav169", 1);
                    break;
                case 170:
                    sp.spAdd_int(this, "fav170", 1);
                    break;
                case 171:
                    sp.spAdd_int(this, "fav171", 1);
                    break;
                case 172:
                    sp.spAdd_int(this, "fav172", 1);
                    break;
                case 173:
                    sp.spAdd_int(this, "fav173", 1);
                    break;
                case 174:
                    sp.spAdd_int(this, "fav174", 1);
                    break;
                case 175:
                    sp.spAdd_int(this, "fav175", 1);
                    break;
                case 176:
                    sp.spAdd_int(this, "fav176", 1);
                    break;
                case 177:
                    sp.spAdd_int(this, "fav177", 1);
                    break;
                case 178:
                    sp.spAdd_int(this, "fav178", 1);
                    break;
                case 179:
                    sp.spAdd_int(this, "fav179", 1);
                    break;
                case 180:
                    sp.spAdd_int(this, "fav180", 1);
                    break;
                case 181:
                    sp.spAdd_int(this, "fav181", 1);
                    break;
                case 182:
                    sp.spAdd_int(this, "fav182", 1);
                    break;
                case 183:
                    sp.spAdd_int(this, "fav183", 1);
                    break;
                case 184:
                    sp.spAdd_int(this, "fav184", 1);
                    break;
                case 185:
                    sp.spAdd_int(this, "fav185", 1);
                    break;
                case 186:
                    sp.spAdd_int(this, "fav186", 1);
                    break;
                case 187:
                    sp.spAdd_int(this, "fav187", 1);
                    break;
                case 188:
                    sp.spAdd_int(this, "fav188", 1);
                    break;
                case 189:
                    sp.spAdd_int(this, "fav189", 1);
                    break;
                case 190:
                    sp.spAdd_int(this, "fav190", 1);
                    break;
                case 191:
                    sp.spAdd_int(this, "fav191", 1);
                    break;
                case 192:
                    sp.spAdd_int(this, "fav192", 1);
                    break;
                case 193:
                    sp.spAdd_int(this, "fav193", 1);
                    break;
                case 194:
                    sp.spAdd_int(this, "fav194", 1);
                    break;
                case 195:
                    sp.spAdd_int(this, "fav195", 1);
                    break;
                case 196:
                    sp.spAdd_int(this, "fav196", 1);
                    break;
                case 197:
                    sp.spAdd_int(this, "fav197", 1);
                    break;
                case 198:
                    sp.spAdd_int(this, "fav198", 1);
                    break;
                case 199:
                    sp.spAdd_int(this, "fav199", 1);
                    break;
                case 200:
                    sp.spAdd_int(this, "fav200", 1);
                    break;
                case 201:
                    sp.spAdd_int(this, "fav201", 1);
                    break;
                case 202:
                    sp.spAdd_int(this, "fav202", 1);
                    break;
                case 203:
                    sp.spAdd_int(this, "fav203", 1);
                    break;
                case 204:
                    sp.spAdd_int(this, "fav204", 1);
                    break;
                case 205:
                    sp.spAdd_int(this, "fav205", 1);
                    break;
                case 206:
                    sp.spAdd_int(this, "fav206", 1);
                    break;
                case 207:
                    sp.spAdd_int(this, "fav207", 1);
                    break;
                case 208:
                    sp.spAdd_int(this, "fav208", 1);
                    break;
                case 209:
                    sp.spAdd_int(this, "fav209", 1);
                    break;
                case 210:
                    sp.spAdd_int(this, "fav210", 1);
                    break;
                case 211:
                    sp.spAdd_int(this, "fav211", 1);
                    break;
                case 212:
                    sp.spAdd_int(this, "fav212", 1);
                    break;
                case 213:
                    sp.spAdd_int(this, "fav213", 1);
                    break;
                case 214:
                    sp.spAdd_int(this, "fav214", 1);
                    break;
                case 215:
                    sp.spAdd_int(this, "fav215", 1);
                    break;
                case 216:
                    sp.spAdd_int(this, "fav216", 1);
                    break;
                case 217:
                    sp.spAdd_int(this, "fav217", 1);
                    break;
                case 218:
                    sp.spAdd_int(this, "fav218", 1);
                    break;
                case 219:
                    sp.spAdd_int(this, "fav219", 1);
                    break;
                case 220:
                    sp.spAdd_int(this, "fav220", 1);
                    break;
                case 221:
                    sp.spAdd_int(this, "fav221", 1);
                    break;
                case 222:
                    sp.spAdd_int(this, "fav222", 1);
                    break;
                case 223:
                    sp.spAdd_int(this, "fav223", 1);
                    break;
                case 224:
                    sp.spAdd_int(this, "fav224", 1);
                    break;
                case 225:
                    sp.spAdd_int(this, "fav225", 1);
                    break;
                case 226:
                    sp.spAdd_int(this, "fav226", 1);
                    break;
                case 227:
                    sp.spAdd_int(this, "fav227", 1);
                    break;
                case 228:
                    sp.spAdd_int(this, "fav228", 1);
                    break;
                case 229:
                    sp.spAdd_int(this, "fav229", 1);
                    break;
                case 230:
                    sp.spAdd_int(this, "fav230", 1);
                    break;
                case 231:
                    sp.spAdd_int(this, "fav231", 1);
                    break;
                case 232:
                    sp.spAdd_int(this, "fav232", 1);
                    break;
                case 233:
                    sp.spAdd_int(this, "fav233", 1);
                    break;
                case 234:
                    sp.spAdd_int(this, "fav234", 1);
                    break;
                case 235:
                    sp.spAdd_int(this, "fav235", 1);
                    break;
                case 236:
                    sp.spAdd_int(this, "fav236", 1);
                    break;
                case 237:
                    sp.spAdd_int(this, "fav237", 1);
                    break;
                case 238:
                    sp.spAdd_int(this, "fav238", 1);
                    break;
                case 239:
                    sp.spAdd_int(this, "fav239", 1);
                    break;
                case 240:
                    sp.spAdd_int(this, "fav240", 1);
                    break;
                case 241:
                    sp.spAdd_int(this, "fav241", 1);
                    break;
                case 242:
                    sp.spAdd_int(this, "fav242", 1);
                    break;
                case 243:
                    sp.spAdd_int(this, "fav243", 1);
                    break;
                case 244:
                    sp.spAdd_int(this, "fav244", 1);
                    break;
                case 245:
                    sp.spAdd_int(this, "fav245", 1);
                    break;
                case 246:
                    sp.spAdd_int(this, "fav246", 1);
                    break;
                case 247:
                    sp.spAdd_int(this, "fav247", 1);
                    break;
                case 248:
                    sp.spAdd_int(this, "fav248", 1);
                    break;
                case 249:
                    sp.spAdd_int(this, "fav249", 1);
                    break;
                case 250:
                    sp.spAdd_int(this, "fav250", 1);
                    break;
                case 251:
                    sp.spAdd_int(this, "fav251", 1);
                    break;
                case 252:
                    sp.spAdd_int(this, "fav252", 1);
                    break;
                case 253:
                    sp.spAdd_int(this, "fav253", 1);
                    break;
                case 254:
                    sp.spAdd_int(this, "fav254", 1);
                    break;
                case 255:
                    sp.spAdd_int(this, "fav255", 1);
                    break;
                case 256:
                    sp.spAdd_int(this, "fav256", 1);
                    break;
                case 257:
                    sp.spAdd_int(this, "fav257", 1);
                    break;
                case 258:
                    sp.spAdd_int(this, "fav258", 1);
                    break;
                case 259:
                    sp.spAdd_int(this, "fav259", 1);
                    break;
                case 260:
                    sp.spAdd_int(this, "fav260", 1);
                    break;
                case 261:
                    sp.spAdd_int(this, "fav261", 1);
                    break;
                case 262:
                    sp.spAdd_int(this, "fav262", 1);
                    break;
                case 263:
                    sp.spAdd_int(this, "fav263", 1);
                    break;
                case 264:
                    sp.spAdd_int(this, "fav264", 1);
                    break;
                case 265:
                    sp.spAdd_int(this, "fav265", 1);
                    break;
                case 266:
                    sp.spAdd_int(this, "fav266", 1);
                    break;
                case 267:
                    sp.spAdd_int(this, "fav267", 1);
                    break;
                case 268:
                    sp.spAdd_int(this, "fav268", 1);
                    break;
                case 269:
                    sp.spAdd_int(this, "fav269", 1);
                    break;
                case 270:
                    sp.spAdd_int(this, "fav270", 1);
                    break;
                case 271:
                    sp.spAdd_int(this, "fav271", 1);
                    break;
                case 272:
                    sp.spAdd_int(this, "fav272", 1);
                    break;
                case 273:
                    sp.spAdd_int(this, "fav273", 1);
                    break;
                case 274:
                    sp.spAdd_int(this, "fav274", 1);
                    break;
                case 275:
                    sp.spAdd_int(this, "fav275", 1);
                    break;
                case 276:
                    sp.spAdd_int(this, "fav276", 1);
                    break;
                case 277:
                    sp.spAdd_int(this, "fav277", 1);
                    break;
                case 278:
                    sp.spAdd_int(this, "fav278", 1);
                    break;
                case 279:
                    sp.spAdd_int(this, "fav279", 1);
                    break;
                case 280:
                    sp.spAdd_int(this, "fav280", 1);
                    break;
                case 281:
                    sp.spAdd_int(this, "fav281", 1);
                    break;
                case 282:
                    sp.spAdd_int(this, "fav282", 1);
                    break;
                case 283:
                    sp.spAdd_int(this, "fav283", 1);
                    break;
                case 284:
                    sp.spAdd_int(this, "fav284", 1);
                    break;
                case 285:
                    sp.spAdd_int(this, "fav285", 1);
                    break;
                case 286:
                    sp.spAdd_int(this, "fav286", 1);
                    break;
                case 287:
                    sp.spAdd_int(this, "fav287", 1);
                    break;
                case 288:
                    sp.spAdd_int(this, "fav288", 1);
                    break;
                case 289:
                    sp.spAdd_int(this, "fav289", 1);
                    break;
                // Case 290 is the highest id given a key; ids above it fall through the switch
                // without effect.
                case 290:
                    sp.spAdd_int(this, "fav290", 1);
                    break;

            }

        } else {
            // Turning a favourite off updates the star and the in-memory flag before the keyed
            // write, in the same order as turning it on.
            click_fav.setBackgroundResource(R.drawable.star_off);
            MainActivity.list.setfav(0);

            // Mirrors the switch above with 0, so turning a favourite off clears the same key that
            // turning it on set.
            switch (MainActivity.list.getid()) {
                case 1:
                    sp.spAdd_int(this, "fav1", 0);
                    break;
                case 2:
                    sp.spAdd_int(this, "fav2", 0);
                    break;
                case 3:
                    sp.spAdd_int(this, "fav3", 0);
                    break;
                case 4:
                    sp.spAdd_int(this, "fav4", 0);
                    break;
                case 5:
                    sp.spAdd_int(this, "fav5", 0);
                    break;
                case 6:
                    sp.spAdd_int(this, "fav6", 0);
                    break;
                case 7:
                    sp.spAdd_int(this, "fav7", 0);
                    break;
                case 8:
                    sp.spAdd_int(this, "fav8", 0);
                    break;
                case 9:
                    sp.spAdd_int(this, "fav9", 0);
                    break;
                case 10:
                    sp.spAdd_int(this, "fav10", 0);
                    break;
                case 11:
                    sp.spAdd_int(this, "fav11", 0);
                    break;
                case 12:
                    sp.spAdd_int(this, "fav12", 0);
                    break;
                case 13:
                    sp.spAdd_int(this, "fav13", 0);
                    break;
                case 14:
                    sp.spAdd_int(this, "fav14", 0);
                    break;
                case 15:
                    sp.spAdd_int(this, "fav15", 0);
                    break;
                case 16:
                    sp.spAdd_int(this, "fav16", 0);
                    break;
                case 17:
                    sp.spAdd_int(this, "fav17", 0);
                    break;
                case 18:
                    sp.spAdd_int(this, "fav18", 0);
                    break;
                case 19:
                    sp.spAdd_int(this, "fav19", 0);
                    break;
                case 20:
                    sp.spAdd_int(this, "fav20", 0);
                    break;
                case 21:
                    sp.spAdd_int(this, "fav21", 0);
                    break;
                case 22:
                    sp.spAdd_int(this, "fav22", 0);
                    break;
                case 23:
                    sp.spAdd_int(this, "fav23", 0);
                    break;
                case 24:
                    sp.spAdd_int(this, "fav24", 0);
                    break;
                case 25:
                    sp.spAdd_int(this, "fav25", 0);
                    break;
                case 26:
                    sp.spAdd_int(this, "fav26", 0);
                    break;
                case 27:
                    sp.spAdd_int(this, "fav27", 0);
                    break;
                case 28:
                    sp.spAdd_int(this, "fav28", 0);
                    break;
                case 29:
                    sp.spAdd_int(this, "fav29", 0);
                    break;
                case 30:
                    sp.spAdd_int(this, "fav30", 0);
                    break;
                case 31:
                    sp.spAdd_int(this, "fav31", 0);
                    break;
                case 32:
                    sp.spAdd_int(this, "fav32", 0);
                    break;
                case 33:
                    sp.spAdd_int(this, "fav33", 0);
                    break;
                case 34:
                    sp.spAdd_int(this, "fav34", 0);
                    break;
                case 35:
                    sp.spAdd_int(this, "fav35", 0);
                    break;
                case 36:
                    sp.spAdd_int(this, "fav36", 0);
                    break;
                case 37:
                    sp.spAdd_int(this, "fav37", 0);
                    break;
                case 38:
                    sp.spAdd_int(this, "fav38", 0);
                    break;
                case 39:
                    sp.spAdd_int(this, "fav39", 0);
                    break;
                case 40:
                    sp.spAdd_int(this, "fav40", 0);
                    break;
                case 41:
                    sp.spAdd_int(this, "fav41", 0);
                    break;
                case 42:
                    sp.spAdd_int(this, "fav42", 0);
                    break;
                case 43:
                    sp.spAdd_int(this, "fav43", 0);
                    break;
                case 44:
                    sp.spAdd_int(this, "fav44", 0);
                    break;
                case 45:
                    sp.spAdd_int(this, "fav45", 0);
                    break;
                case 46:
                    sp.spAdd_int(this, "fav46", 0);
                    break;
                case 47:
                    sp.spAdd_int(this, "fav47", 0);
                    break;
                case 48:
                    sp.spAdd_int(this, "fav48", 0);
                    break;
                case 49:
                    sp.spAdd_int(this, "fav49", 0);
                    break;
                case 50:
                    sp.spAdd_int(this, "fav50", 0);
                    break;
                case 51:
                    sp.spAdd_int(this, "fav51", 0);
                    break;
                case 52:
                    sp.spAdd_int(this, "fav52", 0);
                    break;
                case 53:
                    sp.spAdd_int(this, "fav53", 0);
                    break;
                case 54:
                    sp.spAdd_int(this, "fav54", 0);
                    break;
                case 55:
                    sp.spAdd_int(this, "fav55", 0);
                    break;
                case 56:
                    sp.spAdd_int(this, "fav56", 0);
                    break;
                case 57:
                    sp.spAdd_int(this, "fav57", 0);
                    break;
                case 58:
                    sp.spAdd_int(this, "fav58", 0);
                    break;
                case 59:
                    sp.spAdd_int(this, "fav59", 0);
                    break;
                case 60:
                    sp.spAdd_int(this, "fav60", 0);
                    break;
                case 61:
                    sp.spAdd_int(this, "fav61", 0);
                    break;
                case 62:
                    sp.spAdd_int(this, "fav62", 0);
                    break;
                case 63:
                    sp.spAdd_int(this, "fav63", 0);
                    break;
                case 64:
                    sp.spAdd_int(this, "fav64", 0);
                    break;
                case 65:
                    sp.spAdd_int(this, "fav65", 0);
                    break;
                case 66:
                    sp.spAdd_int(this, "fav66", 0);
                    break;
                case 67:
                    sp.spAdd_int(this, "fav67", 0);
                    break;
                case 68:
                    sp.spAdd_int(this, "fav68", 0);
                    break;
                case 69:
                    sp.spAdd_int(this, "fav69", 0);
                    break;
                case 70:
                    sp.spAdd_int(this, "fav70", 0);
                    break;
                case 71:
                    sp.spAdd_int(this, "fav71", 0);
                    break;
                case 72:
                    sp.spAdd_int(this, "fav72", 0);
                    break;
                case 73:
                    sp.spAdd_int(this, "fav73", 0);
                    break;
                case 74:
                    sp.spAdd_int(this, "fav74", 0);
                    break;
                case 75:
                    sp.spAdd_int(this, "fav75", 0);
                    break;
                case 76:
                    sp.spAdd_int(this, "fav76", 0);
                    break;
                case 77:
                    sp.spAdd_int(this, "fav77", 0);
                    break;
                case 78:
                    sp.spAdd_int(this, "fav78", 0);
                    break;
                case 79:
                    sp.spAdd_int(this, "fav79", 0);
                    break;
                case 80:
                    sp.spAdd_int(this, "fav80", 0);
                    break;
                case 81:
                    sp.spAdd_int(this, "fav81", 0);
                    break;
                case 82:
                    sp.spAdd_int(this, "fav82", 0);
                    break;
                case 83:
                    sp.spAdd_int(this, "fav83", 0);
                    break;
                case 84:
                    sp.spAdd_int(this, "fav84", 0);
                    break;
                case 85:
                    sp.spAdd_int(this, "fav85", 0);
                    break;
                case 86:
                    sp.spAdd_int(this, "fav86", 0);
                    break;
                case 87:
                    sp.spAdd_int(this, "fav87", 0);
                    break;
                case 88:
                    sp.spAdd_int(this, "fav88", 0);
                    break;
                case 89:
                    sp.spAdd_int(this, "fav89", 0);
                    break;
                case 90:
                    sp.spAdd_int(this, "fav90", 0);
                    break;
                case 91:
                    sp.spAdd_int(this, "fav91", 0);
                    break;
                case 92:
                    sp.spAdd_int(this, "fav92", 0);
                    break;
                case 93:
                    sp.spAdd_int(this, "fav93", 0);
                    break;
                case 94:
                    sp.spAdd_int(this, "fav94", 0);
                    break;
                case 95:
                    sp.spAdd_int(this, "fav95", 0);
                    break;
                case 96:
                    sp.spAdd_int(this, "fav96", 0);
                    break;
                case 97:
                    sp.spAdd_int(this, "fav97", 0);
                    break;
                case 98:
                    sp.spAdd_int(this, "fav98", 0);
                    break;
                case 99:
                    sp.spAdd_int(this, "fav99", 0);
                    break;
                case 100:
                    sp.spAdd_int(this, "fav100", 0);
                    break;
                case 101:
                    sp.spAdd_int(this, "fav101", 0);
                    break;
                case 102:
                    sp.spAdd_int(this, "fav102", 0);
                    break;
                case 103:
                    sp.spAdd_int(this, "fav103", 0);
                    break;
                case 104:
                    sp.spAdd_int(this, "fav104", 0);
                    break;
                case 105:
                    sp.spAdd_int(this, "fav105", 0);
                    break;
                case 106:
                    sp.spAdd_int(this, "fav106", 0);
                    break;
                case 107:
                    sp.spAdd_int(this, "fav107", 0);
                    break;
                case 108:
                    sp.spAdd_int(this, "fav108", 0);
                    break;
                case 109:
                    sp.spAdd_int(this, "fav109", 0);
                    break;
                case 110:
                    sp.spAdd_int(this, "fav110", 0);
                    break;
                case 111:
                    sp.spAdd_int(this, "fav111", 0);
                    break;
                case 112:
                    sp.spAdd_int(this, "fav112", 0);
                    break;
                case 113:
                    sp.spAdd_int(this, "fav113", 0);
                    break;
                case 114:
                    sp.spAdd_int(this, "fav114", 0);
                    break;
                case 115:
                    sp.spAdd_int(this, "fav115", 0);
                    break;
                case 116:
                    sp.spAdd_int(this, "fav116", 0);
                    break;
                case 117:
                    sp.spAdd_int(this, "fav117", 0);
                    break;
                case 118:
                    sp.spAdd_int(this, "fav118", 0);
                    break;
                case 119:
                    sp.spAdd_int(this, "fav119", 0);
                    break;
                case 120:
                    sp.spAdd_int(this, "fav120", 0);
                    break;
                case 121:
                    sp.spAdd_int(this, "fav121", 0);
                    break;
                case 122:
                    sp.spAdd_int(this, "fav122", 0);
                    break;
                case 123:
                    sp.spAdd_int(this, "fav123", 0);
                    break;
                case 124:
                    sp.spAdd_int(this, "fav124", 0);
                    break;
                case 125:
                    sp.spAdd_int(this, "fav125", 0);
                    break;
                case 126:
                    sp.spAdd_int(this, "fav126", 0);
                    break;
                case 127:
                    sp.spAdd_int(this, "fav127", 0);
                    break;
                case 128:
                    sp.spAdd_int(this, "fav128", 0);
                    break;
                case 129:
                    sp.spAdd_int(this, "fav129", 0);
                    break;
                case 130:
                    sp.spAdd_int(this, "fav130", 0);
                    break;
                case 131:
                    sp.spAdd_int(this, "fav131", 0);
                    break;
                case 132:
                    sp.spAdd_int(this, "fav132", 0);
                    break;
                case 133:
                    sp.spAdd_int(this, "fav133", 0);
                    break;
                case 134:
                    sp.spAdd_int(this, "fav134", 0);
                    break;
                case 135:
                    sp.spAdd_int(this, "fav135", 0);
                    break;
                case 136:
                    sp.spAdd_int(this, "fav136", 0);
                    break;
                case 137:
                    sp.spAdd_int(this, "fav137", 0);
                    break;
                case 138:
                    sp.spAdd_int(this, "fav138", 0);
                    break;
                case 139:
                    sp.spAdd_int(this, "fav139", 0);
                    break;
                case 140:
                    sp.spAdd_int(this, "fav140", 0);
                    break;
                case 141:
                    sp.spAdd_int(this, "fav141", 0);
                    break;
                case 142:
                    sp.spAdd_int(this, "fav142", 0);
                    break;
                case 143:
                    sp.spAdd_int(this, "fav143", 0);
                    break;
                case 144:
                    sp.spAdd_int(this, "fav144", 0);
                    break;
                case 145:
                    sp.spAdd_int(this, "fav145", 0);
                    break;
                case 146:
                    sp.spAdd_int(this, "fav146", 0);
                    break;
                case 147:
                    sp.spAdd_int(this, "fav147", 0);
                    break;
                case 148:
                    sp.spAdd_int(this, "fav148", 0);
                    break;
                case 149:
                    sp.spAdd_int(this, "fav149", 0);
                    break;
                case 150:
                    sp.spAdd_int(this, "fav150", 0);
                    break;
                case 151:
                    sp.spAdd_int(this, "fav151", 0);
                    break;
                case 152:
                    sp.spAdd_int(this, "fav152", 0);
                    break;
                case 153:
                    sp.spAdd_int(this, "fav153", 0);
                    break;
                case 154:
                    sp.spAdd_int(this, "fav154", 0);
                    break;
                case 155:
                    sp.spAdd_int(this, "fav155", 0);
                    break;
                case 156:
                    sp.spAdd_int(this, "fav156", 0);
                    break;
                case 157:
                    sp.spAdd_int(this, "fav157", 0);
                    break;
                case 158:
                    sp.spAdd_int(this, "fav158", 0);
                    break;
                case 159:
                    sp.spAdd_int(this, "fav159", 0);
                    break;
                case 160:
                    sp.spAdd_int(this, "fav160", 0);
                    break;
                case 161:
                    sp.spAdd_int(this, "fav161", 0);
                    break;
                case 162:
                    sp.spAdd_int(this, "fav162", 0);
                    break;
                case 163:
                    sp.spAdd_int(this, "fav163", 0);
                    break;
                case 164:
                    sp.spAdd_int(this, "fav164", 0);
                    break;
                case 165:
                    sp.spAdd_int(this, "fav165", 0);
                    break;
                case 166:
                    sp.spAdd_int(this, "fav166", 0);
                    break;
                case 167:
                    sp.spAdd_int(this, "fav167", 0);
                    break;
                case 168:
                    sp.spAdd_int(this, "fav168", 0);
                    break;
                case 169:
                    sp.spAdd_int(this, "fav169", 0);
                    break;
                case 170:
                    sp.spAdd_int(this, "fav170", 0);
                    break;
                case 171:
                    sp.spAdd_int(this, "fav171", 0);
                    break;
                case 172:
                    sp.spAdd_int(this, "fav172", 0);
                    break;
                case 173:
                    sp.spAdd_int(this, "fav173", 0);
                    break;
                case 174:
                    sp.spAdd_int(this, "fav174", 0);
                    break;
                case 175:
                    sp.spAdd_int(this, "fav175", 0);
                    break;
                case 176:
                    sp.spAdd_int(this, "fav176", 0);
                    break;
                case 177:
                    sp.spAdd_int(this, "fav177", 0);
                    break;
                case 178:
                    sp.spAdd_int(this, "fav178", 0);
                    break;
                case 179:
                    sp.spAdd_int(this, "fav179", 0);
                    break;
                case 180:
                    sp.spAdd_int(this, "fav180", 0);
                    break;
                case 181:
                    sp.spAdd_int(this, "fav181", 0);
                    break;
                case 182:
                    sp.spAdd_int(this, "fav182", 0);
                    break;
                case 183:
                    sp.spAdd_int(this, "fav183", 0);
                    break;
                case 184:
                    sp.spAdd_int(this, "fav184", 0);
                    break;
                case 185:
                    sp.spAdd_int(this, "fav185", 0);
                    break;
                case 186:
                    sp.spAdd_int(this, "fav186", 0);
                    break;
                case 187:
                    sp.spAdd_int(this, "fav187", 0);
                    break;
                case 188:
                    sp.spAdd_int(this, "fav188", 0);
                    break;
                case 189:
                    sp.spAdd_int(this, "fav189", 0);
                    break;
                case 190:
                    sp.spAdd_int(this, "fav190", 0);
                    break;
                case 191:
                    sp.spAdd_int(this, "fav191", 0);
                    break;
                case 192:
                    sp.spAdd_int(this, "fav192", 0);
                    break;
                case 193:
                    sp.spAdd_int(this, "fav193", 0);
                    break;
                case 194:
                    sp.spAdd_int(this, "fav194", 0);
                    break;
                case 195:
                    sp.spAdd_int(this, "fav195", 0);
                    break;
                case 196:
                    sp.spAdd_int(this, "fav196", 0);
                    break;
                case 197:
                    sp.spAdd_int(this, "fav197", 0);
                    break;
                case 198:
                    sp.spAdd_int(this, "fav198", 0);
                    break;
                case 199:
                    sp.spAdd_int(this, "fav199", 0);
                    break;
                case 200:
                    sp.spAdd_int(this, "fav200", 0);
                    break;
                case 201:
                    sp.spAdd_int(this, "fav201", 0);
                    break;
                case 202:
                    sp.spAdd_int(this, "fav202", 0);
                    break;
                case 203:
                    sp.spAdd_int(this, "fav203", 0);
                    break;
                case 204:
                    sp.spAdd_int(this, "fav204", 0);
                    break;
                case 205:
                    sp.spAdd_int(this, "fav205", 0);
                    break;
                case 206:
                    sp.spAdd_int(this, "fav206", 0);
                    break;
                case 207:
                    sp.spAdd_int(this, "fav207", 0);
                    break;
                case 208:
                    sp.spAdd_int(this, "fav208", 0);
                    break;
                case 209:
                    sp.spAdd_int(this, "fav209", 0);
                    break;
                case 210:
                    sp.spAdd_int(this, "fav210", 0);
                    break;
                case 211:
                    sp.spAdd_int(this, "fav211", 0);
                    break;
                case 212:
                    sp.spAdd_int(this, "fav212", 0);
                    break;
                case 213:
                    sp.spAdd_int(this, "fav213", 0);
                    break;
                case 214:
                    sp.spAdd_int(this, "fav214", 0);
                    break;
                case 215:
                    sp.spAdd_int(this, "fav215", 0);
                    break;
                case 216:
                    sp.spAdd_int(this, "fav216", 0);
                    break;
                case 217:
                    sp.spAdd_int(this, "fav217", 0);
                    break;
                case 218:
                    sp.spAdd_int(this, "fav218", 0);
                    break;
                case 219:
                    sp.spAdd_int(this, "fav219", 0);
                    break;
                case 220:
                    sp.spAdd_int(this, "fav220", 0);
                    break;
                case 221:
                    sp.spAdd_int(this, "fav221", 0);
                    break;
                case 222:
                    sp.spAdd_int(this, "fav222", 0);
                    break;
                case 223:
                    sp.spAdd_int(this, "fav223", 0);
                    break;
                case 224:
                    sp.spAdd_int(this, "fav224", 0);
                    break;
                case 225:
                    sp.spAdd_int(this, "fav225", 0);
                    break;
                case 226:
                    sp.spAdd_int(this, "fav226", 0);
                    break;
                case 227:
                    sp.spAdd_int(this, "fav227", 0);
                    break;
                case 228:
                    sp.spAdd_int(this, "fav228", 0);
                    break;
                case 229:
                    sp.spAdd_int(this, "fav229", 0);
                    break;
                case 230:
                    sp.spAdd_int(this, "fav230", 0);
                    break;
                case 231:
                    sp.spAdd_int(this, "fav231", 0);
                    break;
                case 232:
                    sp.spAdd_int(this, "fav232", 0);
                    break;
                case 233:
                    sp.spAdd_int(this, "fav233", 0);
                    break;
                case 234:
                    sp.spAdd_int(this, "fav234", 0);
                    break;
                case 235:
                    sp.spAdd_int(this, "fav235", 0);
                    break;
                case 236:
                    sp.spAdd_int(this, "fav236", 0);
                    break;
                case 237:
                    sp.spAdd_int(this, "fav237", 0);
                    break;
                case 238:
                    sp.spAdd_int(this, "fav238", 0);
                    break;
                case 239:
                    sp.spAdd_int(this, "fav239", 0);
                    break;
                case 240:
                    sp.spAdd_int(this, "fav240", 0);
                    break;
                case 241:
                    sp.spAdd_int(this, "fav241", 0);
                    break;
                case 242:
                    sp.spAdd_int(this, "fav242", 0);
                    break;
                case 243:
                    sp.spAdd_int(this, "fav243", 0);
                    break;
                case 244:
                    sp.spAdd_int(this, "fav244", 0);
                    break;
                case 245:
                    sp.spAdd_int(this, "fav245", 0);
                    break;
                case 246:
                    sp.spAdd_int(this, "fav246", 0);
                    break;
                case 247:
                    sp.spAdd_int(this, "fav247", 0);
                    break;
                case 248:
                    sp.spAdd_int(this, "fav248", 0);
                    break;
                case 249:
                    sp.spAdd_int(this, "fav249", 0);
                    break;
                case 250:
                    sp.spAdd_int(this, "fav250", 0);
                    break;
                case 251:
                    sp.spAdd_int(this, "fav251", 0);
                    break;
                case 252:
                    sp.spAdd_int(this, "fav252", 0);
                    break;
                case 253:
                    sp.spAdd_int(this, "fav253", 0);
                    break;
                case 254:
                    sp.spAdd_int(this, "fav254", 0);
                    break;
                case 255:
                    sp.spAdd_int(this, "fav255", 0);
                    break;
                case 256:
                    sp.spAdd_int(this, "fav256", 0);
                    break;
                case 257:
                    sp.spAdd_int(this, "fav257", 0);
                    break;
                case 258:
                    sp.spAdd_int(this, "fav258", 0);
                    break;
                case 259:
                    sp.spAdd_int(this, "fav259", 0);
                    break;
                case 260:
                    sp.spAdd_int(this, "fav260", 0);
                    break;
                case 261:
                    sp.spAdd_int(this, "fav261", 0);
                    break;
                case 262:
                    sp.spAdd_int(this, "fav262", 0);
                    break;
                case 263:
                    sp.spAdd_int(this, "fav263", 0);
                    break;
                case 264:
                    sp.spAdd_int(this, "fav264", 0);
                    break;
                case 265:
                    sp.spAdd_int(this, "fav265", 0);
                    break;
                case 266:
                    sp.spAdd_int(this, "fav266", 0);
                    break;
                case 267:
                    sp.spAdd_int(this, "fav267", 0);
                    break;
                case 268:
                    sp.spAdd_int(this, "fav268", 0);
                    break;
                case 269:
                    sp.spAdd_int(this, "fav269", 0);
                    break;
                case 270:
                    sp.spAdd_int(this, "fav270", 0);
                    break;
                case 271:
                    sp.spAdd_int(this, "fav271", 0);
                    break;
                case 272:
                    sp.spAdd_int(this, "fav272", 0);
                    break;
                case 273:
                    sp.spAdd_int(this, "fav273", 0);
                    break;
                case 274:
                    sp.spAdd_int(this, "fav274", 0);
                    break;
                case 275:
                    sp.spAdd_int(this, "fav275", 0);
                    break;
                case 276:
                    sp.spAdd_int(this, "fav276", 0);
                    break;
                case 277:
                    sp.spAdd_int(this, "fav277", 0);
                    break;
                case 278:
                    sp.spAdd_int(this, "fav278", 0);
                    break;
                case 279:
                    sp.spAdd_int(this, "fav279", 0);
                    break;
                case 280:
                    sp.spAdd_int(this, "fav280", 0);
                    break;
                case 281:
                    sp.spAdd_int(this, "fav281", 0);
                    break;
                case 282:
                    sp.spAdd_int(this, "fav282", 0);
                    break;
                case 283:
                    sp.spAdd_int(this, "fav283", 0);
                    break;
                case 284:
                    sp.spAdd_int(this, "fav284", 0);
                    break;
                case 285:
                    sp.spAdd_int(this, "fav285", 0);
                    break;
                case 286:
                    sp.spAdd_int(this, "fav286", 0);
                    break;
                case 287:
                    sp.spAdd_int(this, "fav287", 0);
                    break;
                case 288:
                    sp.spAdd_int(this, "fav288", 0);
                    break;
                case 289:
                    sp.spAdd_int(this, "fav289", 0);
                    break;
                // Ids above 290 again match no case here.
                case 290:
                    sp.spAdd_int(this, "fav290", 0);
                    break;
            }

        }
    }

    /**
     * Public, with a single View parameter, which is the signature Android needs for a handler
     * named in a layout's onClick attribute; no listener in this class calls it. It opens a fixed
     * web address with ACTION_VIEW through the tapped view's context.
     */
    public void onAdsGifClick(View view) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://ads.example/?utm_source=sample_source&utm_medium=banner&utm_campaign=sample_campaign"));
        view.getContext().startActivity(browserIntent);
    }
}
