/*
 * Plays the fruit-swap game under Robolectric, with GameActivity's static random source swapped
 * for one whose answers decide whether the opponent scores. The test then checks the tournament's
 * static win counters once the game clock has run out. The win counters are zeroed before each
 * test and the random source is replaced after it, because both are static and would carry over to
 * the next test. start installs the source, builds the activity and closes the tutorial. Moves are
 * taps on grid children, and result idles the main looper past a minute so that the end-of-game
 * dialog is the latest one.
 */
package com.zennetia.gamebox.Games.game1;

import static com.zennetia.gamebox.CoreApp.leaveThroughPause;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zennetia.gamebox.Data.WinLoseDialogClass;
import com.zennetia.gamebox.R;
import com.zennetia.gamebox.TornomentActivity;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class FruitGameTest {

    /** A random source that always answers v (or n-1 for v < 0). */
    static Random fixed(int v) {
        // Only nextInt(int) is overridden. For v = -1 and n = 5 it answers 4, the largest value
        // allowed for that bound.
        return new Random() {
            @Override
            public int nextInt(int n) {
                return v < 0 ? n - 1 : v;
            }
        };
    }

    @After
    public void restore() {
        // The field is static, so a fixed source left here would still drive the opponent in the
        // next test.
        GameActivity.random = new Random();
    }

    @Before
    public void reset() {
        TornomentActivity.win_you = TornomentActivity.win_player = 0;
    }

    /** Opens the game and closes its tutorial, which starts the clock. */
    GameActivity start(Random r) {
        // The source is assigned before the activity is built, so it is in place from setup
        // onwards.
        GameActivity.random = r;
        GameActivity a = Robolectric.buildActivity(GameActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.di_game_video).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    void click(GameActivity a, int i) {
        // Cell i of the board is child i of gridLayout; two taps in a row make one swap.
        a.gridLayout.getChildAt(i).performClick();
    }

    /** Tries neighbouring swaps as a player would, until one scores; a swap that does not is undone. */
    void playOneMatch(GameActivity a) {
        for (int i = 0; i < a.board.length; i++) {
            // Each cell is paired with its right neighbour (i + 1) and the cell below it (i +
            // SIZE).
            for (int j : new int[]{i + 1, i + GameActivity.SIZE}) {
                // For i = SIZE - 1, i + 1 equals SIZE and SIZE % SIZE == 0, so that cell would be
                // the first of the next row rather than a neighbour, and the pair is skipped.
                if (j >= a.board.length || (j == i + 1 && j % GameActivity.SIZE == 0)) continue;
                // The board is cloned so that a swap that scores nothing can be compared with the
                // state before it.
                int[] before = a.board.clone();
                click(a, i);
                click(a, j);
                if (a.score_you > 0) return;
                // A swap that makes no line must leave the board exactly as it was.
                assertArrayEquals(before, a.board);
            }
        }
        fail("no move");
    }

    WinLoseDialogClass result() {
        // Idling 61 seconds moves the clock past a full minute, so the last dialog shown is the
        // result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        return (WinLoseDialogClass) ShadowDialog.getLatestDialog();
    }

    @Test
    public void aMatchOutscoringTheOpponentWins() {
        GameActivity a = start(fixed(0));   // the opponent never scores
        playOneMatch(a);
        assertEquals(1, result().type);
        assertEquals(1, TornomentActivity.win_you);
        assertEquals(0, TornomentActivity.win_player);
    }

    @Test
    public void idlingWhileTheOpponentScoresLoses() {
        // Every nextInt(n) answers n - 1.
        start(fixed(-1));                   // the opponent scores every second
        assertEquals(0, result().type);
        assertEquals(0, TornomentActivity.win_you);
        assertEquals(1, TornomentActivity.win_player);
    }

    @Test
    public void aSwapClearsItsLineAndRefillsWithoutLines() {
        GameActivity a = start(new Random(5));
        // Put three apples in reach: row 0 reads A A x A, so swapping cells 2 and 3 lines them up.
        int[] b = a.board;
        b[0] = b[1] = b[3] = 0;
        b[2] = 1;
        // Tapping cell 3 and then cell 2 swaps their fruits, so cells 0, 1 and 2 all hold 0 and
        // form a line.
        click(a, 3);
        click(a, 2);
        assertTrue(a.score_you >= 3);
        for (int i = 0; i < b.length; i++) {
            assertTrue(b[i] >= 0);
            // A cell counts as refilled when its value is 0 or more and its run sums stay below 2
            // both along the row (steps of 1) and down the column (steps of SIZE).
            assertTrue(a.run(i, b[i], 1) + a.run(i, b[i], -1) < 2 && a.run(i, b[i], GameActivity.SIZE) + a.run(i, b[i], -GameActivity.SIZE) < 2);
        }
        assertEquals("" + a.score_you, ((android.widget.TextView) a.findViewById(R.id.scoreyou)).getText().toString());
    }

    @Test
    public void leavingThroughPauseCountsOneLoss() {
        GameActivity a = start(fixed(0));
        leaveThroughPause(a);
        assertEquals(0, ((WinLoseDialogClass) ShadowDialog.getLatestDialog()).type);
        // Even after the clock has been stopped and idled past a minute, the counters must still
        // show exactly one loss and no win.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));   // the clock is stopped
        assertEquals(1, TornomentActivity.win_player);
        assertEquals(0, TornomentActivity.win_you);
    }
}
