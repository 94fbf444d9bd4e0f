package com.zennetia.gamebox.Games.game2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.AppController;

import com.zennetia.gamebox.Data.Data;
import com.zennetia.gamebox.Data.HowtoplayDialogClass;
import com.zennetia.gamebox.Data.InternetDialogClass;
import com.zennetia.gamebox.Data.LeftDialogClass;
import com.zennetia.gamebox.Data.LocaleHelper;
import com.zennetia.gamebox.Data.WinLoseDialogClass;
import com.zennetia.gamebox.Design_screen;
import com.zennetia.gamebox.R;
import com.zennetia.gamebox.TornomentActivity;
import com.zennetia.gamebox.internetavailabilitychecker.InternetAvailabilityChecker;
import com.zennetia.gamebox.internetavailabilitychecker.InternetConnectivityListener;
import com.zennetia.gamebox.sp;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Tournament game 2, dots and boxes: the user and the opponent take turns drawing a line between
 * two dots; whoever closes a box owns it and draws again. More boxes at the end wins.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, InternetConnectivityListener {

    // N x N boxes. The board is a SIDE x SIDE grid of cells: dots where row and column are both
    // even, boxes where both are odd, and lines in between.
    static final int N = 4, SIDE = 2 * N + 1;
    static final String COLOR_FREE = "#DDDDDD", COLOR_YOU = "#A324FF", COLOR_PLAYER = "#F31994";
    // Plays the opponent; a test may replace it.
    static Random random = new Random();

    public ImageView pause, img_avatar_player, img_avatar_you;
    private TextView txt_player_main, txt_you_main, scoreyou, scoreplayer, turnPlayer;
    GridLayout boardLayout;
    String PLAYER_NAME;
    // owner of each line and box: 0 none, 1 the user, 2 the opponent.
    int[] owner = new int[SIDE * SIDE];
    int score_you, score_player;
    boolean myTurn = true, endgame;
    InternetDialogClass _alertWifi = null;
    AppController app;
    InternetAvailabilityChecker mInternetAvailabilityChecker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game2);
        Design_screen.Design_screen(MainActivity.this);

        com.zennetia.gamebox.MainActivity.show_ads = 0;
        TornomentActivity.index_page = 2;

        mInternetAvailabilityChecker = InternetAvailabilityChecker.getInstance();
        mInternetAvailabilityChecker.addInternetConnectivityListener(MainActivity.this);
        app = (AppController) getApplication();

        img_avatar_player = findViewById(R.id.img_avatar_player);
        img_avatar_you = findViewById(R.id.img_avatar_you);
        txt_player_main = findViewById(R.id.playerName);
        txt_you_main = findViewById(R.id.txt_you_main);
        scoreyou = findViewById(R.id.scoreyou);
        scoreplayer = findViewById(R.id.scoreplayer);
        turnPlayer = findViewById(R.id.turnPlayer);
        pause = findViewById(R.id.pause);
        boardLayout = findViewById(R.id.boardLayout);

        Picasso.get().load(com.zennetia.gamebox.MainActivity.personPhoto).placeholder(android.R.drawable.sym_def_app_icon).error(android.R.drawable.sym_def_app_icon).into(img_avatar_you);
        Data.set_profile(TornomentActivity.id_player, img_avatar_player);
        PLAYER_NAME = "" + TornomentActivity.name_player;
        txt_you_main.setText("" + sp.spRead_string(MainActivity.this, "profile_name"));
        txt_player_main.setText(PLAYER_NAME);

        // A dot is d pixels square and a line 5d long, so the board takes 9/10 of the width.
        int d = getResources().getDisplayMetrics().widthPixels * 9 / 10 / (6 * N + 1);
        boardLayout.setColumnCount(SIDE);
        for (int i = 0; i < SIDE * SIDE; i++) {
            int r = i / SIDE, c = i % SIDE;
            View cell = new View(this);
            if (r % 2 == 0 && c % 2 == 0) {
                cell.setBackgroundColor(Color.DKGRAY);
            } else if (r % 2 == 0 || c % 2 == 0) {
                cell.setBackgroundColor(Color.parseColor(COLOR_FREE));
                cell.setTag(i);
                cell.setOnClickListener(this);
            }
            boardLayout.addView(cell, c % 2 == 0 ? d : 5 * d, r % 2 == 0 ? d : 5 * d);
        }
        show_turn();

        HowtoplayDialogClass hdc = new HowtoplayDialogClass(MainActivity.this,
                AppController.languageToLoad.equals("fa") ? R.drawable.tutorial_game2 : R.drawable.tutorial_game2_en, 2);
        hdc.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        hdc.getWindow().getAttributes().windowAnimations = R.style.dialog_anim;
        hdc.setCancelable(false);
        hdc.show();

        pause.setOnClickListener(v -> {
            final LeftDialogClass ldc = new LeftDialogClass(MainActivity.this, 2);
            ldc.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ldc.getWindow().getAttributes().windowAnimations = R.style.dialog_anim;
            ldc.setCancelable(false);
            ldc.show();
        });
    }

    /**
     * Back is ignored; the game is left only through the pause dialog.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View v) {
        int i = (int) v.getTag();
        if (myTurn && !endgame && owner[i] == 0) {
            app.click_ok.start();
            play(i, 1);
        }
    }

    /**
     * Draws line i for who (1 the user, 2 the opponent) and gives who each box it closes. Closing
     * a box keeps the turn; otherwise it passes. The opponent's move follows after a second.
     */
    void play(int i, int who) {
        owner[i] = who;
        boardLayout.getChildAt(i).setBackgroundColor(Color.parseColor(who == 1 ? COLOR_YOU : COLOR_PLAYER));
        boolean closed = false;
        for (int b : boxes(i)) {
            if (sides(b) == 4) {
                owner[b] = who;
                boardLayout.getChildAt(b).setBackgroundColor(Color.parseColor(who == 1 ? COLOR_YOU : COLOR_PLAYER));
                closed = true;
                if (who == 1) score_you++;
                else score_player++;
            }
        }
        scoreyou.setText("" + score_you);
        scoreplayer.setText("" + score_player);
        if (score_you + score_player == N * N) {
            endgame = true;
            set_winner(score_you > score_player ? 1 : score_you < score_player ? 0 : 2);
            return;
        }
        if (!closed) myTurn = !myTurn;
        show_turn();
        if (!myTurn) new Handler().postDelayed(this::bot, 1000);
    }

    /** The opponent closes a box when it can, and otherwise draws any free line. */
    void bot() {
        if (endgame) return;
        List<Integer> free = new ArrayList<>();
        for (int i = 0; i < owner.length; i++) {
            if ((i / SIDE + i % SIDE) % 2 == 1 && owner[i] == 0) {
                for (int b : boxes(i)) {
                    if (sides(b) == 3) {
                        play(i, 2);
                        return;
                    }
                }
                free.add(i);
            }
        }
        play(free.get(random.nextInt(free.size())), 2);
    }

    /** The one or two boxes beside line i. */
    List<Integer> boxes(int i) {
        List<Integer> list = new ArrayList<>();
        int r = i / SIDE, c = i % SIDE;
        if (r % 2 == 0) {
            if (r > 0) list.add(i - SIDE);
            if (r < SIDE - 1) list.add(i + SIDE);
        } else {
            if (c > 0) list.add(i - 1);
            if (c < SIDE - 1) list.add(i + 1);
        }
        return list;
    }

    /** How many of box b's four lines are drawn. */
    int sides(int b) {
        int n = 0;
        for (int l : new int[]{b - SIDE, b + SIDE, b - 1, b + 1}) {
            if (owner[l] != 0) n++;
        }
        return n;
    }

    void show_turn() {
        turnPlayer.setText(myTurn ? getString(R.string.game_your_turn) : getString(R.string.game_player_turn, PLAYER_NAME));
    }

    /** state: 1 = win, 0 = loss, 2 = draw, as WinLoseDialogClass takes it. */
    void set_winner(int state) {
        WinLoseDialogClass wldc = new WinLoseDialogClass(MainActivity.this, state);
        if (state == 1) {
            TornomentActivity.win_you += 1;
        } else if (state == 0) {
            TornomentActivity.win_player += 1;
        }
        wldc.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        wldc.getWindow().getAttributes().windowAnimations = R.style.dialog_anim;
        wldc.setCancelable(false);
        wldc.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // As in BoatActivity: an old offline dialog goes, and a new one comes if still offline.
        if (_alertWifi != null) {
            InternetDialogClass.t_ok.cancel();
            InternetDialogClass.t_ok.onFinish();
            _alertWifi.dismiss();
            _alertWifi = null;
        }
        if (!app.isNetworkAvailable(MainActivity.this)) {
            _alertWifi = new InternetDialogClass(MainActivity.this, 2);
            _alertWifi.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            _alertWifi.getWindow().getAttributes().windowAnimations = R.style.dialog_anim;
            _alertWifi.setCancelable(false);
            _alertWifi.show();
        }
    }

    /**
     * Counts a loss for the game left through the pause or offline dialog, and ends it so that the
     * opponent draws no more lines.
     */
    public static void lose(Activity activity) {
        ((MainActivity) activity).endgame = true;
        ((MainActivity) activity).set_winner(0);
    }

    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mInternetAvailabilityChecker.removeInternetConnectivityChangeListener(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
}
