/*
 * This activity runs a five-stage tournament against a simulated opponent. On create, a search
 * panel counts down once per second, cycling random opponent avatars until a generated name is
 * picked; it then hides the panel and scrolls the map. The player taps the map circles in order,
 * and each tap advances the static index_game and opens one game activity. Every onResume redraws
 * the map from index_game and the public static win counters, and stage 6 shows the result and
 * updates stored coins and win/loss counts. The static lose_tornoment reuses the static views set
 * by the latest onCreate.
 */
package com.zennetia.gamebox;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.AppController;

import com.zennetia.gamebox.Data.CountDownTimer;
import com.zennetia.gamebox.Data.Data;
import com.zennetia.gamebox.Data.InternetDialogClass;
import com.zennetia.gamebox.Data.LeftDialogClass;
import com.zennetia.gamebox.Data.LocaleHelper;
import com.zennetia.gamebox.Games.game1.GameActivity;
import com.zennetia.gamebox.Games.game3.ConnectFourActivity;
import com.zennetia.gamebox.Games.game4.SinglePlayActivity;
import com.zennetia.gamebox.Games.game5.BoatActivity;
import com.zennetia.gamebox.internetavailabilitychecker.InternetAvailabilityChecker;
import com.zennetia.gamebox.internetavailabilitychecker.InternetConnectivityListener;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;

public class TornomentActivity extends AppCompatActivity implements View.OnClickListener, InternetConnectivityListener {
    private static final int RC_LEADERBOARD_UI = 9004;
    ImageView btn_back,map,cup,circle_game1,circle_game2,circle_game3,circle_game4,circle_game5;
    RelativeLayout panel_finding,layout_map;
    /**
     * Static so lose_tornoment can reach the finish panel without an instance; these are null
     * until some onCreate has run.
     */
    static RelativeLayout panel_finish;
    ScrollView scroll_map;
    static TextView title_panel_finish,txt_reward;
    static ImageView logo_panel;
    Button btn_finish,btn_rank;
    public ImageView img_avatar_me,img_avatar_player,img_avatar_you,img_avatar_player1;
    private TextView txt_you,txt_player, txt_player_main,txt_player_win, txt_you_main,txt_you_win,timer,txt_online_player;
    CountDownTimer t_ok;
    ValueAnimator animator;
    /**
     * count_time starts at 60 and drops by one per tick; random is the count value at which the
     * opponent is found.
     */
    int count_time = 60,random;
    /**
     * Avatar index 1..8 of the opponent currently shown during the search; after the match it
     * keeps the last one shown.
     */
    public static int id_player;
    /**
     * Empty while searching; set once a name is generated, and used as the "opponent found" flag
     * by the timer and by onResume.
     */
    public static String name_player = "";
    /**
     * Next stage to play: 1..5 pick a circle, 6 means all five were launched, 7 means the result
     * has already been shown.
     */
    public static int index_game=1;
    /**
     * Score counters shown on the map; w is the screen width in pixels, set in set_map and used
     * for every position.
     */
    public static int win_you,win_player,w;
    /**
     * Static so the static lose_tornoment can play a sound.
     */
    static AppController app;
    public static int index_page;
    public ImageView finger;
    InternetAvailabilityChecker mInternetAvailabilityChecker;
    /**
     * Offline dialog shown from onResume; null when none is open.
     */
    InternetDialogClass _alertWifi = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tornoment);
        app = ((AppController) TornomentActivity.this.getApplication());
        app.set_firebase_game("tornoment","main");

        //create object Internet checker
        mInternetAvailabilityChecker = InternetAvailabilityChecker.getInstance();
        // Registered here and removed in onDestroy; the callback below ignores changes, so
        // connectivity is polled instead.
        mInternetAvailabilityChecker.addInternetConnectivityListener(this);
        btn_back = findViewById(R.id.image_back);
        panel_finding = findViewById(R.id.panel_finding);
        scroll_map = findViewById(R.id.scroll_map);
        layout_map = findViewById(R.id.layout_map);
        map = findViewById(R.id.map);
        cup = findViewById(R.id.cup);
        circle_game1 = findViewById(R.id.circle_game1);
        circle_game2 = findViewById(R.id.circle_game2);
        circle_game3 = findViewById(R.id.circle_game3);
        circle_game4 = findViewById(R.id.circle_game4);
        circle_game5 = findViewById(R.id.circle_game5);
        img_avatar_player1 = findViewById(R.id.img_avatar_player1);
        img_avatar_you = findViewById(R.id.img_avatar_you);
        txt_player_win = findViewById(R.id.txt_player_win);
        txt_you_win = findViewById(R.id.txt_you_win);
        finger = findViewById(R.id.finger);
        txt_online_player = findViewById(R.id.txt_online_player);
        panel_finish = findViewById(R.id.panel_finish);
        title_panel_finish = findViewById(R.id.title_panel_finish);
        txt_reward = findViewById(R.id.txt_reward);
        logo_panel = findViewById(R.id.logo_panel);
        btn_finish = findViewById(R.id.btn_finish);
        btn_rank = findViewById(R.id.btn_rank);
        btn_back.setOnClickListener(this);
        circle_game1.setOnClickListener(this);
        circle_game2.setOnClickListener(this);
        circle_game3.setOnClickListener(this);
        circle_game4.setOnClickListener(this);
        circle_game5.setOnClickListener(this);
        btn_finish.setOnClickListener(this);
        btn_rank.setOnClickListener(this);
        // The statics outlive the activity instance in the same process, so a new tournament would
        // otherwise resume at the previous stage and score.
        win_you = 0;
        win_player = 0;
        index_game = 1;
        count_time = 60;
        name_player = "";
        index_page = 0;

        // Shown online count is random in 200..599: nextInt(400) gives 0..399.
        int a = new Random().nextInt(400)+200;
        if (AppController.languageToLoad.equals("fa"))
        txt_online_player.setText("آنلاین : "+a);
        else
        txt_online_player.setText("Online: "+a);
        // userdata_game is not called here; onResume runs after onCreate and draws the first
        // stage.
        set_finding();
        set_map();

    }
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so resources resolve in the language chosen through LocaleHelper.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    /**
     * Starts matchmaking: fills in the player's own name and photo, then drives the search with a
     * one-second timer that stops on match or network loss.
     */
    void set_finding()
    {
        img_avatar_me = findViewById(R.id.img_avatar_me);
        img_avatar_player  = findViewById(R.id.img_avatar_player);
        timer  = findViewById(R.id.timer);
        txt_you= findViewById(R.id.txt_you);
        txt_player  = findViewById(R.id.txt_player);
        txt_player_main= findViewById(R.id.txt_player_main);
        txt_player_win= findViewById(R.id.txt_player_win);
        txt_you_main= findViewById(R.id.txt_you_main);
        txt_you_win= findViewById(R.id.txt_you_win);
        // The player's own name comes from the stored "profile_name" value read through sp.
        txt_you.setText(sp.spRead_string(this,"profile_name"));
        txt_you_main.setText(sp.spRead_string(this,"profile_name"));

        // The same photo goes to both the search panel and the map; the default app icon is used
        // while loading and on error.
        Picasso.get().load(MainActivity.personPhoto)
                .placeholder(android.R.drawable.sym_def_app_icon)
                .error(android.R.drawable.sym_def_app_icon)
                .into(img_avatar_me);
        Picasso.get().load(MainActivity.personPhoto)
                .placeholder(android.R.drawable.sym_def_app_icon)
                .error(android.R.drawable.sym_def_app_icon)
                .into(img_avatar_you);
        // random is 47..55, so with count_time starting at 60 the match happens on tick 5 to 13;
        // for random 50 it is the tenth tick.
        random = new Random().nextInt(9)+47;
        // The long total span only keeps ticks coming until one of the cancel calls below stops
        // the timer.
        t_ok = new CountDownTimer( 1000000, 1000) {
            public void onTick(long  millisUntilFinished) {

                count_time--;
                // Shows the remaining count, e.g. "00 :52".
                timer.setText("00 :"+count_time);
                if(count_time == random){
                    timer.setText("Done");
                  // A name from Data.player_name plus up to three random digits.
                  String name =  randomString(3);
                  name_player = name;
                    txt_player_main.setText("" + name);
                    txt_player.setText("" + name);
                    app.M_rewarded.start();

                    // Three seconds after the match the panel hides, then the scroll waits one
                    // more second and moves the map to scrollY 500 over 1.3 s.
                    new Handler().postDelayed(() -> {
                        panel_finding.setVisibility(View.GONE);
                          ObjectAnimator scrollAnimator = ObjectAnimator.ofInt(scroll_map, "scrollY",500);
                        scrollAnimator.setStartDelay(1000);
                        scrollAnimator.setDuration(1300);
                        scrollAnimator.start();
                    }, 3000);
                    // Cancelling here stops further ticks, so the avatar cycling and network check
                    // end with the match.
                    t_ok.cancel();
                    t_ok.onFinish();

                }
                else  if (name_player.equals("")) {

                    int a = new Random().nextInt(8) + 1;
                    id_player = a;
                    Data.set_profile(a, img_avatar_player);
                    Data.set_profile(a,img_avatar_player1);

                    new Handler().postDelayed(() -> {
                        // Rechecked because the match may happen before the delayed runnables
                        // fire; without it they would replace the chosen opponent's avatar.
                        if (name_player.equals("")) {

                            int a1 = new Random().nextInt(8) + 1;
                            id_player = a1;
                            Data.set_profile(a1, img_avatar_player);
                            Data.set_profile(a1,img_avatar_player1);

                        }
                    }, 300);

                    new Handler().postDelayed(() -> {
                        if (name_player.equals("")) {

                            int a12 = new Random().nextInt(8) + 1;
                            id_player = a12;
                            Data.set_profile(a12, img_avatar_player);
                            Data.set_profile(a12,img_avatar_player1);

                        }
                    }, 650);

                }
                if(count_time == 0 ){
                    t_ok.cancel();
                    t_ok.onFinish();
                    panel_finding.setVisibility(View.GONE);
                }

                // Checked on every tick while searching. On loss of network the search stops, and
                // after 1.5 s the activity closes. The 50 coins of the entry are added back only when
                // count_vip is 0.
                if(!app.isNetworkAvailable(TornomentActivity.this))
                {
                    // Replaces the countdown with the reload message while the activity waits to
                    // close.
                    timer.setText(getResources().getString(R.string.site_reload));

                    t_ok.cancel();
                    t_ok.onFinish();
                    new Handler().postDelayed(() -> {
                        if(sp.spRead_int(TornomentActivity.this,"count_vip")==0){
                            sp.spAdd_int(TornomentActivity.this,"coin",sp.spRead_int(TornomentActivity.this,"coin")+50);
                            MainActivity.navcoin.setText(""+sp.spRead_int(TornomentActivity.this,"coin"));
                        }
                        finish();
                    }, 1500);
                }
            }

            public void onFinish() {
            }
        }.start();
    }
    /**
     * Lays out the map relative to the screen width w: the map is w wide and 2w tall, and all
     * offsets are integer fractions of w.
     */
    void set_map()
    {
        w = DisplayMetrics.get_w(TornomentActivity.this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(w,w*2);
        map.setLayoutParams(layoutParams);

        // Multiplication happens before integer division; with w = 1080 the cup is 248 x 216 at x
        // 626, y 97.
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(w*23/100,w*20/100);
        cup.setLayoutParams(layoutParams4);
        cup.setX(w*58/100);
        cup.setY(w*9/100);
        // The cup's alpha pulses between 0.7 and 1.0 each second, forever.
        Animation animation1 = new AlphaAnimation(0.7f, 1.0f);
        animation1.setDuration(1000);
        animation1.setRepeatCount(Animation.INFINITE);
        animation1.setRepeatMode(Animation.REVERSE );
        cup.startAnimation(animation1);

        // One LayoutParams object serves all five circles, so they share the size 15% by 16% of w.
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(w*15/100,w*16/100);
        circle_game1.setLayoutParams(layoutParams2);
        circle_game2.setLayoutParams(layoutParams2);
        circle_game3.setLayoutParams(layoutParams2);
        circle_game4.setLayoutParams(layoutParams2);
        circle_game5.setLayoutParams(layoutParams2);

        // Circles climb the map from game1 near the bottom (y 1.61w) to game5 near the top (y
        // 0.51w); with w = 1080 game1 sits at x 356, y 1738.
        circle_game1.setX(w*330/1000);
        circle_game1.setY(w*161/100);
        circle_game2.setX(w*150/1000);
        circle_game2.setY(w*145/100);
        circle_game3.setX(w*610/1000);
        circle_game3.setY(w*120/100);
        circle_game4.setX(w*210/1000);
        circle_game4.setY(w*87/100);
        circle_game5.setX(w*730/1000);
        circle_game5.setY(w*51/100);

        // The finger pointer is 15% of w square; its scale pulses 1.0 to 1.3 each second, forever.
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(w*15/100,w*15/100);
        finger.setLayoutParams(layoutParams3);

        animator = ValueAnimator.ofFloat(1.0f, 1.3f);
        animator.setDuration(1000);
        animator.addUpdateListener(valueAnimator -> {
            float value = (float) valueAnimator.getAnimatedValue();
            finger.setScaleX(value);
            finger.setScaleY(value);
        });
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();

    }
    /**
     * The parameter shadows the static index_game. Redraws scores and the current stage: earlier
     * circles show finished, the current one open, later ones locked. Values outside 1..6 change
     * only the scores.
     */
    void userdata_game(int index_game)
    {
        txt_player_win.setText(""+win_player);
        txt_you_win.setText(""+win_you);

        switch (index_game)
        {
            case 1:
                // The finger sits at the circle's x and 0.09w to 0.10w below its y; the same
                // offset is used in every case.
                finger.setX(w*330/1000);
                finger.setY(w*170/100);
                circle_game1.setBackgroundResource(R.drawable.icon_game1_open);
                circle_game2.setBackgroundResource(R.drawable.icon_game2_lock);
                circle_game3.setBackgroundResource(R.drawable.icon_game3_lock1);
                circle_game4.setBackgroundResource(R.drawable.icon_game4_lock);
                circle_game5.setBackgroundResource(R.drawable.icon_game5_lock);
            break;
            case 2:
                finger.setX(w*150/1000);
                finger.setY(w*155/100);
                circle_game1.setBackgroundResource(R.drawable.icon_game1_finish);
                circle_game2.setBackgroundResource(R.drawable.icon_game2_open);
                circle_game3.setBackgroundResource(R.drawable.icon_game3_lock1);
                circle_game4.setBackgroundResource(R.drawable.icon_game4_lock);
                circle_game5.setBackgroundResource(R.drawable.icon_game5_lock);
                // Stages 2, 3 and 5 show an ad at once; stage 4 shows it after the scroll below.
                app.show_ads(TornomentActivity.this);
            break;
            case 3:
                finger.setX(w*610/1000);
                finger.setY(w*130/100);
                circle_game1.setBackgroundResource(R.drawable.icon_game1_finish);
                circle_game2.setBackgroundResource(R.drawable.icon_game2_finish);
                circle_game3.setBackgroundResource(R.drawable.icon_game3_open);
                circle_game4.setBackgroundResource(R.drawable.icon_game4_lock);
                circle_game5.setBackgroundResource(R.drawable.icon_game5_lock);
                app.show_ads(TornomentActivity.this);
                break;
            case 4:
                finger.setX(w*210/1000);
                finger.setY(w*97/100);
                circle_game1.setBackgroundResource(R.drawable.icon_game1_finish);
                circle_game2.setBackgroundResource(R.drawable.icon_game2_finish);
                circle_game3.setBackgroundResource(R.drawable.icon_game3_finish);
                circle_game4.setBackgroundResource(R.drawable.icon_game4_open);
                circle_game5.setBackgroundResource(R.drawable.icon_game5_lock);
                // Circles 4 and 5 lie in the top half of the 2w-tall map, so after one second the
                // map scrolls back to scrollY 0 to bring them into view.
                new Handler().postDelayed(() -> {
                    ObjectAnimator scrollAnimator = ObjectAnimator.ofInt(scroll_map, "scrollY",0);
                    scrollAnimator.setDuration(1000);
                    scrollAnimator.start();
                    app.show_ads(TornomentActivity.this);
                }, 1000);
                break;
            case 5:
                finger.setX(w*730/1000);
                finger.setY(w*61/100);
                circle_game1.setBackgroundResource(R.drawable.icon_game1_finish);
                circle_game2.setBackgroundResource(R.drawable.icon_game2_finish);
                circle_game3.setBackgroundResource(R.drawable.icon_game3_finish);
                circle_game4.setBackgroundResource(R.drawable.icon_game4_finish);
                circle_game5.setBackgroundResource(R.drawable.icon_game5_open);
                app.show_ads(TornomentActivity.this);
                break;
            case 6:
                // Set first, so later resumes fall outside the switch and the rewards below are
                // given only once.
                TornomentActivity.index_game = 7;
                finger.setVisibility(View.INVISIBLE);
                circle_game1.setBackgroundResource(R.drawable.icon_game1_finish);
                circle_game2.setBackgroundResource(R.drawable.icon_game2_finish);
                circle_game3.setBackgroundResource(R.drawable.icon_game3_finish);
                circle_game4.setBackgroundResource(R.drawable.icon_game4_finish);
                circle_game5.setBackgroundResource(R.drawable.icon_game5_finish);
                // After one second the result is picked by comparing the counters; e.g. 3 to 2 is
                // a win.
                new Handler().postDelayed(() -> {
                  panel_finish.setVisibility(View.VISIBLE);
                  // A win adds 250 coins, stores the current time as time_daily_tournament and
                  // adds one to you_count_win.
                  if(win_you>win_player)
                  {
                      panel_finish.setBackgroundColor(Color.parseColor("#19236C"));
                      title_panel_finish.setBackgroundResource(R.drawable.header_winner);
                      title_panel_finish.setText(getResources().getString(R.string.winner));
                      logo_panel.setBackgroundResource(R.drawable.final_winner);
                      txt_reward.setText(getResources().getString(R.string.enter_ch1));
                      sp.spAdd_int(TornomentActivity.this, "coin", sp.spRead_int(TornomentActivity.this, "coin") + 250);
                      sp.spAdd_string(TornomentActivity.this,"time_daily_tournament", new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(Calendar.getInstance().getTime()));
                      sp.spAdd_int(TornomentActivity.this,"you_count_win",sp.spRead_int(TornomentActivity.this,"you_count_win")+1);
                      app.win.start();
                  }
                  else if(win_you<win_player)
                  {
                      panel_finish.setBackgroundColor(Color.parseColor("#24435C"));
                      title_panel_finish.setBackgroundResource(R.drawable.header_loser);
                      title_panel_finish.setText(getResources().getString(R.string.loser));
                      logo_panel.setBackgroundResource(R.drawable.final_lose);
                      txt_reward.setText(getResources().getString(R.string.enter_ch2));
                      sp.spAdd_int(TornomentActivity.this,"you_count_lose",sp.spRead_int(TornomentActivity.this,"you_count_lose")+1);
                      app.click_fail.start();
                  }
                  else
                  {
                      panel_finish.setBackgroundColor(Color.parseColor("#24435C"));
                      title_panel_finish.setBackgroundResource(R.drawable.header_draw);
                      title_panel_finish.setText(getResources().getString(R.string.draw));
                      logo_panel.setBackgroundResource(R.drawable.final_draw);
                      txt_reward.setText(getResources().getString(R.string.enter_ch3));
                      app.win.start();
                      sp.spAdd_string(TornomentActivity.this,"time_daily_tournament", new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(Calendar.getInstance().getTime()));
                      sp.spAdd_int(TornomentActivity.this, "coin", sp.spRead_int(TornomentActivity.this, "coin") + 50);
                      sp.spAdd_int(TornomentActivity.this,"you_count_win",sp.spRead_int(TornomentActivity.this,"you_count_win")+1);
                  }
                }, 1000);
                break;
        }



    }
    @Override
    protected void onResume() {
        super.onResume();
        // Any old dialog is closed first, with the static timer of InternetDialogClass stopped, so
        // at most one offline dialog is open.
        if (_alertWifi != null) {
            InternetDialogClass.t_ok.cancel();
            InternetDialogClass.t_ok.onFinish();
            _alertWifi.dismiss();
            _alertWifi = null;
        }
        // Only after a match; during the search, network loss is handled by the tick code. The
        // dialog cannot be dismissed by back or outside taps.
        if (!app.isNetworkAvailable(this)&&!name_player.equals("")) {

            _alertWifi = new InternetDialogClass(this, 0);
            _alertWifi.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            _alertWifi.getWindow().getAttributes().windowAnimations = R.style.dialog_anim;
            _alertWifi.setCancelable(false);
            _alertWifi.show();
        }
        // Returning from a game activity lands here, so the map advances to the stage set by
        // onClick.
        index_page = 0;
        userdata_game(index_game);
    }


    @Override
    public void onBackPressed() {
        // Plain back press closes without the dialog that the on-screen back arrow shows.
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The back arrow opens a LeftDialogClass dialog rather than closing directly.
        if (id == R.id.image_back) {
                app.click_ok.start();
                LeftDialogClass leftDialog = new LeftDialogClass(TornomentActivity.this, 0);
                leftDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                leftDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_anim;
                leftDialog.setCancelable(false);
                leftDialog.show();

        } else if (id == R.id.btn_finish) {
                // Clears MainActivity.show_ads before show_ads is called.
                finish();
                app.click_ok.start();
                MainActivity.show_ads = 0;
                app.show_ads(TornomentActivity.this);
        } else if (id == R.id.btn_rank) {
                // Only plays the click sound.
                app.click_ok.start();

        } else if (id == R.id.circle_game1) {
                // Each circle responds only when it is the current stage, and index_game advances
                // on launch, not on the game's result; e.g. index_game 3 and a tap on circle 3
                // gives 4 and starts ConnectFourActivity, so on return the map opens circle 4.
                if(index_game==1) {
                    index_game = 2;
                    app.set_firebase_game("fruit_tornoment","main");
                    Intent intent= new Intent(this,  GameActivity.class);
                    // CLEAR_TOP with SINGLE_TOP reuses an instance of the game activity that is
                    // already in the task instead of stacking a new one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
        } else if (id == R.id.circle_game2) {
                if(index_game==2) {
                    index_game = 3;
                    app.set_firebase_game("dots_tornoment","main");
                    Intent intent= new Intent(this,  com.zennetia.gamebox.Games.game2.MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
        } else if (id == R.id.circle_game3) {
                if(index_game==3) {
                    index_game = 4;
                    app.set_firebase_game("connect4_tornoment","main");
                    Intent intent= new Intent(this, ConnectFourActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
        } else if (id == R.id.circle_game4) {
                if(index_game==4) {
                    index_game = 5;
                    app.set_firebase_game("snake_tornoment","main");
                    Intent intent= new Intent(this, SinglePlayActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
        } else if (id == R.id.circle_game5) {
                if(index_game==5) {
                    index_game = 6;
                    app.set_firebase_game("boat_tornoment","main");
                    Intent intent = new Intent(this, BoatActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
        }
    }
    /**
     * Picks a base name from Data.player_name, then for each of length rounds appends a random
     * digit with a 1-in-5 chance, so the result has 0 to length digits. An empty Data.player_name
     * makes nextInt(0) throw IllegalArgumentException.
     */
    public String randomString(int length){
        StringBuilder randomString = new StringBuilder(length);
        randomString.append(Data.player_name[RANDOM.nextInt(Data.player_name.length)]);
        for (int i = 0; i < length; i++) {

            if(new Random().nextInt(5)==0) {
                randomString.append(DATA.charAt(RANDOM.nextInt(DATA.length())));
            }
        }
        return randomString.toString();
    }

    /**
     * Digit pool for randomString; instance fields are initialised before onCreate runs, so both
     * are ready when the timer first ticks.
     */
    public String DATA = "0123456789";
    public Random RANDOM = new Random();
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // t_ok and animator are both created in onCreate; cancelling them stops ticks and updates
        // to views of a destroyed activity.
        mInternetAvailabilityChecker.removeInternetConnectivityChangeListener(TornomentActivity.this);
        t_ok.cancel();
        animator.cancel();

    }
    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
    }

    /**
     * Shows the loss panel at once and counts a loss, without touching coins or index_game; it
     * relies on the static views and app set by an earlier onCreate.
     */
    public static void lose_tornoment(Activity activity)
    {
        panel_finish.setVisibility(View.VISIBLE);
        panel_finish.setBackgroundColor(Color.parseColor("#24435C"));
        title_panel_finish.setBackgroundResource(R.drawable.header_loser);
        title_panel_finish.setText(activity.getResources().getString(R.string.loser));
        logo_panel.setBackgroundResource(R.drawable.final_lose);
        txt_reward.setText(activity.getResources().getString(R.string.enter_ch2));
        sp.spAdd_int(activity,"you_count_lose",sp.spRead_int(activity,"you_count_lose")+1);
        app.click_fail.start();
    }
}
