/*
 * Covers the daily tournament from the home screen through matchmaking, the five locked stages and
 * the final prize. up starts the servers and points the app at them, launches Splash into
 * MainActivity and clears the intents the home screen fires by itself, so getNextStartedActivity
 * only sees taps the tests make. enter opens the tournament dialog and taps start. matched adds
 * coins and waits out matchmaking, and finalStage builds on it by setting the tournament's static
 * scores and racing the fifth stage. network swaps the shadowed active network, and coins reads
 * the saved balance back.
 */
package com.zennetia.gamebox;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.zennetia.gamebox.Data.ChampionDialogClass;
import com.zennetia.gamebox.Data.WinLoseDialogClass;
import com.zennetia.gamebox.Games.game3.ConnectFourActivity;
import com.zennetia.gamebox.Games.game4.SinglePlayActivity;
import com.zennetia.gamebox.Games.game5.BoatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import stubs.server.Servers;

/** The daily tournament: entry from the home screen, matchmaking, the five stages and the prize. */
@RunWith(RobolectricTestRunner.class)
public class TournamentTest {
    /**
     * Set afresh in up before each test and shared by all the helpers.
     */
    MainActivity main;
    Servers servers;

    @Before
    public void up() throws Exception {
        // The servers are started before every test and stopped in down.
        servers = Servers.start().pointApp();
        // a user who signed in on an earlier run, with a picture that needs no network
        GoogleSignIn.getLastSignedInAccount(RuntimeEnvironment.getApplication());
        GoogleSignIn.getSignedInAccountFromIntent(GoogleSignIn.accountResult("Sara", "sara@example.com",
                Uri.parse("android.resource://com.zennetia.gamebox/drawable/avatar1")));
        Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // Three seconds lets the home screen finish its delayed start-up work before any test taps
        // a button.
        idle(3);
        shadowOf(main).clearNextStartedActivities();   // the home screen's own requests
    }

    @After
    public void down() throws Exception {
        servers.stop();
    }

    static void idle(int seconds) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Turning the network off saves the current NetworkInfo in connected, and turning it on
     * restores that value. network(false) must therefore come first; with connected still null,
     * network(true) would leave no active network.
     */
    static void network(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!on) connected = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(on ? connected : null);
    }

    static NetworkInfo connected;

    int coins() {
        return sp.spRead_int(main, "coin");
    }

    /** Taps the home screen's tournament button and the dialog's start; the activity started, or null. */
    Intent enter() {
        // Clicking the button leaves either the tournament dialog showing or, when entry is
        // refused, a message dialog that the caller then reads.
        main.findViewById(R.id.btn_play_champion).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof ChampionDialogClass && d.isShowing());
        d.findViewById(R.id.start_champion).performClick();
        // The result is null when no activity was started, which is how refused entries show up in
        // the tests.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Enters with coins and waits for the opponent. */
    ActivityController<TornomentActivity> matched() {
        // 120 coins covers the 50-coin entry and leaves 70 afterwards.
        sp.spAdd_int(main, "coin", 120);
        Intent started = enter();
        assertEquals(TornomentActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<TornomentActivity> t = Robolectric.buildActivity(TornomentActivity.class, started).setup();
        // Fourteen seconds of main-looper time is spent waiting for the opponent to be found.
        idle(14);
        return t;
    }

    @Test
    public void enteringCostsFiftyAndMatchmakingNamesAnOpponent() {
        ActivityController<TornomentActivity> t = matched();
        // Worked example: 120 minus the 50-coin entry leaves 70.
        assertEquals(70, coins());
        TornomentActivity tour = t.get();
        // name_player is static on TornomentActivity and is filled when matchmaking succeeds; the
        // same name must appear in both text views.
        assertFalse(TornomentActivity.name_player.isEmpty());
        assertEquals(TornomentActivity.name_player, ((TextView) tour.findViewById(R.id.txt_player)).getText().toString());
        assertEquals(TornomentActivity.name_player, ((TextView) tour.findViewById(R.id.txt_player_main)).getText().toString());
        // Four more seconds are needed before the finding panel closes.
        idle(4);
        assertEquals(View.GONE, tour.findViewById(R.id.panel_finding).getVisibility());
    }

    @Test
    public void entryIsRefusedWithoutCoinsOrNetworkAndFreeWithAVipPass() {
        sp.spAdd_int(main, "coin", 30);
        // With 30 coins, below the 50-coin entry, nothing starts and the not-enough-coins dialog
        // offers the 7-day button.
        assertNull(enter());
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.en_coin), ((TextView) d.findViewById(R.id.txt_massage)).getText().toString());
        assertEquals(View.VISIBLE, d.findViewById(R.id.btn_7day).getVisibility());
        d.dismiss();

        sp.spAdd_int(main, "coin", 120);
        network(false);
        // With enough coins but no network, entry is refused and no coins are taken.
        assertNull(enter());
        assertEquals(main.getString(R.string.site_reload), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_massage)).getText().toString());
        assertEquals(120, coins());
        ShadowDialog.getLatestDialog().dismiss();

        network(true);
        sp.spAdd_int(main, "coin", 0);
        sp.spAdd_int(main, "count_vip", 7);
        Intent started = enter();
        assertEquals(TornomentActivity.class.getName(), started.getComponent().getClassName());
        // With no coins but a count_vip of 7, the tournament still starts and the balance stays at
        // 0.
        assertEquals(0, coins());
    }

    @Test
    public void networkLostDuringMatchmakingGivesBackTheEntry() {
        sp.spAdd_int(main, "coin", 120);
        // Unlike matched, this test does not wait out matchmaking, so the network is cut while the
        // opponent is still being found.
        ActivityController<TornomentActivity> t = Robolectric.buildActivity(TornomentActivity.class, enter()).setup();
        assertEquals(70, coins());
        network(false);
        idle(3);
        assertTrue(TornomentActivity.name_player.isEmpty());
        // The 50 coins come back, bringing the balance from 70 to 120, and both the saved value
        // and the home screen's coin label show it.
        assertEquals(120, coins());
        assertEquals("120", MainActivity.navcoin.getText().toString());
        assertTrue(t.get().isFinishing());
    }

    @Test
    public void theFiveStagesOpenInOrder() {
        ActivityController<TornomentActivity> t = matched();
        TornomentActivity tour = t.get();
        Class<?>[] games = {com.zennetia.gamebox.Games.game1.GameActivity.class,
                com.zennetia.gamebox.Games.game2.MainActivity.class, ConnectFourActivity.class,
                SinglePlayActivity.class, BoatActivity.class};
        int[] circles = {R.id.circle_game1, R.id.circle_game2, R.id.circle_game3, R.id.circle_game4, R.id.circle_game5};
        for (int stage = 0; stage < 5; stage++) {
            // Every stage after the current one must start nothing; getNextStartedActivity removes
            // the intent it returns, so each check sees only its own tap.
            for (int later = stage + 1; later < 5; later++) {
                tour.findViewById(circles[later]).performClick();
                assertNull("stage " + (later + 1) + " is still locked", shadowOf(tour).getNextStartedActivity());
            }
            tour.findViewById(circles[stage]).performClick();
            assertEquals(games[stage].getName(), shadowOf(tour).getNextStartedActivity().getComponent().getClassName());
            // Pausing and resuming the tournament stands for coming back from the started game,
            // and after that the stage just played must not open again.
            t.pause().resume();
            tour.findViewById(circles[stage]).performClick();
            assertNull("a played stage does not open again", shadowOf(tour).getNextStartedActivity());
        }
    }

    /** Plays the boat race of stage 5 after the score stood at you:player, winning or losing it. */
    ActivityController<TornomentActivity> finalStage(int you, int player, boolean win) {
        ActivityController<TornomentActivity> t = matched();
        // The tournament's static fields are set directly, as though four stages had been played
        // with a score of you:player, so only the boat race remains.
        TornomentActivity.index_game = 5;
        TornomentActivity.win_you = you;
        TornomentActivity.win_player = player;
        t.get().findViewById(R.id.circle_game5).performClick();
        ActivityController<BoatActivity> boat = Robolectric.buildActivity(BoatActivity.class, shadowOf(t.get()).getNextStartedActivity());
        // The tournament is paused while the race runs on top, and it is resumed once the race is
        // destroyed.
        t.pause();
        BoatActivity race = boat.setup().get();
        // Tapping di_game_video on the dialog that opens with the race starts it.
        ShadowDialog.getLatestDialog().findViewById(R.id.di_game_video).performClick();
        idle(4);
        // Sixty taps on turnPlayer win the race; otherwise 20 idle seconds let it be lost.
        if (win) for (int i = 0; i < 60; i++) race.findViewById(R.id.turnPlayer).performClick();
        else idle(20);
        Dialog result = ShadowDialog.getLatestDialog();
        // The result dialog's type is 1 for a win and 0 for a loss.
        assertEquals(win ? 1 : 0, ((WinLoseDialogClass) result).type);
        result.findViewById(R.id.di_game_video).performClick();
        assertTrue(race.isFinishing());
        boat.pause().stop().destroy();
        t.resume();
        // Two seconds gives the resumed tournament time to apply the result and show its finish
        // panel.
        idle(2);
        return t;
    }

    @Test
    public void winningTheTournamentPays250() {
        // A score of 2:2 plus a won final makes 3:2, so the tournament is won, 250 coins are added
        // to the 70 left after entry, and today's date is saved as the tournament's date.
        TornomentActivity tour = finalStage(2, 2, true).get();
        assertEquals(View.VISIBLE, tour.findViewById(R.id.panel_finish).getVisibility());
        assertEquals(main.getString(R.string.winner), ((TextView) tour.findViewById(R.id.title_panel_finish)).getText().toString());
        assertEquals(70 + 250, coins());
        assertTrue(sp.spRead_string(main, "time_daily_tournament").startsWith(new SimpleDateFormat("dd/MM/yyyy").format(new Date())));
        assertEquals("3", ((TextView) tour.findViewById(R.id.txt_you_win)).getText().toString());
    }

    @Test
    public void aDrawnTournamentPays50() {
        // A score of 2:1 plus a lost final makes 2:2, a draw, which adds 50 coins to the 70 left
        // after entry, giving 120.
        TornomentActivity tour = finalStage(2, 1, false).get();
        assertEquals(main.getString(R.string.draw), ((TextView) tour.findViewById(R.id.title_panel_finish)).getText().toString());
        assertEquals(70 + 50, coins());
        assertTrue(sp.spRead_string(main, "time_daily_tournament").startsWith(new SimpleDateFormat("dd/MM/yyyy").format(new Date())));
    }
}
