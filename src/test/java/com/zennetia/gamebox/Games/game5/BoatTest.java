/*
 * Runs the boat race against the opponent's boat. race builds the activity through its controller,
 * closes the tutorial and idles four seconds through the countdown; start returns just the
 * activity from it. Taps on the turnPlayer view move the user's boat, and idling the main looper
 * lets the opponent race on. The tests check that exactly one result appears, that the tournament
 * counters change, and how the lifecycle and network state affect the opponent. The opponent is
 * stopped by destroying the screen, held back by the no-internet dialog while offline, and
 * released again once the network returns.
 */
package com.zennetia.gamebox.Games.game5;

import static com.zennetia.gamebox.CoreApp.leaveThroughPause;
import static com.zennetia.gamebox.CoreApp.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.zennetia.gamebox.Data.InternetDialogClass;
import com.zennetia.gamebox.Data.WinLoseDialogClass;
import com.zennetia.gamebox.R;
import com.zennetia.gamebox.TornomentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Game 5 of the tournament: the boat race, tapping against the opponent's boat. */
@RunWith(RobolectricTestRunner.class)
public class BoatTest {

    @Before
    public void reset() {
        TornomentActivity.win_you = TornomentActivity.win_player = 0;
    }

    /** Opens the race, closes the tutorial and waits out the countdown. */
    static BoatActivity start() {
        // Only the activity is kept; tests that drive the lifecycle call race directly.
        return race().get();
    }

    @Test
    public void tappingFasterWins() {
        BoatActivity a = start();
        // All 60 taps happen without idling the looper, so the opponent's clock does not advance
        // between them and the user finishes first.
        for (int i = 0; i < 60; i++) a.findViewById(R.id.turnPlayer).performClick();
        assertEquals(1, result());
        Dialog shown = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        // Twenty more seconds let the opponent run on, yet the same dialog instance must still be
        // the latest one, so no second result is shown.
        assertSame("one result only", shown, ShadowDialog.getLatestDialog());
        assertEquals(1, TornomentActivity.win_you);
        assertEquals(0, TornomentActivity.win_player);
    }

    @Test
    public void waitingLoses() {
        start();
        // Without any taps, 20 seconds are enough for the opponent to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(0, result());
        assertEquals(1, TornomentActivity.win_player);
    }

    @Test
    public void leavingThroughPauseLoses() {
        BoatActivity a = start();
        leaveThroughPause(a);
        assertEquals(0, result());
        assertEquals(1, TornomentActivity.win_player);
    }

    /** A race screen closed mid-race stops the opponent: no result and no loss afterwards. */
    @Test
    public void closingTheScreenMidRaceStopsTheOpponent() {
        ActivityController<BoatActivity> race = race();
        // The screen is closed mid-race. Twenty seconds later there must be no loss and no result
        // dialog.
        race.pause().stop().destroy();
        idle(20);
        assertEquals(0, TornomentActivity.win_player);
        assertFalse(ShadowDialog.getLatestDialog() instanceof WinLoseDialogClass);
    }

    /** Offline mid-race the opponent waits behind the no-internet dialog; back online, on a resume or not, it races on. */
    @Test
    public void theOpponentRacesOnWhenTheNetworkComesBack() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The online network info is kept so that it can be restored after going offline.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // The loop runs twice: once with a pause and resume after the network comes back, and once
        // with no lifecycle change.
        for (boolean resumed : new boolean[]{true, false}) {
            // The counter is reset because the first pass leaves a loss recorded.
            TornomentActivity.win_player = 0;
            ActivityController<BoatActivity> race = race();
            shadowOf(cm).setActiveNetworkInfo(null);
            // A resume while offline is what brings up the no-internet dialog.
            race.pause().resume();
            assertTrue(ShadowDialog.getLatestDialog() instanceof InternetDialogClass);
            // Two seconds offline, during which the opponent waits.
            idle(2);
            shadowOf(cm).setActiveNetworkInfo(online);
            if (resumed) race.pause().resume();
            idle(20);
            // In both passes the opponent finishes the race and the user loses.
            assertEquals("resumed " + resumed, 0, result());
            assertEquals(1, TornomentActivity.win_player);
            // The race is destroyed so that the next pass's race is the only one running.
            race.pause().stop().destroy();
        }
    }

    /** Opens the race with its controller, closes the tutorial and waits out the countdown. */
    static ActivityController<BoatActivity> race() {
        ActivityController<BoatActivity> race = Robolectric.buildActivity(BoatActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.di_game_video).performClick();
        // Four seconds cover the countdown before the race starts.
        idle(4);
        return race;
    }

    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
