package com.zennetia.gamebox.Games.game2;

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
public class DotsGameTest {

    @After
    public void restore() {
        MainActivity.random = new Random();
    }

    @Before
    public void reset() {
        TornomentActivity.win_you = TornomentActivity.win_player = 0;
        // The opponent draws the first free line whenever it cannot close a box.
        MainActivity.random = new Random() {
            @Override
            public int nextInt(int n) {
                return 0;
            }
        };
    }

    MainActivity start() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.di_game_video).performClick();
        return a;
    }

    /** Draws line i as the user, then lets the opponent play its turn out. */
    void draw(MainActivity a, int i) {
        a.boardLayout.getChildAt(i).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
    }

    /**
     * Plays to the end: a careful player closes what it can and avoids giving a box its third
     * side; a careless one gives away third sides and closes boxes only when nothing else is left.
     */
    WinLoseDialogClass play(MainActivity a, boolean careful) {
        while (!a.endgame) {
            int best = -1, bestRank = -1;
            for (int i = 0; i < a.owner.length; i++) {
                if ((i / MainActivity.SIDE + i % MainActivity.SIDE) % 2 == 0 || a.owner[i] != 0) continue;
                int most = 0;
                for (int b : a.boxes(i)) most = Math.max(most, a.sides(b));
                int rank = careful ? (most == 3 ? 3 : most < 2 ? 2 : 1) : (most == 2 ? 3 : most < 2 ? 2 : 1);
                if (rank > bestRank) {
                    best = i;
                    bestRank = rank;
                }
            }
            draw(a, best);
        }
        return (WinLoseDialogClass) ShadowDialog.getLatestDialog();
    }

    @Test
    public void aCarefulPlayerWins() {
        assertEquals(1, play(start(), true).type);
        assertEquals(1, TornomentActivity.win_you);
        assertEquals(0, TornomentActivity.win_player);
    }

    @Test
    public void aCarelessPlayerLoses() {
        assertEquals(0, play(start(), false).type);
        assertEquals(0, TornomentActivity.win_you);
        assertEquals(1, TornomentActivity.win_player);
    }

    @Test
    public void closingABoxGivesAnotherTurn() {
        MainActivity a = start();
        // The user takes the bottom of the first box and the bottom row while the opponent draws
        // the top row in order, then the first box's left side: its third.
        for (int i : new int[]{19, 73, 75, 77, 79}) draw(a, i);
        assertEquals(2, a.owner[9]);
        a.boardLayout.getChildAt(11).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(1, a.owner[10]);
        assertEquals(1, a.score_you);
        assertTrue(a.myTurn);
        assertEquals(0, a.owner[13]);   // the opponent's next line, not drawn
    }

    @Test
    public void leavingThroughPauseCountsOneLoss() {
        MainActivity a = start();
        draw(a, 1);
        leaveThroughPause(a);
        assertEquals(0, ((WinLoseDialogClass) ShadowDialog.getLatestDialog()).type);
        draw(a, 5);                     // the game is over: no more lines
        assertEquals(0, a.owner[5]);
        assertEquals(1, TornomentActivity.win_player);
    }
}
