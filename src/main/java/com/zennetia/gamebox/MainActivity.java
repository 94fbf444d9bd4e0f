/*
 * Main hub screen of the game app. In onCreate it finds and wires its views, sets up the lock
 * screen and consent, and shows either the first-run tutorial or the daily reward dialog; if a
 * Google account is already signed in, it also fills the profile. Each onResume refreshes the
 * tournament countdown and fills the game rows the first time. If the user comes back from a game
 * session that lasted more than a minute, onResume also grants coins. Views and sign-in data sit
 * in static fields so that the static helpers tutorial, Duelist, JoinDuel, DuelSetScore,
 * setLeaderboard and InsertProfile can use them, and those helpers share one Volley queue that the
 * first of them creates. InsertProfile must succeed before the duel calls, because they send the
 * TokenValue entry it saves as their Authorization header.
 */
package com.zennetia.gamebox;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.AppController;

import com.adivery.sdk.Adivery;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.zennetia.gamebox.Data.AES256Cipher;
import com.zennetia.gamebox.Data.ChampionDialogClass;
import com.zennetia.gamebox.Data.DailyDialogClass;
import com.zennetia.gamebox.Data.Data;
import com.zennetia.gamebox.Data.DateDifferent;
import com.zennetia.gamebox.Data.LocaleHelper;
import com.zennetia.gamebox.Data.LoginDialogClass;
import com.zennetia.gamebox.Data.ProfileDialogClass;
import com.zennetia.gamebox.Data.SettingDialogClass;
import com.zennetia.gamebox.Data.TurnoamentDialogClass;
import com.zennetia.gamebox.Page.ChatPage;
import com.zennetia.gamebox.Page.FavoritePage;
import com.zennetia.gamebox.Page.LeaderboardPage;
import com.zennetia.gamebox.Page.TurnoamentPage;
import com.zennetia.gamebox.easypasscodelock.Utils.EasyLock;
import com.zennetia.gamebox.showcaseview.IShowcaseListener;
import com.zennetia.gamebox.showcaseview.MaterialShowcaseSequence;
import com.zennetia.gamebox.showcaseview.MaterialShowcaseView;
import com.zennetia.gamebox.showcaseview.ShowcaseConfig;
import com.zennetia.gamebox.showcaseview.shape.CircleShape;
import com.zennetia.gamebox.showcaseview.shape.OvalShape;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Scanner;
import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick handles every tappable view registered in onCreate and branches on the view id. Most
 * branches either start another screen with CLEAR_TOP and SINGLE_TOP flags, or build a dialog with
 * a transparent window background, the dialog_anim style and cancel turned off.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * These views are static so that the static tutorial method and its showcase listeners can
     * reach them. onCreate reassigns them each time, so they point at the views of the most
     * recently created instance of this screen.
     */
    static ImageView action_lucky, action_leaderboard, action_store, action_achievement;
    ImageView action_menu, action_hand;
    private RecyclerView recycler_view_new1, recycler_view_new2, recycler_view_new3, recycler_view_new4, recycler_view_new5, recycler_view_new6, recycler_view_new7, recycler_view_new8;
    /**
     * Eight rows of games that prepareData_new fills from a shuffled Data.List_custom, with at
     * most 14 games per row. Rows 1 and 2 get adapters at once; rows 3 to 8 get theirs only after
     * the scroll view passes fixed offsets.
     */
    private List<Item> List_top1 = new ArrayList<Item>();
    private List<Item> List_top2 = new ArrayList<Item>();
    private List<Item> List_top3 = new ArrayList<Item>();
    private List<Item> List_top4 = new ArrayList<Item>();
    private List<Item> List_top5 = new ArrayList<Item>();
    private List<Item> List_top6 = new ArrayList<Item>();
    private List<Item> List_top7 = new ArrayList<Item>();
    private List<Item> List_top8 = new ArrayList<Item>();
    /**
     * Recently played games restored from the index_g1 to index_g3 entries. recycler_latest is set
     * up and shown only when all three are present, and tab_home checks that same size of three
     * again.
     */
    private List<Item> List_latest = new ArrayList<Item>();
    /**
     * Static because the tutorial's dismiss listeners change their visibility. These fields, and
     * recycler_category below, are assigned in prepareData_new and initiateExpander, which first
     * run from onResume rather than onCreate.
     */
    private static RecyclerView recycler_multi, recycler_latest;
    private static RecyclerView recycler_category;
    private List<Item_category> List_category = new ArrayList<Item_category>();
    /**
     * navcoin shows the 'coin' entry. It is refreshed on every resume, after set_coin, and inside
     * the rewarded-ad callback of the daily collect button.
     */
    public static TextView navcoin, txt_multi1;
    /**
     * The application object cast to AppController. It is static so that the static Duelist can
     * call its toast after the activity instance is out of reach.
     */
    static AppController app_2;
    /**
     * Reset to 0 just before app_2.show_ads is called from the chat button; its other readers are
     * outside this class.
     */
    public static int show_ads;
    /**
     * Start is stamped in onPause and End in set_coin. Their difference is the time spent away
     * from this screen, which decides whether a game session earns coins.
     */
    long Start, End;
    static LinearLayout layout_home;
    /**
     * fill2 to fill7 start true when prepareData_new runs and each is cleared the first time its
     * row is bound. Repeated scroll events therefore never bind a row twice.
     */
    boolean fill1, fill2, fill3, fill4, fill5, fill6, fill7;
    static RelativeLayout tab_home, tab_multi, tab_offline, login_header, di_daily_collect, MainLoading;
    static ImageView line_home, line_multi, line_offline, img_home, img_multi, img_offline, img_edit;
    static Button btn_play_champion, btn_play_duel, btn_play_public, btn_play_chat, btn_favorite;
    /**
     * sdf1 formats the current time for every comparison with stored stamps. The same pattern
     * writes time_daily_reward, so both strings given to c.main share the dd/MM/yyyy HH:mm:ss
     * layout.
     */
    SimpleDateFormat sdf1;
    DateDifferent c;
    static TextView txt_home, txt_multi, txt_offline;
    public static TextView txt_name_avatar, txt_gmail;
    /**
     * onResume acts on the values 1, 10 and 20 and then resets click to 0; any other value is
     * simply cleared. Because it is static, a value survives from one instance to the next within
     * the process.
     */
    public static int click;
    private AdView adView1, adView2, adView3, adView4, adView5, adView6, adView7;
    static NestedScrollView scrollView;
    ImageView banner_offline;
    GoogleSignInOptions gso;
    GoogleSignInClient gsc;
    /**
     * Filled from the signed-in Google account in onCreate and onActivityResult. InsertProfile
     * reads personName, personEmail and personPhoto from here, and personPhoto gets a fallback URI
     * so that its toString call there has an object to work on.
     */
    public static Uri personPhoto;
    public static String personName;
    public static String personEmail;
    public static String idToken;
    GoogleSignInAccount acct;
    /**
     * Sent as the ApplicationID body field by InsertProfile and as the AppID header by every duel
     * request.
     */
    public static int appID = 16;
    private ConsentInformation consentInformation;
    private ConsentForm consentForm;
    public static ImageView img_profile;
    /**
     * The game item a reward refers to. show_game_reward and JoinDuel set it; set_coin reads its
     * category and id, and onResume case 20 passes it to app_2.game_reward.
     */
    public static Item list;
    /**
     * Created by whichever static network helper runs first and then shared by all of them; each
     * helper checks for null before creating it.
     */
    private static RequestQueue mRequestQueue_post;
    ValueAnimator scaleAnimator;
    ProgressDialog progress;
    /**
     * Set by the first back press and cleared by a Handler 2000 ms later. Only a second press
     * inside that window reaches super.onBackPressed.
     */
    boolean doubleBackToExitPressedOnce = false;
    /**
     * The UTF-8 bytes of these two strings become the IV and the key passed to
     * AES256Cipher.encrypt in createGameInfo. Changing either one changes every MaxScoreCode that
     * DuelSetScore sends.
     */
    private static String ivGame = "YOUR_16_BYTE_IV_";
    private static String keyGame = "YOUR_32_BYTE_AES_KEY_PLACEHOLDER";
    /**
     * Prefix for the Profile, Duel and GameJoin endpoints. LeaderboardURL is used only by
     * setLeaderboard.
     */
    public static String BaseURL = "https://hub-api.example/";
    public static String LeaderboardURL = "https://api.baazigooshi.com/v1/tp_cnt/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before the findViewById calls below, or they return null. After
        // that the order is: views, listeners, consent, ads, the hand hint, the theme, the
        // tutorial or daily reward, purchases and sign-in.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        com.zennetia.gamebox.Design_screen.Design_screen(this);
        EasyLock.setBackgroundColor(Color.parseColor("#D81B60"));
        EasyLock.checkPassword(MainActivity.this);
        // The forgot-password callback only shows a long toast; nothing here clears the lock.
        EasyLock.forgotPassword(view -> Toast.makeText(getApplicationContext(), this.getResources().getString(R.string.forgotPassword), Toast.LENGTH_LONG).show());
        // POST_NOTIFICATIONS became a runtime permission in API 33 (TIRAMISU), so the request is
        // made only on those versions. READ_PHONE_STATE is asked for in the same call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            askNotificationPermission();
        }
        // This cast needs the manifest's application class to be AppController; any other class
        // throws ClassCastException here.
        app_2 = (AppController) this.getApplication();
        c = new DateDifferent();
        sdf1 = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

        navcoin = (TextView) findViewById(R.id.txt_coin);
        action_lucky = (ImageView) findViewById(R.id.action_lucky);
        action_menu = (ImageView) findViewById(R.id.action_menu);
        action_leaderboard = (ImageView) findViewById(R.id.action_leaderboard);
        action_store = (ImageView) findViewById(R.id.action_store);
        action_achievement = (ImageView) findViewById(R.id.action_achievement);
        action_hand = (ImageView) findViewById(R.id.action_hand);
        txt_multi1 = (TextView) findViewById(R.id.txt_multi1);
        tab_home = (RelativeLayout) findViewById(R.id.tab_home);
        tab_multi = (RelativeLayout) findViewById(R.id.tab_multi);
        tab_offline = (RelativeLayout) findViewById(R.id.tab_offline);
        layout_home = (LinearLayout) findViewById(R.id.layout_home);
        scrollView = (NestedScrollView) findViewById(R.id.scrollView);
        banner_offline = (ImageView) findViewById(R.id.banner_offline);
        btn_favorite = (Button) findViewById(R.id.btn_favorite);
        di_daily_collect = (RelativeLayout) findViewById(R.id.di_daily_collect);
        img_home = (ImageView) findViewById(R.id.img_home);
        img_multi = (ImageView) findViewById(R.id.img_multi);
        img_offline = (ImageView) findViewById(R.id.img_offline);
        line_home = (ImageView) findViewById(R.id.line_home);
        line_multi = (ImageView) findViewById(R.id.line_multi);
        line_offline = (ImageView) findViewById(R.id.line_offline);
        txt_home = (TextView) findViewById(R.id.txt_home);
        txt_multi = (TextView) findViewById(R.id.txt_multi);
        txt_offline = (TextView) findViewById(R.id.txt_offline);
        img_profile = (ImageView) findViewById(R.id.img_profile);
        txt_gmail = (TextView) findViewById(R.id.txt_gmail);
        txt_name_avatar = (TextView) findViewById(R.id.txt_name_avatar);
        btn_play_champion = (Button) findViewById(R.id.btn_play_champion);
        btn_play_duel = (Button) findViewById(R.id.btn_play_duel);
        btn_play_public = (Button) findViewById(R.id.btn_play_public);
        btn_play_chat = (Button) findViewById(R.id.btn_play_chat);
        MainLoading = (RelativeLayout) findViewById(R.id.MainLoading);
        login_header = (RelativeLayout) findViewById(R.id.login_header);
        img_edit = (ImageView) findViewById(R.id.img_edit);
        // Shows the saved profile name and picture first. If a Google account is found further
        // down, both are overwritten with the account's name and photo.
        txt_name_avatar.setText(sp.spRead_string(this, "profile_name"));
        Data.set_profile(sp.spRead_int(this, "profile_pic"), img_profile);
        // Only the leaderboard icon gets the shake animation; theme() may later give the lucky
        // icon a rotation.
        Animation anim4 = AnimationUtils.loadAnimation(this, R.anim.shake);
        action_leaderboard.startAnimation(anim4);
        // Every one of these views routes to onClick, so a new tappable view needs both a
        // registration here and a branch there.
        action_lucky.setOnClickListener(this);
        action_menu.setOnClickListener(this);
        action_leaderboard.setOnClickListener(this);
        action_store.setOnClickListener(this);
        action_achievement.setOnClickListener(this);
        tab_home.setOnClickListener(this);
        tab_multi.setOnClickListener(this);
        tab_offline.setOnClickListener(this);
        banner_offline.setOnClickListener(this);
        btn_play_champion.setOnClickListener(this);
        btn_play_duel.setOnClickListener(this);
        btn_play_public.setOnClickListener(this);
        btn_play_chat.setOnClickListener(this);
        btn_favorite.setOnClickListener(this);
        di_daily_collect.setOnClickListener(this);
        img_edit.setOnClickListener(this);
        // Consent is requested before app_2 prepares interstitial ads, though both run
        // asynchronously.
        ConsentInformation();
        app_2.init_Interstitial_ads(this);
        // Cleared here because click is static. A value left by an earlier instance would
        // otherwise trigger a reward on this instance's first onResume.
        click = 0;

        // The stored 'time' stamp and the current time go to c.main, and the first colon-separated
        // field of the result is parsed and made non-negative. For example, a result starting with
        // "-3:" gives 3. A non-numeric first field throws NumberFormatException.
        int min = Math.abs(Integer.parseInt(c.main(sp.spRead_string(getBaseContext(), "time"), sdf1.format(Calendar.getInstance().getTime())).split(":")[0]));
        // The pulsing hand appears when that field is non-zero or count_wheel equals 1, but only
        // if count_enter is above 1. A user on their first entry never sees it.
        if (min > 0 || sp.spRead_int(this, "count_wheel") == 1) {
            if (sp.spRead_int(this, "count_enter") > 1) {
                action_hand.setVisibility(View.VISIBLE);
                // Create a ValueAnimator to scale the view
                scaleAnimator = ValueAnimator.ofFloat(1.0f, 1.5f); // Scale between 1.0 and 1.5
                scaleAnimator.setDuration(1000); // Set the duration of the animation
                // Both axes take the same animated value, so the hand keeps its proportions. With
                // REVERSE mode, one full grow-and-shrink cycle lasts 2000 ms, and onDestroy
                // cancels the endless repeat.
                scaleAnimator.addUpdateListener(animation -> {
                    float scale = (float) animation.getAnimatedValue();
                    action_hand.setScaleX(scale);
                    action_hand.setScaleY(scale);
                });
                scaleAnimator.setRepeatCount(ValueAnimator.INFINITE); // Set to repeat indefinitely
                scaleAnimator.setRepeatMode(ValueAnimator.REVERSE); // Set to reverse the animation after each repeat
                scaleAnimator.start(); // Start the animation
            }
        }
        // Runs after the icons are found, because it sets their backgrounds.
        theme();

        String date_daily;
        String daily_collect[];
        // Compares the last daily reward stamp with now. daily_collect[0] holds the first field of
        // the c.main result, which decides whether the daily dialog appears.
        date_daily = sp.spRead_string(this, "time_daily_reward");
        date_daily = c.main(date_daily, sdf1.format(Calendar.getInstance().getTime()));
        daily_collect = date_daily.split(":");

        // The tutorial flag is written before the tutorial starts, so the first launch shows the
        // tutorial and skips the daily dialog.
        if (sp.spRead_int(this, "tutorial") == 0) {
            sp.spAdd_int(this, "tutorial", 1);
            tutorial(this);
        } else {
            // When the first field is 1 or more, the stamp is reset to now before the dialog is
            // built. The dialog then cannot come back until the field reaches 1 again, even if the
            // user never collects.
            if (Math.abs(Integer.parseInt(daily_collect[0])) >= 1) {
                sp.spAdd_string(this, "time_daily_reward", sdf1.format(Calendar.getInstance().getTime()));
                DailyDialogClass cdd = new DailyDialogClass(this);
                cdd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                cdd.getWindow().getAttributes().windowAnimations = R.style.dialog_anim;
                cdd.setCancelable(false);
                // The no-argument Handler posts to the main thread's looper, since onCreate runs
                // there. The dialog shows 2000 ms later, and it cannot be cancelled.
                new Handler().postDelayed(() -> {
                    cdd.show();
                }, 2000);
            }
        }
        app_2.initPurchase(this);
        // Default sign-in options plus email. The same client gsc is later used by GoogleSignIn()
        // and signOut().
        gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        gsc = GoogleSignIn.getClient(this, gso);

        // Returns null when no account is signed in. In that case the saved name and picture stay
        // on screen and InsertProfile is not called.
        acct = GoogleSignIn.getLastSignedInAccount(this);
        if (acct != null) {
            personName = acct.getDisplayName();
            personEmail = acct.getEmail();
            personPhoto = acct.getPhotoUrl();
            // A fixed image URI replaces a missing account photo. This keeps personPhoto non-null
            // for Picasso and for InsertProfile's personPhoto.toString().
            if (personPhoto == null)
                personPhoto = Uri.parse("https://png.pngtree.com/png-vector/20230817/ourmid/pngtree-google-email-mailbox-icon-vector-png-image_9183279.png");
            idToken = acct.getIdToken();
            img_profile.setVisibility(View.VISIBLE);
            txt_gmail.setVisibility(View.VISIBLE);
            txt_name_avatar.setVisibility(View.VISIBLE);
            txt_gmail.setText("" + personEmail);
            txt_name_avatar.setText("" + personName);
            // Picasso shows the system default app icon while the photo loads and again if loading
            // fails.
            Picasso.get().load(personPhoto)
                    .placeholder(android.R.drawable.sym_def_app_icon)
                    .error(android.R.drawable.sym_def_app_icon).into(img_profile);
            // Called on every create with a signed-in account, so the UUID and TokenValue entries
            // are refreshed from the server's reply each time.
            InsertProfile(MainActivity.this);
        }

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The context returned by LocaleHelper.onAttach becomes the base context, so every
        // getResources call in this activity resolves through it.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    void theme() {
        // Splash.event_type picks the icon set. Value 0 also starts the rotation, value 1 uses the
        // other drawables without rotation, and any other value leaves the layout's own
        // backgrounds.
        if (Splash.event_type == 0) {
            action_lucky.setBackgroundResource(R.drawable.icon_lucky);
            action_leaderboard.setBackgroundResource(R.drawable.trophy);
            action_achievement.setBackgroundResource(R.drawable.icon_achivment);
            RotateAnimation rotate= new RotateAnimation(
                    0f, 360f, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f );
            // The icon turns 360 degrees around its centre over 10000 ms and then turns back with
            // linear speed. The round trip takes 20 seconds and repeats without end.
            rotate.setDuration(10000);
            rotate.setRepeatCount(Animation.INFINITE);
            rotate.setRepeatMode(Animation.REVERSE);
            rotate.setInterpolator(new LinearInterpolator());
            action_lucky.startAnimation(rotate);
        } else if (Splash.event_type == 1) {
            action_lucky.setBackgroundResource(R.drawable.halloween1);
            action_leaderboard.setBackgroundResource(R.drawable.halloween2);
            action_achievement.setBackgroundResource(R.drawable.halloween3);
        }
    }

    @Override
    protected void onResume() {
        // Music restarts here and pauses in onPause, so it plays only while this screen is in
        // front.
        super.onResume();
        app_2.requestReward_tapsell(this);
        app_2.music.start();
        String date_daily;
        String daily_collect[];
        // Compares the last tournament stamp with now, using the same colon-separated result as
        // the daily reward check.
        date_daily = sp.spRead_string(getBaseContext(), "time_daily_tournament");
        date_daily = c.main(date_daily, sdf1.format(Calendar.getInstance().getTime()));
        daily_collect = date_daily.split(":");
        // A non-zero first field means the tournament is open, and the button shows r110o.
        // Otherwise it shows a countdown: fields "0:05:20" give 23-5=18 and 59-20=39. Only fa and
        // en set that text; other languages keep the previous label.
        if (Math.abs(Integer.parseInt(daily_collect[0])) > 0)
            btn_play_champion.setText(this.getResources().getString(R.string.r110o));
        else if (AppController.languageToLoad.equals("fa"))
            btn_play_champion.setText(this.getResources().getString(R.string.r3o) + (23 - Integer.parseInt(daily_collect[1])) + " " + this.getResources().getString(R.string.r4o) + " " + (59 - Integer.parseInt(daily_collect[2])) + " " + this.getResources().getString(R.string.r5o) + " ");
        else if (AppController.languageToLoad.equals("en"))
            btn_play_champion.setText(this.getResources().getString(R.string.r3o) + (23 - Integer.parseInt(daily_collect[1])) + " " + this.getResources().getString(R.string.r4o) + " " + (59 - Integer.parseInt(daily_collect[2])) + " " + this.getResources().getString(R.string.r5o) + " ");

        // onCreate never builds the game rows, so the first onResume does. Later resumes skip this
        // step because List_top1 is already filled, unless the game list was empty.
        if (List_top1.size() == 0)
            prepareData_new();

        sp.spAdd_int(this, "page", 0);
        Design_screen.freeMemory();

        // click tells onResume what the user is returning from. Case 1 is a played game, which may
        // earn coins; case 10 shows a reload toast; case 20 hands the stored item to
        // app_2.game_reward.
        switch (click) {
            case 1:
                click = 0;
                // The coin label is refreshed before set_coin so it shows the current total even
                // when no coins are added.
                navcoin.setText("" + sp.spRead_int(this, "coin"));
                set_coin(false);
                break;
            case 10:
                app_2.toast(this, this.getResources().getString(R.string.site_reload));
                break;
            case 20:
                app_2.game_reward(this, list);
                break;
        }
        // click is cleared after the switch too, so cases 10 and 20 fire only once.
        click = 0;
        navcoin.setText("" + sp.spRead_int(this, "coin"));

    }

    /**
     * Stores the item that the next onResume with click 20 will reward; it does nothing by itself.
     */
    public static void show_game_reward(Item item) {
        list = item;
    }

    public void set_coin(boolean ads) {
        End = System.currentTimeMillis();
        // Start comes from onPause, so only a stay of more than 60000 ms away from this screen
        // counts as a session that earns coins; shorter stays go to app_2.check_all.
        if (End - Start > DateUtils.MINUTE_IN_MILLIS) {
            // check_cat raises the achievement counter for the game's category before the coins
            // are added.
            check_cat(list.getcat());
            Random rand = new Random();
            // nextInt(7) gives 0 to 6, so the reward is 4 to 10 coins; a draw of 3 gives 7.
            int coin = rand.nextInt(7) + 4;
            sp.spAdd_int(this, "coin", sp.spRead_int(this, "coin") + coin);
            sp.spAdd_int(this, "score_leader", sp.spRead_int(this, "score_leader") + coin);
            // Each game keeps its own running total under "countscore" plus its id, so id 12
            // updates "countscore12".
            sp.spAdd_int(this, "countscore" + list.getid(), sp.spRead_int(this, "countscore" + list.getid()) + coin);
            navcoin.setText("" + sp.spRead_int(this, "coin"));
            // The same amount goes to the remote leaderboard. The local totals above are updated
            // even if that request fails.
            setLeaderboard(coin, this);
            // The coin dialog is shown only for fa and en; other languages still get the coins but
            // no dialog.
            if (AppController.languageToLoad.equals("fa"))
                app_2.show_di_coin("برنده " + coin + "سکه شدید! ", this, coin, ads, 4);
            else if (AppController.languageToLoad.equals("en"))
                app_2.show_di_coin("You won " + coin + " coins!", this, coin, ads, 4);
        } else {
            app_2.check_all(ads, this);
        }
    }

    @Override
    protected void onPause() {
        // Start is stamped before super.onPause. set_coin measures the time away from this moment.
        Start = System.currentTimeMillis();
        super.onPause();
        app_2.music.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The hand animator repeats forever, so it must be cancelled when the activity is
        // destroyed; it stays null when the hand was never shown.
        if (scaleAnimator != null) scaleAnimator.cancel();
    }


    @Override
    public void onBackPressed() {
        // The click sound plays on every back press, including the one that exits.
        app_2.click_ok.start();
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(getApplicationContext(), this.getResources().getString(R.string.exit), Toast.LENGTH_SHORT).show();
        // Clears the flag after 2000 ms, so two presses more than two seconds apart never exit.
        new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
    }

    @Override
    public void onClick(View v) {
        // Every click plays the sound before branching on the view id.
        app_2.click_ok.start();
        int id = v.getId();
        if (id == R.id.action_lucky) {
            Intent intent2 = new Intent(MainActivity.this, LuckyWheelactivity.class);
            (MainActivity.this).startActivity(intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP));
        } else if (id == R.id.btn_favorite) {
            Intent intent3 = new Intent(MainActivity.this, FavoritePage.class);
            (MainActivity.this).startActivity(intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP));
        } else if (id == R.id.di_daily_collect) {
            // Reward sources are tried in a fixed order: a loaded Adivery ad, then the
            // AppController.rewardedvideo branch, then an AdMob rewarded ad, and finally a toast.
            // Each path re-requests ads for the next tap.
            if (Adivery.isLoaded(AppController.placementIdVideoAdivery)) {
                sp.spAdd_int(this, "ach_ads", sp.spRead_int(this, "ach_ads") + 1);
                AppController.app_Coin = 50;
                // The amount, this activity and reward type 4 go into AppController statics before
                // the ad is shown; the ad's callback elsewhere reads them to credit the coins.
                AppController.c_adivery = MainActivity.this;
                AppController.type_reward_adivery = 4;
                Adivery.showAd(AppController.placementIdVideoAdivery);
            } else if (AppController.rewardedvideo != "") {
                sp.spAdd_int(this, "ach_ads", sp.spRead_int(this, "ach_ads") + 1);
                AppController.app_Coin = 50;
                app_2.showReward_tapsell(4, this);
                app_2.init_video_ads();
            } else if (app_2.admob_rewardedAd != null) {
                // In this branch the 50 coins and the ach_ads count are added inside the reward
                // callback, so closing the ad early adds nothing. In the two branches above,
                // ach_ads is counted before the ad is shown.
                app_2.admob_rewardedAd.show(this, rewardItem -> {
                    sp.spAdd_int(this, "coin", sp.spRead_int(this, "coin") + 50);
                    sp.spAdd_int(this, "ach_ads", sp.spRead_int(this, "ach_ads") + 1);
                    navcoin.setText("" + sp.spRead_int(this, "coin"));
                });
                // An AdMob rewarded ad can be shown only once, so the reference is cleared and a
                // new ad is requested at once.
                app_2.admob_rewardedAd = null;
                app_2.init_video_ads();
            } else {
                // No ad was ready; the toast tells the user, and both ad sources are asked to load
                // again.
                Toast.makeText(this, this.getResources().getString(R.string.rewarded), Toast.LENGTH_LONG).show();
                app_2.init_video_ads();
                app_2.requestReward_tapsell(this);
            }
        } else if (id == R.id.action_menu) {
            SettingDialogClass cddd = new SettingDialogClass(MainActivity.this);
            cddd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            cddd.getWindow().getAttributes().windowAnimations = R.style.dialog_anim;
            cddd.setCancelable(false);
            cddd.show();
        } else if (id == R.id.action_leaderboard) {
            Intent intent = new Intent(MainActivity.this, LeaderboardPage.class);
            (MainActivity.this).startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP));
        } else if (id == R.id.action_store) {
            Intent intentt = new Intent(MainActivity.this, StoreActivity.class);
            (MainActivity.this).startActivity(intentt.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP));
        } else if (id == R.id.action_achievement) {
            Intent intent3 = new Intent(MainActivity.this, AcheivmentActivity.class);
            (MainActivity.this).startActivity(intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP));
        } else if (id == R.id.tab_home) {
            img_offline.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#868687")));
            img_home.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#3E0468")));
            img_multi.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#868687")));
            txt_home.setTextColor(Color.parseColor("#3E0468"));
            txt_multi.setTextColor(Color.parseColor("#868687"));
            txt_offline.setTextColor(Color.parseColor("#868687"));
            line_home.setVisibility(View.VISIBLE);
            line_multi.setVisibility(View.INVISIBLE);
            line_offline.setVisibility(View.INVISIBLE);
            layout_home.setVisibility(View.VISIBLE);
            // Matches the rule in prepareData_new: the recent-games row is shown only when it
            // holds exactly three games.
            if (List_latest.size() == 3)
                recycler_latest.setVisibility(View.VISIBLE);
            recycler_multi.setVisibility(View.GONE);
            txt_multi1.setVisibility(View.GONE);
            recycler_category.setVisibility(View.GONE);
            login_header.setVisibility(View.GONE);

            // Every tab switch scrolls back to the top, because the three tabs share one scroll
            // view.
            scrollView.setScrollY(0);
        } else if (id == R.id.tab_multi) {
            img_offline.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#868687")));
            img_home.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#868687")));
            img_multi.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#3E0468")));
            txt_home.setTextColor(Color.parseColor("#868687"));
            txt_multi.setTextColor(Color.parseColor("#3E0468"));
            txt_offline.setTextColor(Color.parseColor("#868687"));
            line_home.setVisibility(View.INVISIBLE);
            line_multi.setVisibility(View.VISIBLE);
            line_offline.setVisibility(View.INVISIBLE);
            // The multiplayer tab shows the multiplayer grid, its heading and the category grid,
            // and hides the home content and the login header.
            recycler_multi.setVisibility(View.VISIBLE);
            txt_multi1.setVisibility(View.VISIBLE);
            recycler_category.setVisibility(View.VISIBLE);
            recycler_latest.setVisibility(View.GONE);
            layout_home.setVisibility(View.GONE);
            login_header.setVisibility(View.GONE);
            scrollView.setScrollY(0);
        } else if (id == R.id.tab_offline) {
            img_offline.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#3E0468")));
            img_home.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#868687")));
            img_multi.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#868687")));
            txt_home.setTextColor(Color.parseColor("#868687"));
            txt_multi.setTextColor(Color.parseColor("#868687"));
            txt_offline.setTextColor(Color.parseColor("#3E0468"));
            line_home.setVisibility(View.INVISIBLE);
            line_multi.setVisibility(View.INVISIBLE);
            line_offline.setVisibility(View.VISIBLE);
            recycler_multi.setVisibility(View.GONE);
            txt_multi1.setVisibility(View.GONE);
            recycler_category.setVisibility(View.GONE);
            recycler_latest.setVisibility(View.GONE);
            layout_home.setVisibility(View.GONE);
            // Only the offline tab shows login_header. The tutorial's seventh step repeats this
            // branch's view changes.
            login_header.setVisibility(View.VISIBLE);
            scrollView.setScrollY(0);
        } else if (id == R.id.banner_offline) {
            // A device with no app for ACTION_VIEW throws ActivityNotFoundException; it is caught
            // so the tap just does nothing.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.zennetia.arcade")));
            } catch (ActivityNotFoundException ignored) {
            }
        } else if (id == R.id.btn_play_champion) {
            // The champion, public, chat and edit buttons all need a Google account. Without one,
            // the first three open the login dialog and edit does nothing.
            if (acct != null) {
                String date_daily;
                String daily_collect[];
                date_daily = sp.spRead_string(getBaseContext(), "time_daily_tournament");
                date_daily = c.main(date_daily, sdf1.format(Calendar.getInstance().getTime()));
                daily_collect = date_daily.split(":");
                // Uses the same first-field test as the label set in onResume. While the countdown
                // is showing, a tap does nothing.
                if (Math.abs(Integer.parseInt(daily_collect[0])) > 0) {
                    ChampionDialogClass ccc = new ChampionDialogClass(MainActivity.this, MainActivity.this);
                    ccc.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    ccc.getWindow().getAttributes().windowAnimations = R.style.dialog_anim;
                    ccc.setCancelable(false);
                    ccc.show();
                }
            } else {
                LoginDialogClass cccc = new LoginDialogClass(MainActivity.this);
                cccc.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                cccc.getWindow().getAttributes().windowAnimations = R.style.dialog_anim;
                cccc.setCancelable(false);
                cccc.show();
            }
        } else if (id == R.id.btn_play_public) {
            if (acct != null) {
                // Duelist shows the loading overlay and opens the duel list dialog when the server
                // replies.
                MainActivity.Duelist(MainActivity.this);
            } else {
                LoginDialogClass cc = new LoginDialogClass(MainActivity.this);
                cc.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                cc.getWindow().getAttributes().windowAnimations = R.style.dialog_anim;
                cc.setCancelable(false);
                cc.show();
            }
        } else if (id == R.id.btn_play_chat) {
            if (acct != null) {
                Intent intent2 = new Intent(MainActivity.this, ChatPage.class);
                (MainActivity.this).startActivity(intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP));
                // The chat screen is started before the interstitial request; ads are skipped when
                // the 'ads' entry equals 1.
                if (sp.spRead_int(this, "ads") != 1) {
                    show_ads = 0;
                    app_2.show_ads(this);
                }
            } else {
                LoginDialogClass ccdd = new LoginDialogClass(MainActivity.this);
                ccdd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ccdd.getWindow().getAttributes().windowAnimations = R.style.dialog_anim;
                ccdd.setCancelable(false);
                ccdd.show();
            }
        } else if (id == R.id.img_edit) {
            if (acct != null) {
                ProfileDialogClass itemdata = new ProfileDialogClass(MainActivity.this);
                itemdata.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                itemdata.getWindow().getAttributes().windowAnimations = R.style.dialog_anim;
                itemdata.setCancelable(false);
                itemdata.show();
            }
        }
    }

    private void askNotificationPermission() {
        // Both permissions are requested with request code 0.
        ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_PHONE_STATE}, 0);
    }

    private void ConsentInformation() {
        // Consent parameters mark the user as not under the age of consent.
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(this, params, () -> {

        }, requestConsentError -> {
        });
        // Only after the consent info update succeeds, and only when a form is available, is
        // loadForm called.
        consentInformation.requestConsentInfoUpdate(this, params, () -> {
            if (consentInformation.isConsentFormAvailable()) {
                loadForm();
            }
        }, requestConsentError -> {
        });
    }

    public void loadForm() {
        // The loaded form is kept in the field, but it is shown only while consent status is
        // REQUIRED. The dismiss callback calls loadForm again, so the form keeps returning until
        // the status changes; load errors are ignored.
        UserMessagingPlatform.loadConsentForm(this, consentForm -> {
            this.consentForm = consentForm;
            if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                consentForm.show(this, formError -> {
                    consentInformation.getConsentStatus();
                    loadForm();
                });
            }
        }, formError -> {
        });
    }

    private void progress() {
        progress = new ProgressDialog(this);
        progress.setTitle("Loading");
        progress.setCancelable(false);
        progress.show();
    }

    private void prepareData_new() {
        // Data.Get_Games runs first because everything below reads Data.List_custom. All rows and
        // the recent list are cleared so that a second run does not duplicate items.
        Data.Get_Games(this);
        List_top1.clear();
        List_top2.clear();
        List_top3.clear();
        List_top4.clear();
        List_top5.clear();
        List_top6.clear();
        List_top7.clear();
        List_top8.clear();
        List_latest.clear();

        // indexHolder rejects indexes already drawn. completedIndex.size() counts the games placed
        // so far and so chooses the row for the next game.
        List<Integer> indexHolder = new ArrayList<>();
        List<Integer> completedIndex = new ArrayList<Integer>();
        Random r = new Random();
        // Random draws are repeated until every index has been taken once, which gives a full
        // shuffle. An empty List_custom skips the loop and leaves all rows empty.
        while (indexHolder.size() < Data.List_custom.size()) {
            int n = r.nextInt(Data.List_custom.size()); //get index of list randomly
            if (indexHolder.contains(n)) {
                //already used, pick another index

            } else {
                //mark index as used
                indexHolder.add(n);
                //distribute the games into rows of 14
                if (completedIndex.size() <= 13) {
                    // The first 14 games go to row 1, because sizes 0 to 13 land here; sizes 14 to
                    // 27 fill row 2, and so on. With 30 games, rows 1 and 2 get 14 each and row 3
                    // gets 2.
                    Item anInt = Data.List_custom.get(n);
                    List_top1.add(anInt);
                } else if (completedIndex.size() > 13 && completedIndex.size() <= 27) {
                    Item anInt = Data.List_custom.get(n);
                    List_top2.add(anInt);
                } else if (completedIndex.size() > 27 && completedIndex.size() <= 41) {
                    Item anInt = Data.List_custom.get(n);
                    List_top3.add(anInt);
                } else if (completedIndex.size() > 41 && completedIndex.size() <= 55) {
                    Item anInt = Data.List_custom.get(n);
                    List_top4.add(anInt);
                } else if (completedIndex.size() > 55 && completedIndex.size() <= 69) {
                    Item anInt = Data.List_custom.get(n);
                    List_top5.add(anInt);
                } else if (completedIndex.size() > 69 && completedIndex.size() <= 83) {
                    Item anInt = Data.List_custom.get(n);
                    List_top6.add(anInt);
                } else if (completedIndex.size() > 83 && completedIndex.size() <= 97) {
                    Item anInt = Data.List_custom.get(n);
                    List_top7.add(anInt);
                } else if (completedIndex.size() > 97 && completedIndex.size() <= 111) {
                    Item anInt = Data.List_custom.get(n);
                    List_top8.add(anInt);
                }
                // The index is recorded after the game is placed, so the size read above is the
                // zero-based position of the current game.
                completedIndex.add(n);
            }
        }
        // Each RecyclerView needs its own FlexboxLayoutManager, because a layout manager that is
        // already attached to one RecyclerView throws when it is attached to another. That is why
        // eight identical managers are built.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setAlignItems(AlignItems.CENTER);
        layoutManager.setFlexDirection(FlexDirection.COLUMN);
        // The later ROW call is the direction in effect: items wrap left to right, centred on both
        // axes.
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.CENTER);

        FlexboxLayoutManager layoutManager2 = new FlexboxLayoutManager(this);
        layoutManager2.setFlexWrap(FlexWrap.WRAP);
        layoutManager2.setAlignItems(AlignItems.CENTER);
        layoutManager2.setFlexDirection(FlexDirection.COLUMN);
        layoutManager2.setFlexDirection(FlexDirection.ROW);
        layoutManager2.setJustifyContent(JustifyContent.CENTER);

        FlexboxLayoutManager layoutManager3 = new FlexboxLayoutManager(this);
        layoutManager3.setFlexWrap(FlexWrap.WRAP);
        layoutManager3.setAlignItems(AlignItems.CENTER);
        layoutManager3.setFlexDirection(FlexDirection.COLUMN);
        layoutManager3.setFlexDirection(FlexDirection.ROW);
        layoutManager3.setJustifyContent(JustifyContent.CENTER);

        FlexboxLayoutManager layoutManager4 = new FlexboxLayoutManager(this);
        layoutManager4.setFlexWrap(FlexWrap.WRAP);
        layoutManager4.setAlignItems(AlignItems.CENTER);
        layoutManager4.setFlexDirection(FlexDirection.COLUMN);
        layoutManager4.setFlexDirection(FlexDirection.ROW);
        layoutManager4.setJustifyContent(JustifyContent.CENTER);

        FlexboxLayoutManager layoutManager5 = new FlexboxLayoutManager(this);
        layoutManager5.setFlexWrap(FlexWrap.WRAP);
        layoutManager5.setAlignItems(AlignItems.CENTER);
        layoutManager5.setFlexDirection(FlexDirection.COLUMN);
        layoutManager5.setFlexDirection(FlexDirection.ROW);
        layoutManager5.setJustifyContent(JustifyContent.CENTER);

        FlexboxLayoutManager layoutManager6 = new FlexboxLayoutManager(this);
        layoutManager6.setFlexWrap(FlexWrap.WRAP);
        layoutManager6.setAlignItems(AlignItems.CENTER);
        layoutManager6.setFlexDirection(FlexDirection.COLUMN);
        layoutManager6.setFlexDirection(FlexDirection.ROW);
        layoutManager6.setJustifyContent(JustifyContent.CENTER);

        FlexboxLayoutManager layoutManager7 = new FlexboxLayoutManager(this);
        layoutManager7.setFlexWrap(FlexWrap.WRAP);
        layoutManager7.setAlignItems(AlignItems.CENTER);
        layoutManager7.setFlexDirection(FlexDirection.COLUMN);
        layoutManager7.setFlexDirection(FlexDirection.ROW);
        layoutManager7.setJustifyContent(JustifyContent.CENTER);

        FlexboxLayoutManager layoutManager8 = new FlexboxLayoutManager(this);
        layoutManager8.setFlexWrap(FlexWrap.WRAP);
        layoutManager8.setAlignItems(AlignItems.CENTER);
        layoutManager8.setFlexDirection(FlexDirection.COLUMN);
        layoutManager8.setFlexDirection(FlexDirection.ROW);
        layoutManager8.setJustifyContent(JustifyContent.CENTER);
        // The bottom padding is computed in integer arithmetic, so a w of 1080 gives -95*1080/300
        // = -342.
        int w = DisplayMetrics.get_w(this);
        recycler_view_new1 = (RecyclerView) findViewById(R.id.recycler_custom1);
        recycler_view_new1.setNestedScrollingEnabled(false);
        recycler_view_new1.setLayoutManager(layoutManager);
        recycler_view_new1.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives the List_top1 object itself, so later changes to that list only
        // appear after the adapter is notified.
        recycler_view_new1.setAdapter(new ListAdapter_custom(List_top1, this));
        recycler_view_new1.setPadding(0, 0, 0, -95 * w / 300);
        recycler_view_new2 = (RecyclerView) findViewById(R.id.recycler_custom2);
        recycler_view_new2.setNestedScrollingEnabled(false);
        recycler_view_new2.setLayoutManager(layoutManager2);
        recycler_view_new2.setItemAnimator(new DefaultItemAnimator());
        recycler_view_new2.setAdapter(new ListAdapter_custom(List_top2, this));
        recycler_view_new2.setPadding(0, 0, 0, -95 * w / 300);
        // Resetting these flags lets rows 3 to 8 bind once more after prepareData_new runs again;
        // the listener added below clears each flag on first use.
        fill7 = true;
        fill6 = true;
        fill5 = true;
        fill4 = true;
        fill3 = true;
        fill2 = true;
        fill1 = true;
        // Fill the lower rows lazily once the user scrolls far enough
        scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            // Every scroll change starts a new thread that waits 50 ms before checking, so the
            // check reads the scroll position after the scroll has moved on.
            new Thread() {
                @Override
                public void run() {
                    try {
                        // wait needs the monitor of the object it is called on, and here that
                        // object is this Thread, hence synchronized(this).
                        synchronized (this) {
                            wait(50);
                            // RecyclerView setup has to happen on the main thread, so the
                            // threshold checks and all binding are posted back to it.
                            runOnUiThread(() -> {
                                int scrollY = scrollView.getScrollY(); // For ScrollView
                                // The thresholds 500, 1000, 1700, 2500, 3200 and 4000 are checked
                                // in turn, not as else-if. A single jump to 2600 binds rows 3, 4,
                                // 5 and 6 in one pass.
                                if (scrollY > 500) {
                                    if (fill2) {
                                        fill2 = false;
                                        recycler_view_new3 = (RecyclerView) findViewById(R.id.recycler_custom3);
                                        recycler_view_new3.setNestedScrollingEnabled(false);
                                        recycler_view_new3.setLayoutManager(layoutManager3);
                                        recycler_view_new3.setItemAnimator(new DefaultItemAnimator());
                                        recycler_view_new3.setAdapter(new ListAdapter_custom(List_top3, MainActivity.this));
                                        recycler_view_new3.setPadding(0, 0, 0, -95 * w / 300);
                                    }
                                }
                                if (scrollY > 1000) {
                                    if (fill3) {
                                        fill3 = false;
                                        recycler_view_new4 = (RecyclerView) findViewById(R.id.recycler_custom4);
                                        recycler_view_new4.setNestedScrollingEnabled(false);
                                        recycler_view_new4.setLayoutManager(layoutManager4);
                                        recycler_view_new4.setItemAnimator(new DefaultItemAnimator());
                                        recycler_view_new4.setAdapter(new ListAdapter_custom(List_top4, MainActivity.this));
                                        recycler_view_new4.setPadding(0, 0, 0, -95 * w / 300);
                                    }
                                }
                                if (scrollY > 1700) {
                                    if (fill4) {
                                        fill4 = false;
                                        recycler_view_new5 = (RecyclerView) findViewById(R.id.recycler_custom5);
                                        recycler_view_new5.setNestedScrollingEnabled(false);
                                        recycler_view_new5.setLayoutManager(layoutManager5);
                                        recycler_view_new5.setItemAnimator(new DefaultItemAnimator());
                                        recycler_view_new5.setAdapter(new ListAdapter_custom(List_top5, MainActivity.this));
                                        recycler_view_new5.setPadding(0, 0, 0, -95 * w / 300);
                                    }
                                }
                                if (scrollY > 2500) {
                                    if (fill5) {
                                        fill5 = false;
                                        recycler_view_new6 = (RecyclerView) findViewById(R.id.recycler_custom6);
                                        recycler_view_new6.setNestedScrollingEnabled(false);
                                        recycler_view_new6.setLayoutManager(layoutManager6);
                                        recycler_view_new6.setItemAnimator(new DefaultItemAnimator());
                                        recycler_view_new6.setAdapter(new ListAdapter_custom(List_top6, MainActivity.this));
                                        recycler_view_new6.setPadding(0, 0, 0, -95 * w / 300);
                                    }
                                }
                                if (scrollY > 3200) {
                                    if (fill6) {
                                        fill6 = false;
                                        recycler_view_new7 = (RecyclerView) findViewById(R.id.recycler_custom7);
                                        recycler_view_new7.setNestedScrollingEnabled(false);
                                        recycler_view_new7.setLayoutManager(layoutManager7);
                                        recycler_view_new7.setItemAnimator(new DefaultItemAnimator());
                                        recycler_view_new7.setAdapter(new ListAdapter_custom(List_top7, MainActivity.this));
                                        recycler_view_new7.setPadding(0, 0, 0, -95 * w / 300);
                                    }
                                }
                                if (scrollY > 4000) {
                                    if (fill7) {
                                        fill7 = false;
                                        recycler_view_new8 = (RecyclerView) findViewById(R.id.recycler_custom8);
                                        recycler_view_new8.setNestedScrollingEnabled(false);
                                        recycler_view_new8.setLayoutManager(layoutManager8);
                                        recycler_view_new8.setItemAnimator(new DefaultItemAnimator());
                                        recycler_view_new8.setAdapter(new ListAdapter_custom(List_top8, MainActivity.this));
                                        recycler_view_new8.setPadding(0, 0, 0, -95 * w / 300);
                                    }
                                }
                            });
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        });


        // Each banner gets a fresh AdRequest and is made visible only in onAdLoaded. When loading
        // fails, the message is logged under "bannerads:" and the view's visibility is left alone.
        adView1 = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView1.loadAd(adRequest);
        adView1.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i("bannerads:", "admob " + loadAdError.getMessage());
            }

            @Override
            public void onAdLoaded() {
                adView1.setVisibility(View.VISIBLE);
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
                // Code to be executed when the ad is displayed.
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }
        });

        // Same load-and-reveal pattern as adView1; adView3 to adView7 below repeat it with their
        // own requests.
        adView2 = findViewById(R.id.adView2);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        adView2.loadAd(adRequest2);
        adView2.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i("bannerads:", "admob " + loadAdError.getMessage());
            }

            @Override
            public void onAdLoaded() {
                adView2.setVisibility(View.VISIBLE);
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
                // Code to be executed when the ad is displayed.
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }
        });

        adView3 = findViewById(R.id.adView3);
        AdRequest adRequest3 = new AdRequest.Builder().build();
        adView3.loadAd(adRequest3);
        adView3.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i("bannerads:", "admob " + loadAdError.getMessage());
            }

            @Override
            public void onAdLoaded() {
                adView3.setVisibility(View.VISIBLE);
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
                // Code to be executed when the ad is displayed.
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }
        });

        adView4 = findViewById(R.id.adView4);
        AdRequest adRequest4 = new AdRequest.Builder().build();
        adView4.loadAd(adRequest4);
        adView4.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i("bannerads:", "admob " + loadAdError.getMessage());
            }

            @Override
            public void onAdLoaded() {
                adView4.setVisibility(View.VISIBLE);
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
                // Code to be executed when the ad is displayed.
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }
        });

        adView5 = findViewById(R.id.adView5);
        AdRequest adRequest5 = new AdRequest.Builder().build();
        adView5.loadAd(adRequest5);
        adView5.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i("bannerads:", "admob " + loadAdError.getMessage());
            }

            @Override
            public void onAdLoaded() {
                adView5.setVisibility(View.VISIBLE);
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
                // Code to be executed when the ad is displayed.
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }
        });

        adView6 = findViewById(R.id.adView6);
        AdRequest adRequest6 = new AdRequest.Builder().build();
        adView6.loadAd(adRequest6);
        adView6.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i("bannerads:", "admob " + loadAdError.getMessage());
            }

            @Override
            public void onAdLoaded() {
                adView6.setVisibility(View.VISIBLE);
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
                // Code to be executed when the ad is displayed.
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }
        });

        adView7 = findViewById(R.id.adView7);
        AdRequest adRequest7 = new AdRequest.Builder().build();
        adView7.loadAd(adRequest7);
        adView7.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i("bannerads:", "admob " + loadAdError.getMessage());
            }

            @Override
            public void onAdLoaded() {
                adView7.setVisibility(View.VISIBLE);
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
                // Code to be executed when the ad is displayed.
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }
        });

        recycler_multi = (RecyclerView) findViewById(R.id.recycler_multi);
        recycler_multi.setNestedScrollingEnabled(false);
        // Multiplayer games appear in a two-column staggered grid from Data.List_multiplayer,
        // using ListAdapter with a third argument of 1.
        StaggeredGridLayoutManager layoutManager00 = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        recycler_multi.setLayoutManager(layoutManager00);
        recycler_multi.setItemAnimator(new DefaultItemAnimator());
        recycler_multi.setAdapter(new ListAdapter(Data.List_multiplayer, this, 1));
        // Hidden until the multiplayer tab is chosen.
        recycler_multi.setVisibility(View.GONE);

        initiateExpander();

        // index_g1 to index_g3 hold 1-based positions in Data.List_custom, and -1 means the slot
        // is empty. Any other value must lie between 1 and the list size, or get throws
        // IndexOutOfBoundsException.
        if (sp.spRead_int(this, "index_g1") != -1) {
            Item anInt = Data.List_custom.get(sp.spRead_int(this, "index_g1") - 1);
            // These are the same Item objects that sit in the game rows, so the fire and new flags
            // set here also apply to those entries.
            anInt.setFire(true);
            anInt.setNew(false);
            List_latest.add(anInt);
        }
        if (sp.spRead_int(this, "index_g2") != -1) {
            Item anInt = Data.List_custom.get(sp.spRead_int(this, "index_g2") - 1);
            anInt.setFire(true);
            anInt.setNew(false);
            List_latest.add(anInt);
        }
        if (sp.spRead_int(this, "index_g3") != -1) {
            Item anInt = Data.List_custom.get(sp.spRead_int(this, "index_g3") - 1);
            anInt.setFire(true);
            anInt.setNew(false);
            List_latest.add(anInt);
        }

        recycler_latest = (RecyclerView) findViewById(R.id.recycler_latest);
        // With fewer than three recent games, recycler_latest gets no layout manager or adapter
        // and keeps its layout visibility.
        if (List_latest.size() == 3)
        {
            recycler_latest.setVisibility(View.VISIBLE);

            recycler_latest.setNestedScrollingEnabled(false);
            //staggered layout: 1st param is the column count, 2nd param is the orientation
            StaggeredGridLayoutManager layoutManager1 = new StaggeredGridLayoutManager(3, RecyclerView.VERTICAL);
            recycler_latest.setLayoutManager(layoutManager1);
            recycler_latest.setItemAnimator(new DefaultItemAnimator());
            recycler_latest.setAdapter(new ListAdapter(List_latest, this, 3));
        }

    }

    private void initiateExpander() {
        // Cleared first so that a second call does not add the twelve categories twice.
        List_category.clear();

        // Twelve categories are added in a fixed order, each with its own drawable and string; the
        // adapter shows them in this order.
        Item_category casual = new Item_category(R.drawable.cat_casual, this.getResources().getString(R.string.category_casual));
        List_category.add(casual);
        Item_category arcade = new Item_category(R.drawable.cat_arcade, this.getResources().getString(R.string.category_arcade));
        List_category.add(arcade);
        Item_category action = new Item_category(R.drawable.cat_action, this.getResources().getString(R.string.category_action));
        List_category.add(action);
        Item_category racing = new Item_category(R.drawable.cat_racing, this.getResources().getString(R.string.category_racing));
        List_category.add(racing);
        Item_category puzzle = new Item_category(R.drawable.cat_puzzle, this.getResources().getString(R.string.category_puzzle));
        List_category.add(puzzle);
        Item_category card = new Item_category(R.drawable.cat_card, this.getResources().getString(R.string.category_card));
        List_category.add(card);
        Item_category board = new Item_category(R.drawable.cat_board, this.getResources().getString(R.string.category_board));
        List_category.add(board);
        Item_category sport = new Item_category(R.drawable.cat_sport, this.getResources().getString(R.string.category_sport));
        List_category.add(sport);
        Item_category word = new Item_category(R.drawable.cat_word, this.getResources().getString(R.string.category_word));
        List_category.add(word);
        Item_category adventure = new Item_category(R.drawable.cat_adventure, this.getResources().getString(R.string.category_adventure));
        List_category.add(adventure);
        Item_category educational = new Item_category(R.drawable.cat_educationa, this.getResources().getString(R.string.category_educational));
        List_category.add(educational);
        Item_category girls = new Item_category(R.drawable.cat_girls, this.getResources().getString(R.string.category_girls));
        List_category.add(girls);

        recycler_category = (RecyclerView) findViewById(R.id.recycler_category);

        ExpandableRecyclerViewAdapter expandableRecyclerViewAdapter = new ExpandableRecyclerViewAdapter(this, List_category);

        recycler_category.setNestedScrollingEnabled(false);
        // Categories appear in a two-column vertical staggered grid.
        StaggeredGridLayoutManager layoutManager_cat = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        recycler_category.setLayoutManager(layoutManager_cat);
        recycler_category.setNestedScrollingEnabled(false);
        recycler_category.setAdapter(expandableRecyclerViewAdapter);
    }


    private void check_cat(String g) {
        // Only six categories raise an ach_ counter; card, board, word, adventure, educational,
        // girls and unknown strings change nothing. A null g throws NullPointerException, since
        // Java cannot switch on a null String.
        switch (g) {
            case "casual":
                sp.spAdd_int(this, "ach_casual", sp.spRead_int(this, "ach_casual") + 1);
                break;
            case "arcade":
                sp.spAdd_int(this, "ach_arcade", sp.spRead_int(this, "ach_arcade") + 1);
                break;
            case "puzzle":
                sp.spAdd_int(this, "ach_puzzle", sp.spRead_int(this, "ach_puzzle") + 1);
                break;
            case "sport":
                sp.spAdd_int(this, "ach_sport", sp.spRead_int(this, "ach_sport") + 1);
                break;
            case "action":
                sp.spAdd_int(this, "ach_action", sp.spRead_int(this, "ach_action") + 1);
                break;
            case "racing":
                sp.spAdd_int(this, "ach_racing", sp.spRead_int(this, "ach_racing") + 1);
                break;
        }
    }

    public static void tutorial(Activity activity) {
        // Earlier single-use showcase state is reset first, so all eleven steps show again each
        // time this runs.
        MaterialShowcaseView.resetAll(activity);

        ShowcaseConfig config = new ShowcaseConfig();
        config.setDelay(150); // delay between each showcase view
        // Each step fades in and out over 350 ms.
        config.setFadeDuration(350);

        // The sequence id "0" and the singleUse ids "1" to "11" identify the steps. The step order
        // follows the order of the addSequenceItem calls.
        MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(activity, "0");

        sequence.setConfig(config);

        // Uses the static view fields, so it must run after onCreate has assigned them, as it does
        // when onCreate calls it.
        sequence.addSequenceItem(new MaterialShowcaseView.Builder(activity)
                .singleUse("1")
                .setTarget(tab_home)
                .setTitleText(activity.getResources().getString(R.string.menu_home))
                .setTitleTextColor(Color.GREEN)
                .setContentText(activity.getResources().getString(R.string.r7o))
                .setDismissText(activity.getResources().getString(R.string.r6o))
                .setDismissTextColor(Color.YELLOW)
                .setShape(new OvalShape())
                .setShapePadding(0)
                .build()
        );
        sequence.addSequenceItem(new MaterialShowcaseView.Builder(activity)
                .singleUse("2")
                .setTarget(tab_multi)
                .setTitleText(activity.getResources().getString(R.string.r8o))
                .setTitleTextColor(Color.GREEN)
                .setContentText(activity.getResources().getString(R.string.r9o))
                .setDismissText(activity.getResources().getString(R.string.r6o))
                .setDismissTextColor(Color.YELLOW)
                .setShape(new OvalShape())
                .setShapePadding(0)
                .build()
        );

        sequence.addSequenceItem(new MaterialShowcaseView.Builder(activity)
                .singleUse("3")
                .setTarget(action_store)
                .setTitleText(activity.getResources().getString(R.string.r10o))
                .setTitleTextColor(Color.GREEN)
                .setContentText(activity.getResources().getString(R.string.r11o))
                .setDismissText(activity.getResources().getString(R.string.r6o))
                .setDismissTextColor(Color.YELLOW)
                .setShape(new OvalShape())
                .setShapePadding(0)
                .build()
        );

        sequence.addSequenceItem(new MaterialShowcaseView.Builder(activity)
                .singleUse("4")
                .setTarget(action_lucky)
                .setTitleText(activity.getResources().getString(R.string.r12o))
                .setTitleTextColor(Color.GREEN)
                .setContentText(activity.getResources().getString(R.string.r13o))
                .setDismissText(activity.getResources().getString(R.string.r6o))
                .setDismissTextColor(Color.YELLOW)
                .setShape(new CircleShape())
                .setShapePadding(0)
                .build()
        );

        sequence.addSequenceItem(new MaterialShowcaseView.Builder(activity)
                .singleUse("5")
                .setTarget(action_achievement)
                .setTitleText(activity.getResources().getString(R.string.r14o))
                .setTitleTextColor(Color.GREEN)
                .setContentText(activity.getResources().getString(R.string.r15o))
                .setDismissText(activity.getResources().getString(R.string.r6o))
                .setDismissTextColor(Color.YELLOW)
                .setShape(new CircleShape())
                .setShapePadding(0)
                .build()
        );

        sequence.addSequenceItem(new MaterialShowcaseView.Builder(activity)
                .singleUse("6")
                .setTarget(action_leaderboard)
                .setTitleText(activity.getResources().getString(R.string.r16o))
                .setTitleTextColor(Color.GREEN)
                .setContentText(activity.getResources().getString(R.string.r17o))
                .setDismissText(activity.getResources().getString(R.string.r6o))
                .setDismissTextColor(Color.YELLOW)
                .setShape(new CircleShape())
                .setShapePadding(0)
                .build()
        );

        // The seventh step targets the offline tab. Its dismiss listener switches to that tab
        // before the later steps point at the play buttons.
        sequence.addSequenceItem(new MaterialShowcaseView.Builder(activity)
                .singleUse("7")
                .setTarget(tab_offline)
                .setTitleText(activity.getResources().getString(R.string.r18o))
                .setTitleTextColor(Color.GREEN)
                .setContentText(activity.getResources().getString(R.string.r19o))
                .setDismissText(activity.getResources().getString(R.string.r6o))
                .setDismissTextColor(Color.YELLOW)
                .setShape(new OvalShape())
                .setShapePadding(0)
                .setListener(new IShowcaseListener() {
                    @Override
                    public void onShowcaseDisplayed(MaterialShowcaseView showcaseView) {

                    }

                    @Override
                    public void onShowcaseDismissed(MaterialShowcaseView showcaseView) {
                        // Repeats the tab_offline branch of onClick, including showing
                        // login_header and scrolling to the top.
                        img_offline.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#3E0468")));
                        img_home.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#868687")));
                        img_multi.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#868687")));
                        txt_home.setTextColor(Color.parseColor("#868687"));
                        txt_multi.setTextColor(Color.parseColor("#868687"));
                        txt_offline.setTextColor(Color.parseColor("#3E0468"));
                        line_home.setVisibility(View.INVISIBLE);
                        line_multi.setVisibility(View.INVISIBLE);
                        line_offline.setVisibility(View.VISIBLE);
                        recycler_multi.setVisibility(View.GONE);
                        txt_multi1.setVisibility(View.GONE);
                        recycler_category.setVisibility(View.GONE);
                        recycler_latest.setVisibility(View.GONE);
                        layout_home.setVisibility(View.GONE);
                        login_header.setVisibility(View.VISIBLE);
                        scrollView.setScrollY(0);
                    }
                })
                .build()
        );

        // From the eighth step on, the highlight is a rectangle around each play button rather
        // than an oval or a circle.
        sequence.addSequenceItem(new MaterialShowcaseView.Builder(activity)
                .singleUse("8")
                .setTarget(btn_play_champion)
                .setTitleText((activity.getResources().getString(R.string.r18o)))
                .setTitleTextColor(Color.GREEN)
                .setContentText(activity.getResources().getString(R.string.r20o))
                .setDismissText(activity.getResources().getString(R.string.r6o))
                .setDismissTextColor(Color.YELLOW)
                .withRectangleShape(false)
                .setShapePadding(0)
                .build()
        );

        sequence.addSequenceItem(new MaterialShowcaseView.Builder(activity)
                .singleUse("9")
                .setTarget(btn_play_public)
                .setTitleText((activity.getResources().getString(R.string.r21o)))
                .setTitleTextColor(Color.GREEN)
                .setContentText(activity.getResources().getString(R.string.r22o))
                .setDismissText(activity.getResources().getString(R.string.r6o))
                .setDismissTextColor(Color.YELLOW)
                .withRectangleShape(false)
                .setShapePadding(0)
                .build()
        );

        sequence.addSequenceItem(new MaterialShowcaseView.Builder(activity)
                .singleUse("10")
                .setTarget(btn_favorite)
                .setTitleText((activity.getResources().getString(R.string.r23o)))
                .setTitleTextColor(Color.GREEN)
                .setContentText(activity.getResources().getString(R.string.r24o))
                .setDismissText(activity.getResources().getString(R.string.r6o))
                .setDismissTextColor(Color.YELLOW)
                .withRectangleShape(false)
                .setShapePadding(0)
                .build()
        );

        // The last step uses the finish text as its dismiss label instead of r6o.
        sequence.addSequenceItem(new MaterialShowcaseView.Builder(activity)
                .singleUse("11")
                .setTarget(btn_play_chat)
                .setTitleText((activity.getResources().getString(R.string.r25o)))
                .setTitleTextColor(Color.GREEN)
                .setContentText(activity.getResources().getString(R.string.r26o))
                .setDismissText(activity.getResources().getString(R.string.finish))
                .setDismissTextColor(Color.YELLOW)
                .withRectangleShape(false)
                .setShapePadding(0)
                .setListener(new IShowcaseListener() {
                    @Override
                    public void onShowcaseDisplayed(MaterialShowcaseView showcaseView) {

                    }

                    @Override
                    public void onShowcaseDismissed(MaterialShowcaseView showcaseView) {
                        // Puts the screen back on the home tab the way tab_home does, but
                        // recycler_latest is not shown again here.
                        img_offline.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#868687")));
                        img_home.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#3E0468")));
                        img_multi.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#868687")));
                        txt_home.setTextColor(Color.parseColor("#3E0468"));
                        txt_multi.setTextColor(Color.parseColor("#868687"));
                        txt_offline.setTextColor(Color.parseColor("#868687"));
                        line_home.setVisibility(View.VISIBLE);
                        line_multi.setVisibility(View.INVISIBLE);
                        line_offline.setVisibility(View.INVISIBLE);
                        layout_home.setVisibility(View.VISIBLE);
                        recycler_multi.setVisibility(View.GONE);
                        txt_multi1.setVisibility(View.GONE);
                        recycler_category.setVisibility(View.GONE);
                        login_header.setVisibility(View.GONE);
                        scrollView.setScrollY(0);
                    }
                })
                .build()
        );
        // Nothing is displayed until start is called; the steps then run in the order they were
        // added.
        sequence.start();
    }

    public static void setLeaderboard(int coin, Activity ac) {
        // The first static network call creates the shared queue with this activity's context.
        if (mRequestQueue_post == null) mRequestQueue_post = Volley.newRequestQueue(ac);
        byte[] decoded;
        // Encoding ANDROID_ID to Base64 and decoding it again gives back the original bytes, so
        // decoded holds the ANDROID_ID text.
        decoded = Base64.decode(Base64.encodeToString(Settings.Secure.getString(ac.getContentResolver(),
                Settings.Secure.ANDROID_ID).getBytes(), android.util.Base64.DEFAULT), android.util.Base64.DEFAULT);
        JSONObject k = null;
        try {
            k = new JSONObject();
            k.put("game_setup_id", 829);
            k.put("score", coin);
            // Only the first 8 characters are sent. A shorter id would throw
            // StringIndexOutOfBoundsException, which the JSONException catch below does not
            // handle.
            k.put("user_hash_id", new String(decoded, StandardCharsets.UTF_8).substring(0, 8));
            String requestBody = k.toString();
            // The token goes in the query string, and the score, the fixed game_setup_id and the
            // short hash go in the JSON body.
            StringRequest stringRequest = new StringRequest(Request.Method.POST, LeaderboardURL + "set_score/?token=YOUR_API_TOKEN", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.i("VOLLEY1", response);
                }
            }, error -> Log.e("VOLLEY2", error.toString())) {

                @Override
                public byte[] getBody() throws AuthFailureError {
                    try {
                        // Volley sends whatever getBody returns. The JSON string is sent as UTF-8
                        // bytes, matching the charset in getBodyContentType.
                        return requestBody == null ? null : requestBody.getBytes("utf-8");
                    } catch (UnsupportedEncodingException uee) {
                        VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                        return null;
                    }
                }

                @Override
                protected Response<String> parseNetworkResponse(NetworkResponse response) {
                    // The response body is dropped and only the status code is kept as text, so
                    // onResponse logs a value such as "200".
                    String responseString = "";
                    if (response != null) {
                        responseString = String.valueOf(response.statusCode);
                        // can get more details such as response.headers
                    }
                    return Response.success(responseString, HttpHeaderParser.parseCacheHeaders(response));
                }

                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }
            };
            // The request runs asynchronously; this method returns before the leaderboard is
            // updated, and failures are only logged.
            mRequestQueue_post.add(stringRequest);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void InsertProfile(Activity ac) {
        if (mRequestQueue_post == null) mRequestQueue_post = Volley.newRequestQueue(ac);
        byte[] decoded;
        decoded = Base64.decode(Base64.encodeToString(Settings.Secure.getString(ac.getContentResolver(),
                Settings.Secure.ANDROID_ID).getBytes(), Base64.DEFAULT), Base64.DEFAULT);
        // Despite its name, requestBody holds the endpoint URL; the body is the parameters
        // JSONObject built below.
        String requestBody = BaseURL + "Profile/Insert";
        Map<String, String> params = new HashMap<>();
        params.put("ApplicationID", String.valueOf(appID));
        params.put("ProfileName", personName);
        params.put("ProfileLastName", "");
        // personPhoto must be non-null here; onCreate and onActivityResult set a fallback before
        // calling this.
        params.put("ProfileUrlAvatar", personPhoto.toString());
        params.put("ProfileEmail", personEmail);
        params.put("ProfileMobile", "");
        // A random password, made once per install and kept, so that it can't be derived from the
        // device ID.
        if (!sp.sp_exits(ac, "ProfilePassword"))
            sp.spAdd_string(ac, "ProfilePassword", UUID.randomUUID().toString());
        // The password is read back after the optional write, so the first call and later calls
        // send the same value.
        params.put("ProfilePassword", sp.spRead_string(ac, "ProfilePassword"));
        // Unlike setLeaderboard, the full ANDROID_ID is sent here.
        params.put("ProfileDeviceID", new String(decoded, StandardCharsets.UTF_8));
        JSONObject parameters = new JSONObject(params);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, requestBody, parameters,
                response -> {
                    JSONObject k2 = null;
                    try {
                        // The reply's "items" object supplies UUID and TokenValue. TokenValue
                        // becomes the Authorization header for Duelist, JoinDuel and DuelSetScore.
                        // A reply without these fields throws JSONException and the old values are
                        // kept.
                        k2 = response.getJSONObject("items");
                        sp.spAdd_string(ac, "UUID", k2.getString("UUID"));
                        sp.spAdd_string(ac, "TokenValue", k2.getString("TokenValue"));
                        // the response carries the auth token, so it is not logged
                        Log.i("VOLLEY1", "profile inserted");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }, error -> {
            error.printStackTrace();
            Log.i("VOLLEY2", error.toString());
        });
        mRequestQueue_post.add(request);
    }

    public static void Duelist(Activity ac) {
        // The loading overlay is shown before the request and hidden on every exit path below.
        MainLoading.setVisibility(View.VISIBLE);
        if (mRequestQueue_post == null) mRequestQueue_post = Volley.newRequestQueue(ac);
        String requestBody = BaseURL + "Duel/List/Run/0/" + 30;
        Map<String, String> params = new HashMap<>();
        // An empty JSON object is posted, so the request carries only the URL and the headers.
        JSONObject parameters = new JSONObject(params);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, requestBody, parameters,
                response -> {
                    Log.i("VOLLEY1", response.toString());
                    try {
                        // ResponseTime is read first. If it is missing, JSONException skips the
                        // dialog and the catch hides the overlay.
                        String date_daily = response.getString("ResponseTime");
                        // optJSONArray returns null instead of throwing, so a reply without an
                        // items array leads to the r27o toast.
                        if (response.optJSONArray("items") != null) {
                            JSONArray list = response.getJSONArray("items");
                            TurnoamentDialogClass cdd = new TurnoamentDialogClass(ac, list, date_daily);
                            cdd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            cdd.getWindow().getAttributes().windowAnimations = R.style.dialog_anim;
                            cdd.setCancelable(false);
                            cdd.show();
                        } else
                            app_2.toast(ac, ac.getResources().getString(R.string.r27o));
                        // Hidden after the dialog or toast, and also in the JSON-error and
                        // network-error handlers, so the overlay never stays up after a reply.
                        MainLoading.setVisibility(View.GONE);
                    } catch (JSONException e) {
                        MainLoading.setVisibility(View.GONE);
                        e.printStackTrace();
                    }
                }, error -> {
            error.printStackTrace();
            MainLoading.setVisibility(View.GONE);
            Log.i("VOLLEY2", error.toString());
        }) {
            @Override
            public Map<String, String> getHeaders() {
                // The auth token, the JSON content type and the app id go in as headers; this set
                // is the same in all three duel requests.
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", sp.spRead_string(ac, "TokenValue"));
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("AppID", String.valueOf(appID));
                return headers;
            }
        };
        mRequestQueue_post.add(request);
    }

    public static void JoinDuel(Activity ac, int id, String url) {
        if (mRequestQueue_post == null) mRequestQueue_post = Volley.newRequestQueue(ac);
        String requestBody = BaseURL + "Duel/List/Join";
        Map<String, String> params = new HashMap<>();
        // The id is sent as a string, because the parameters map holds String values.
        params.put("DuelID", id + "");
        JSONObject parameters = new JSONObject(params);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, requestBody, parameters,
                response -> {
                    Log.i("VOLLEY1", response.toString());
                    // Only a reply containing an items object starts the game; any other reply is
                    // just logged.
                    if (response.optJSONObject("items") != null) {
                        try {
                            Log.i("VOLLEY1", url);
                            // A new Item is built around the given url and stored in list, which
                            // PortGame can read as the current game.
                            list = new Item(999999, 0, 0, "", "", url, "port", false, false, false, 0, 0, 0, 0, "");
                            Intent intent = new Intent(ac, PortGame.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            ac.startActivity(intent);
                        } catch (Exception e) {
                            // Any exception while starting the game is rethrown unchecked, so it
                            // surfaces on the main thread as a crash.
                            throw new RuntimeException(e);
                        }
                    }
                }, error -> {
            error.printStackTrace();
            Log.i("VOLLEY2", error.toString());
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", sp.spRead_string(ac, "TokenValue"));
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("AppID", String.valueOf(appID));
                return headers;
            }
        };
        mRequestQueue_post.add(request);
    }

    public static void DuelSetScore(Activity ac, float coin) throws Exception {
        if (mRequestQueue_post == null) mRequestQueue_post = Volley.newRequestQueue(ac);
        String requestBody = BaseURL + "GameJoin/Score";
        Map<String, String> params = new HashMap<>();
        params.put("DuelID", TurnoamentPage.DuelID + "");
        // The score and game id are joined with a bar, so a coin of 12.5 and a GameID of 7 give
        // "12.5|7" before encryption.
        String temp = coin + "|" + TurnoamentPage.GameID;
        // Base64.DEFAULT breaks its output into lines, so newlines are removed to send one
        // continuous value. A null result from createGameInfo would throw NullPointerException
        // here.
        params.put("MaxScoreCode", MainActivity.createGameInfo(temp).replace("\n",""));
        JSONObject parameters = new JSONObject(params);
        // The parameter JSON is logged before sending, and it includes the encrypted score.
        Log.i("VOLLEY1", parameters.toString());

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, requestBody, parameters,
                response -> Log.i("VOLLEY1", response.toString()), error -> {
            error.printStackTrace();
            Log.i("VOLLEY2", error.toString());
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", sp.spRead_string(ac, "TokenValue"));
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("AppID", String.valueOf(appID));
                return headers;
            }
        };
        mRequestQueue_post.add(request);
    }

    public static String createGameInfo(String gameInfo) {
        try {
            byte[] key;
            try {
                // The key string's UTF-8 bytes are the raw key; its character count sets the key
                // length AES256Cipher receives.
                key = keyGame.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
            byte[] iv = ivGame.getBytes(StandardCharsets.UTF_8);
            byte[] encryptedText;
            try {
                // Each checked exception is wrapped in a RuntimeException, and the outer catch
                // turns that into a null return.
                encryptedText = AES256Cipher.encrypt(iv, key, gameInfo.getBytes("UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            } catch (NoSuchAlgorithmException e) {
                throw new RuntimeException(e);
            } catch (NoSuchPaddingException e) {
                throw new RuntimeException(e);
            } catch (InvalidKeyException e) {
                throw new RuntimeException(e);
            } catch (InvalidAlgorithmParameterException e) {
                throw new RuntimeException(e);
            } catch (IllegalBlockSizeException e) {
                throw new RuntimeException(e);
            } catch (BadPaddingException e) {
                throw new RuntimeException(e);
            }
            // DEFAULT Base64 includes line breaks, which DuelSetScore strips before sending.
            return android.util.Base64.encodeToString(encryptedText, android.util.Base64.DEFAULT);
        } catch (Exception e) {
            // Any failure is printed and returns null instead of throwing, so callers must handle
            // null.
            e.printStackTrace();
            return null;
        }
    }

    public void GoogleSignIn() {
        // The loading overlay stays up until onActivityResult handles request code 1000.
        MainLoading.setVisibility(View.VISIBLE);
        Intent signInIntent = gsc.getSignInIntent();
        startActivityForResult(signInIntent, 1000);
    }

    public void signOut() {
        // The activity finishes only after sign-out completes.
        gsc.signOut().addOnCompleteListener(task -> finish());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1000, used by GoogleSignIn(), is handled; other results go only to
        // super.
        if (requestCode == 1000) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when sign-in failed or was cancelled, which jumps
                // to the failure toast.
                task.getResult(ApiException.class);
                MainLoading.setVisibility(View.GONE);
                // The client is rebuilt and the account is read back through
                // getLastSignedInAccount, so the result goes through the same steps as in
                // onCreate.
                gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
                gsc = GoogleSignIn.getClient(this, gso);
                acct = GoogleSignIn.getLastSignedInAccount(this);
                if (acct != null) {
                    personName = acct.getDisplayName();
                    personEmail = acct.getEmail();
                    personPhoto = acct.getPhotoUrl();
                    if (personPhoto == null)
                        personPhoto = Uri.parse("https://png.pngtree.com/png-vector/20230817/ourmid/pngtree-google-email-mailbox-icon-vector-png-image_9183279.png");
                    idToken = acct.getIdToken();
                    img_profile.setVisibility(View.VISIBLE);
                    txt_gmail.setVisibility(View.VISIBLE);
                    txt_name_avatar.setVisibility(View.VISIBLE);
                    txt_gmail.setText("" + personEmail);
                    txt_name_avatar.setText("" + personName);
                    Picasso.get().load(personPhoto)
                            .placeholder(android.R.drawable.sym_def_app_icon)
                            .error(android.R.drawable.sym_def_app_icon).into(img_profile);
                    Toast.makeText(getApplicationContext(), this.getResources().getString(R.string.r28o), Toast.LENGTH_SHORT).show();
                    // As in onCreate, a successful sign-in sends the profile and saves the
                    // returned token.
                    InsertProfile(MainActivity.this);
                }
            } catch (ApiException e) {
                // On failure the overlay is hidden and r29o is shown; the previous account fields
                // are left unchanged.
                MainLoading.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), this.getResources().getString(R.string.r29o), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void onAdsGifClick(View view) {
        // Takes a View argument so a layout onClick attribute can call it, and opens the link with
        // ACTION_VIEW through the view's context.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://promo.example/?utm_source=gamebox_app&utm_medium=banner&utm_campaign=gift"));
        view.getContext().startActivity(link);

    }

    /**
     * Asks a public IP echo service for this device's address off the main thread and logs the
     * answer on the main thread.
     */
    public class GetPublicIP extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... strings) {
            String IP = "";
            try {
                URL url = new URL("https://api.ipify.org");
                // try with resources closes the scanner automatically
                try (Scanner s = new Scanner(url.openStream(), "UTF-8").useDelimiter("\\A")
                ) {
                    // the "\\A" delimiter reads the whole response as one token
                    IP = s.next();
                    // Also written to standard output in addition to the log in onPostExecute.
                    System.out.println("My current IP address is " + IP);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Returns an empty string when the request fails with IOException.
            return IP;
        }

        @Override
        protected void onPostExecute(String IP) {
            super.onPostExecute(IP);
            // Runs on the main thread with doInBackground's result; it only logs the address.
            Log.e("PublicIP", "" + IP);
        }
    }
}
