/*
 * Plays connect four against the CPU with both sides scripted. start gives ConnectFourActivity a
 * Random that returns the given columns in order, whatever bound it is asked for. play taps the
 * top cell of each chosen column and idles one second so that the CPU can answer. Outcomes are
 * read through CoreApp.result, where these tests expect 1 for a win, 0 for a loss and 2 for a
 * draw, and through the static tournament counters, which are zeroed before each test. If the CPU
 * asks for more choices than were given, cols[next++] throws ArrayIndexOutOfBoundsException.
 */
package com.zennetia.gamebox.Games.game3;

import static com.zennetia.gamebox.CoreApp.leaveThroughPause;
import static com.zennetia.gamebox.CoreApp.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zennetia.gamebox.R;
import com.zennetia.gamebox.TornomentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Random;

/** Game 3 of the tournament: connect four against the CPU. */
@RunWith(RobolectricTestRunner.class)
public class ConnectFourTest {

    @Before
    public void reset() {
        TornomentActivity.win_you = TornomentActivity.win_player = 0;
    }

    /** Opens the game with the CPU's free choices taken from cols, and closes the tutorial. */
    ConnectFourActivity start(int... cols) {
        ConnectFourActivity.random = new Random() {
            // The index of the next answer in cols, starting at 0.
            int next;

            @Override
            public int nextInt(int n) {
                // The bound n is ignored. With start(6, 6, 6), the CPU's first three free choices
                // are all column 6.
                return cols[next++];
            }
        };
        // The source is set before the activity is built, so it is in place from setup onwards.
        ConnectFourActivity a = Robolectric.buildActivity(ConnectFourActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.di_game_video).performClick();
        return a;
    }

    /** Taps the top cell of each column in turn, letting the CPU answer after each. */
    void play(ConnectFourActivity a, int... cols) {
        for (int c : cols) {
            // Row 0 is the top. A tap on any cell of a column plays that column, and discs settle
            // from row 5 upwards.
            a.cells[0][c].performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    @Test
    public void fourOnADiagonalWins() {
        ConnectFourActivity a = start(1, 2, 2, 3, 3);
        play(a, 0, 1, 3, 2, 6, 3);
        assertEquals(1, result());
        assertEquals(1, TornomentActivity.win_you);
        assertEquals(0, TornomentActivity.win_player);
        // i = 0 checks board[5][0] and i = 3 checks board[2][3]: the diagonal rising from the
        // bottom-left corner.
        for (int i = 0; i < 4; i++) assertEquals(CellType.PLAYER1, a.board[5 - i][i]);
    }

    @Test
    public void cpuFourInAColumnLoses() {
        ConnectFourActivity a = start(6, 6, 6);
        play(a, 0, 1, 0);
        // Three CPU answers in column 6 fill rows 5, 4 and 3.
        assertEquals(CellType.CPU, a.board[3][6]);
        play(a, 1);
        assertEquals(0, result());
        assertEquals(1, TornomentActivity.win_player);
        // The CPU's fourth disc in column 6 lands on row 2 and completes the column.
        assertEquals(CellType.CPU, a.board[2][6]);
    }

    @Test
    public void cpuBlocksThreeInARow() {
        ConnectFourActivity a = start(6, 6, 6);
        play(a, 1, 2, 3);
        // The player holds columns 1 to 3 on the bottom row. The CPU takes column 0, leaving
        // column 4 for the player's winning fourth disc.
        assertEquals("the CPU takes the open end", CellType.CPU, a.board[5][0]);
        play(a, 4);
        assertEquals(1, result());
    }

    @Test
    public void fullBoardIsADraw() {
        ConnectFourActivity a = start(1, 0, 2, 0, 0, 2, 6, 5, 5, 2, 4, 1, 1, 5);
        play(a, 2, 5, 3, 4, 6, 0, 0, 0, 5, 5, 3, 3, 2, 1, 6, 3, 1, 6, 6, 4, 4);
        // 21 taps, each answered by the CPU, put 42 discs down. A filled top cell in every column
        // shows that no move is left.
        for (int c = 0; c < ConnectFourActivity.COLS; c++) assertTrue(a.board[0][c] != CellType.SPACE);
        assertEquals(2, result());
        // A draw adds to neither counter.
        assertEquals(0, TornomentActivity.win_you + TornomentActivity.win_player);
    }

    @Test
    public void leavingThroughPauseLoses() {
        ConnectFourActivity a = start(6);
        play(a, 0);
        leaveThroughPause(a);
        assertEquals(0, result());
        assertEquals(1, TornomentActivity.win_player);
        // The loss dialog's di_game_video button finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.di_game_video).performClick();
        assertTrue(a.isFinishing());
    }
}
