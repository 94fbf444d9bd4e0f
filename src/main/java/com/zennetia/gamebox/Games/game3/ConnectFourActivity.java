package com.zennetia.gamebox.Games.game3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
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
import com.zennetia.gamebox.MainActivity;
import com.zennetia.gamebox.R;
import com.zennetia.gamebox.TornomentActivity;
import com.zennetia.gamebox.internetavailabilitychecker.InternetAvailabilityChecker;
import com.zennetia.gamebox.internetavailabilitychecker.InternetConnectivityListener;
import com.zennetia.gamebox.sp;
import com.squareup.picasso.Picasso;

import java.util.Random;

/**
 * Connect four against the CPU, which plays as the matched opponent. A tap on any cell drops the
 * user's disc into that column; four in a row (across, down or diagonal) wins, a full board draws.
 */
public class ConnectFourActivity extends AppCompatActivity implements View.OnClickListener, InternetConnectivityListener {

    static final int ROWS = 6, COLS = 7;
    /** The CPU's choice when it has no win to take and no loss to block; tests may replace it. */
    static Random random = new Random();

    GameType gameType = GameType.PVC;
    // board[0] is the top row; discs fall toward board[ROWS - 1].
    final CellType[][] board = new CellType[ROWS][COLS];
    ImageView[][] cells = new ImageView[ROWS][COLS];
    public ImageView pause, img_avatar_player, img_avatar_you;
    private TextView txt_player_main, txt_you_main, turnPlayer;
    private View color_turn;
    String PLAYER_NAME;
    // Taps count only on the user's turn and until the game is decided.
    boolean myTurn = true, endgame = false;
    InternetDialogClass _alertWifi = null;
    AppController app;
    InternetAvailabilityChecker mInternetAvailabilityChecker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_four);
        Design_screen.Design_screen(ConnectFourActivity.this);

        MainActivity.show_ads = 0;
        TornomentActivity.index_page = 3;

        mInternetAvailabilityChecker = InternetAvailabilityChecker.getInstance();
        mInternetAvailabilityChecker.addInternetConnectivityListener(this);
        app = (AppController) getApplication();

        img_avatar_player = findViewById(R.id.img_avatar_player);
        img_avatar_you = findViewById(R.id.img_avatar_you);
        txt_player_main = findViewById(R.id.playerName);
        txt_you_main = findViewById(R.id.txt_you_main);
        turnPlayer = findViewById(R.id.turnPlayer);
        color_turn = findViewById(R.id.color_turn);
        pause = findViewById(R.id.pause);
        GridLayout grid = findViewById(R.id.gridLayout);

        Picasso.get().load(MainActivity.personPhoto).placeholder(android.R.drawable.sym_def_app_icon).error(android.R.drawable.sym_def_app_icon).into(img_avatar_you);
        Data.set_profile(TornomentActivity.id_player, img_avatar_player);
        PLAYER_NAME = "" + TornomentActivity.name_player;
        txt_you_main.setText("" + sp.spRead_string(this, "profile_name"));
        txt_player_main.setText(PLAYER_NAME);

        int size = getResources().getDisplayMetrics().widthPixels / (COLS + 1);
        for (int r = 0; r < ROWS; r++) {
            for (int c = 0; c < COLS; c++) {
                board[r][c] = CellType.SPACE;
                ImageView cell = new ImageView(this);
                cell.setBackgroundResource(R.drawable.game_cell);
                cell.setTag(c);
                cell.setOnClickListener(this);
                grid.addView(cell, new GridLayout.LayoutParams(new ViewGroup.LayoutParams(size, size)));
                cells[r][c] = cell;
            }
        }

        HowtoplayDialogClass hdc = new HowtoplayDialogClass(this, AppController.languageToLoad.equals("fa") ? R.drawable.tutorial_game3 : R.drawable.tutorial_game3_en, 3);
        hdc.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        hdc.getWindow().getAttributes().windowAnimations = R.style.dialog_anim;
        hdc.setCancelable(false);
        hdc.show();

        pause.setOnClickListener(v -> {
            final LeftDialogClass ldc = new LeftDialogClass(ConnectFourActivity.this, 3);
            ldc.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ldc.getWindow().getAttributes().windowAnimations = R.style.dialog_anim;
            ldc.setCancelable(false);
            ldc.show();
        });
    }

    /** A cell was tapped: the user's disc drops into its column, then the CPU answers after 1 s. */
    @Override
    public void onClick(View v) {
        if (!myTurn || endgame) return;
        int row = drop((Integer) v.getTag(), CellType.PLAYER1);
        if (row < 0) return;
        app.click_ok.start();
        myTurn = false;
        if (!finished(row, (Integer) v.getTag(), CellType.PLAYER1)) {
            turnPlayer.setText(PLAYER_NAME + " Turn");
            color_turn.setBackgroundColor(Color.parseColor("#F31994"));
            new Handler().postDelayed(this::cpu, 1000);
        }
    }

    /** The CPU takes a winning column, else blocks the user's, else plays a random open column. */
    void cpu() {
        if (endgame) return;
        CellType cpu = gameType == GameType.PVP ? CellType.PLAYER2 : CellType.CPU;
        int col = winningColumn(cpu);
        if (col < 0) col = winningColumn(CellType.PLAYER1);
        while (col < 0) {
            int c = random.nextInt(COLS);
            if (board[0][c] == CellType.SPACE) col = c;
        }
        int row = drop(col, cpu);
        if (!finished(row, col, cpu)) {
            myTurn = true;
            turnPlayer.setText("");
            color_turn.setBackgroundColor(Color.parseColor("#A324FF"));
        }
    }

    /** Puts a disc of the type on the lowest free row of the column; -1 when the column is full. */
    int drop(int col, CellType type) {
        for (int r = ROWS - 1; r >= 0; r--) {
            if (board[r][col] == CellType.SPACE) {
                board[r][col] = type;
                cells[r][col].setImageResource(type == CellType.PLAYER1 ? R.drawable.p1t : R.drawable.p2t);
                return r;
            }
        }
        return -1;
    }

    int winningColumn(CellType type) {
        for (int c = 0; c < COLS; c++) {
            for (int r = ROWS - 1; r >= 0; r--) {
                if (board[r][c] == CellType.SPACE) {
                    board[r][c] = type;
                    boolean wins = fourFrom(r, c);
                    board[r][c] = CellType.SPACE;
                    if (wins) return c;
                    break;
                }
            }
        }
        return -1;
    }

    /** True when the disc at (row, col) makes four or more of its type in any of the four lines. */
    boolean fourFrom(int row, int col) {
        int[][] lines = {{0, 1}, {1, 0}, {1, 1}, {1, -1}};
        for (int[] d : lines) {
            int n = 1;
            for (int s = -1; s <= 1; s += 2) {
                int r = row + s * d[0], c = col + s * d[1];
                while (r >= 0 && r < ROWS && c >= 0 && c < COLS && board[r][c] == board[row][col]) {
                    n++;
                    r += s * d[0];
                    c += s * d[1];
                }
            }
            if (n >= 4) return true;
        }
        return false;
    }

    /** Shows the result when the last disc ended the game: four in a row, or a full board. */
    boolean finished(int row, int col, CellType type) {
        boolean full = true;
        for (int c = 0; c < COLS; c++) full &= board[0][c] != CellType.SPACE;
        boolean four = fourFrom(row, col);
        if (!four && !full) return false;
        endgame = true;
        set_winner(!four ? 2 : type == CellType.PLAYER1 ? 1 : 0);
        return true;
    }

    /** state: 1 = win, 0 = loss, 2 = draw, as WinLoseDialogClass takes it. */
    void set_winner(int state) {
        WinLoseDialogClass wldc = new WinLoseDialogClass(this, state);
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

    /** Back is ignored; the game is left only through the pause dialog. */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (_alertWifi != null) {
            InternetDialogClass.t_ok.cancel();
            InternetDialogClass.t_ok.onFinish();
            _alertWifi.dismiss();
            _alertWifi = null;
        }
        if (!app.isNetworkAvailable(this)) {
            _alertWifi = new InternetDialogClass(this, 3);
            _alertWifi.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            _alertWifi.getWindow().getAttributes().windowAnimations = R.style.dialog_anim;
            _alertWifi.setCancelable(false);
            _alertWifi.show();
        }
    }

    /** Records a loss for the given game and ends it, so a pending CPU move reports nothing more. */
    public static void lose(Activity activity) {
        ((ConnectFourActivity) activity).endgame = true;
        ((ConnectFourActivity) activity).set_winner(0);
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
