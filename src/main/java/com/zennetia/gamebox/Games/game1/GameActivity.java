package com.zennetia.gamebox.Games.game1;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.AppController;

import com.zennetia.gamebox.Data.CountDownTimer;
import com.zennetia.gamebox.Data.Data;
import com.zennetia.gamebox.Data.HowtoplayDialogClass;
import com.zennetia.gamebox.Data.InternetDialogClass;
import com.zennetia.gamebox.Data.LeftDialogClass;
import com.zennetia.gamebox.Data.LocaleHelper;
import com.zennetia.gamebox.Data.WinLoseDialogClass;
import com.zennetia.gamebox.Design_screen;
import com.zennetia.gamebox.MainActivity;
import com.zennetia.gamebox.R;
import com.zennetia.gamebox.TornomentActivity;
import com.zennetia.gamebox.internetavailabilitychecker.InternetAvailabilityChecker;
import com.zennetia.gamebox.internetavailabilitychecker.InternetConnectivityListener;
import com.zennetia.gamebox.sp;
import com.squareup.picasso.Picasso;

import java.util.Random;

/**
 * Tournament game 1, fruit: swap two neighbouring fruits to line up three or more of a kind. Each
 * fruit cleared scores a point; after TIME seconds the higher score against the opponent wins.
 */
public class GameActivity extends AppCompatActivity implements View.OnClickListener, InternetConnectivityListener {

    static final int SIZE = 7, TIME = 60;
    static final int[] FRUITS = {R.drawable.game1_fruit_apple, R.drawable.game1_fruit_bananas, R.drawable.game1_fruit_cherry,
            R.drawable.game1_fruit_grapes, R.drawable.game1_fruit_lemon, R.drawable.game1_fruit_orange};
    // Deals the fruits and plays the opponent; a test may replace it.
    static Random random = new Random();

    public ImageView pause, img_avatar_player, img_avatar_you;
    private TextView txt_player_main, txt_you_main, scoreyou, scoreplayer, timer;
    GridLayout gridLayout;
    // board holds an index into FRUITS for each cell, row by row; -1 is a cleared cell.
    int[] board = new int[SIZE * SIZE];
    int selected = -1, score_you, score_player, count = TIME;
    boolean endgame = true;
    InternetDialogClass _alertWifi = null;
    CountDownTimer t_ok;
    AppController app;
    InternetAvailabilityChecker mInternetAvailabilityChecker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game1);
        Design_screen.Design_screen(GameActivity.this);

        MainActivity.show_ads = 0;
        TornomentActivity.index_page = 1;

        mInternetAvailabilityChecker = InternetAvailabilityChecker.getInstance();
        mInternetAvailabilityChecker.addInternetConnectivityListener(GameActivity.this);
        app = (AppController) getApplication();

        img_avatar_player = findViewById(R.id.img_avatar_player);
        img_avatar_you = findViewById(R.id.img_avatar_you);
        txt_player_main = findViewById(R.id.playerName);
        txt_you_main = findViewById(R.id.txt_you_main);
        scoreyou = findViewById(R.id.scoreyou);
        scoreplayer = findViewById(R.id.scoreplayer);
        timer = findViewById(R.id.timer);
        pause = findViewById(R.id.pause);
        gridLayout = findViewById(R.id.gridLayout);

        Picasso.get().load(MainActivity.personPhoto).placeholder(android.R.drawable.sym_def_app_icon).error(android.R.drawable.sym_def_app_icon).into(img_avatar_you);
        Data.set_profile(TornomentActivity.id_player, img_avatar_player);
        txt_you_main.setText("" + sp.spRead_string(GameActivity.this, "profile_name"));
        txt_player_main.setText("" + TornomentActivity.name_player);
        timer.setText("" + count);

        int side = getResources().getDisplayMetrics().widthPixels / (SIZE + 1);
        gridLayout.setColumnCount(SIZE);
        for (int i = 0; i < board.length; i++) {
            board[i] = -1;
            ImageView cell = new ImageView(this);
            cell.setTag(i);
            cell.setOnClickListener(this);
            gridLayout.addView(cell, side, side);
        }
        refill();
        show_board();

        // The round's clock starts once the tutorial is closed.
        HowtoplayDialogClass hdc = new HowtoplayDialogClass(GameActivity.this,
                AppController.languageToLoad.equals("fa") ? R.drawable.tutorial_ggame1 : R.drawable.tutorial_ggame1_en, 1);
        hdc.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        hdc.getWindow().getAttributes().windowAnimations = R.style.dialog_anim;
        hdc.setCancelable(false);
        hdc.setOnDismissListener(d -> start_game());
        hdc.show();

        pause.setOnClickListener(v -> {
            final LeftDialogClass ldc = new LeftDialogClass(GameActivity.this, 1);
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

    /**
     * A first tap selects a fruit; a tap on a neighbour swaps the two. A swap that lines up no
     * three is undone and costs nothing.
     */
    @Override
    public void onClick(View v) {
        if (endgame) return;
        int i = (int) v.getTag();
        int s = selected;
        selected = -1;
        if (s >= 0 && (Math.abs(s - i) == SIZE || (Math.abs(s - i) == 1 && s / SIZE == i / SIZE))) {
            swap(s, i);
            int cleared = clear_matches();
            if (cleared == 0) {
                swap(s, i);
            } else {
                app.click_ok.start();
                score_you += cleared;
                scoreyou.setText("" + score_you);
            }
        } else if (s != i) {
            selected = i;
        }
        show_board();
    }

    void swap(int a, int b) {
        int t = board[a];
        board[a] = board[b];
        board[b] = t;
    }

    /**
     * Clears every line of three or more, drops the fruits above into the gaps and deals new ones
     * on top, until no line is left. Returns the number of fruits cleared.
     */
    int clear_matches() {
        int total = 0;
        while (true) {
            boolean[] hit = new boolean[board.length];
            int n = 0;
            for (int i = 0; i < board.length; i++) {
                int r = i / SIZE, c = i % SIZE;
                if (c <= SIZE - 3 && board[i] == board[i + 1] && board[i] == board[i + 2])
                    hit[i] = hit[i + 1] = hit[i + 2] = true;
                if (r <= SIZE - 3 && board[i] == board[i + SIZE] && board[i] == board[i + 2 * SIZE])
                    hit[i] = hit[i + SIZE] = hit[i + 2 * SIZE] = true;
            }
            for (int i = 0; i < board.length; i++) {
                if (hit[i]) {
                    board[i] = -1;
                    n++;
                }
            }
            if (n == 0) return total;
            total += n;
            for (int c = 0; c < SIZE; c++) {
                int to = SIZE - 1;
                for (int r = SIZE - 1; r >= 0; r--) {
                    if (board[r * SIZE + c] >= 0) {
                        int f = board[r * SIZE + c];
                        board[r * SIZE + c] = -1;
                        board[to-- * SIZE + c] = f;
                    }
                }
            }
            refill();
        }
    }

    /**
     * Deals a fruit into each cleared cell, taking the next kind instead wherever the dealt one
     * would line up three, so dealing alone never scores.
     */
    void refill() {
        for (int i = 0; i < board.length; i++) {
            if (board[i] >= 0) continue;
            int f = random.nextInt(FRUITS.length);
            while (run(i, f, 1) + run(i, f, -1) >= 2 || run(i, f, SIZE) + run(i, f, -SIZE) >= 2)
                f = (f + 1) % FRUITS.length;
            board[i] = f;
        }
    }

    /** How many cells in a row from cell i, going by step, hold fruit f. */
    int run(int i, int f, int step) {
        int n = 0;
        for (int j = i + step; j >= 0 && j < board.length && (step == SIZE || step == -SIZE || j / SIZE == i / SIZE) && board[j] == f; j += step)
            n++;
        return n;
    }

    void show_board() {
        for (int i = 0; i < board.length; i++) {
            ImageView cell = (ImageView) gridLayout.getChildAt(i);
            cell.setImageResource(FRUITS[board[i]]);
            cell.setBackgroundResource(i == selected ? R.drawable.game1_grid_frame_single : 0);
        }
    }

    public void start_game() {
        endgame = false;
        t_ok = new CountDownTimer(1000000, 1000) {
            public void onTick(long millisUntilFinished) {
                if (endgame) {
                    t_ok.cancel();
                    t_ok.onFinish();
                } else if (_alertWifi == null || !_alertWifi.isShowing()) {
                    count--;
                    timer.setText("" + count);
                    // The opponent lines up three fruits one second in four on average.
                    if (random.nextInt(4) == 3) {
                        score_player += 3;
                        scoreplayer.setText("" + score_player);
                    }
                    if (count == 0) {
                        endgame = true;
                        t_ok.cancel();
                        t_ok.onFinish();
                        set_winner(score_you > score_player ? 1 : score_you < score_player ? 0 : 2);
                    }
                }
            }

            public void onFinish() {
            }
        }.start();
    }

    /** state: 1 = win, 0 = loss, 2 = draw, as WinLoseDialogClass takes it. */
    void set_winner(int state) {
        WinLoseDialogClass wldc = new WinLoseDialogClass(GameActivity.this, state);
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
        // The clock stands still while it shows.
        if (_alertWifi != null) {
            InternetDialogClass.t_ok.cancel();
            InternetDialogClass.t_ok.onFinish();
            _alertWifi.dismiss();
            _alertWifi = null;
        }
        if (!app.isNetworkAvailable(GameActivity.this)) {
            _alertWifi = new InternetDialogClass(GameActivity.this, 1);
            _alertWifi.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            _alertWifi.getWindow().getAttributes().windowAnimations = R.style.dialog_anim;
            _alertWifi.setCancelable(false);
            _alertWifi.show();
        }
    }

    /**
     * Counts a loss for the game left through the pause or offline dialog, and stops its clock so
     * that the round cannot end a second time.
     */
    public static void lose(Activity activity) {
        ((GameActivity) activity).endgame = true;
        ((GameActivity) activity).set_winner(0);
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
