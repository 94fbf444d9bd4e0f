/*
 * Robolectric tests that start the app at its home screen with the tour and daily reward marked
 * done, open games from the multiplayer tab and follow each screen the app starts. Tile positions
 * index Data.List_multiplayer, and coin checks start from the 40 coins a fresh start holds. Posted
 * work, such as the quiz's three-second timer, runs only when a test idles the main looper or
 * moves its clock. CoreApp.home is the last started MainActivity controller, used to pause and
 * resume the home screen.
 */
package com.zennetia.gamebox;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennetia.gamebox.Data.AdsDialogClass;
import com.zennetia.gamebox.Data.CoinsDialogClass;
import com.zennetia.gamebox.Data.Data;
import com.zennetia.gamebox.Data.DiscordDialogClass;
import com.zennetia.gamebox.Data.DonateDialogClass;
import com.zennetia.gamebox.Data.FreeGameDialogClass;
import com.zennetia.gamebox.Data.GameDialogClass;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.AppController;

/** Playing a catalog game from the home screen's multiplayer list (Data.List_multiplayer, in its fixed order). */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * Positions in the list, not game ids.
     */
    static final int SHEEP_PARTY = 0, FOUR_COLORS = 3; // port and free; land and locked

    static RecyclerView multiplayer(MainActivity main) {
        // The multiplayer tab is selected first so its list is shown and its tiles bound before
        // tapping.
        main.findViewById(R.id.tab_multi).performClick();
        return main.findViewById(R.id.recycler_multi);
    }

    /** Home -> tile -> FreeGameDialogClass -> Play -> PortGame. */
    static ActivityController<PortGame> playFreeGame(MainActivity main) {
        CoreApp.tapTile(multiplayer(main), SHEEP_PARTY);
        CoreApp.dialog(FreeGameDialogClass.class).findViewById(R.id.btn_play).performClick();
        return CoreApp.follow(main, PortGame.class);
    }

    @Test
    public void aFreeTileOpensPortGameWithItsButtonsAndScoreMessages() throws Exception {
        MainActivity main = CoreApp.start(CoreApp::quiet);
        Item sheep = Data.List_multiplayer.get(SHEEP_PARTY);
        PortGame game = playFreeGame(main).get();
        // The tapped Item is kept, as the same instance, in the static MainActivity.list.
        assertSame(sheep, MainActivity.list);
        // Each open counts a play under "count_play" plus the game's id; this is the first.
        assertEquals(1, sp.spRead_int(main, "count_play" + sheep.getid()));
        WebView web = game.findViewById(R.id.webview);
        assertEquals(sheep.getulink(), shadowOf(web).getLastLoadedUrl());
        // btn_tutorial stays INVISIBLE, not GONE, for these games.
        assertEquals(View.INVISIBLE, game.findViewById(R.id.btn_tutorial).getVisibility()); // no catalog game has one

        // Marking a favourite writes "fav" plus the id into the same preferences.
        game.findViewById(R.id.click_fav).performClick();
        assertEquals(1, sp.spRead_int(game, "fav" + sheep.getid()));

        // The page reaches the app through a JavaScript interface named AndroidWebView; calling
        // its onMessage reflectively acts as the page posting a score, given as a string.
        Object page = shadowOf(web).getJavascriptInterface("AndroidWebView");
        page.getClass().getMethod("onMessage", String.class).invoke(page, "{\"type\":\"ACTION_SCORE\",\"payload\":{\"score\":\"12.5\"}}");
        // The score upload is checked only through a log line under tag VOLLEY1 that mentions
        // MaxScoreCode.
        assertTrue(ShadowLog.getLogsForTag("VOLLEY1").stream().anyMatch(l -> l.msg.contains("MaxScoreCode")));

        // The clock passes the quiz's three-second timer first, so refresh is seen bringing back
        // the loading animation and hiding the quiz panel.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        game.findViewById(R.id.click_refresh).performClick();
        assertEquals(View.VISIBLE, game.findViewById(R.id.back).getVisibility());
        assertEquals(View.VISIBLE, game.findViewById(R.id.animation_view).getVisibility());
        assertEquals(View.GONE, game.findViewById(R.id.panel_math).getVisibility());

        // The home button finishes the game screen.
        game.findViewById(R.id.click_home).performClick();
        assertTrue(game.isFinishing());
    }

    @Test
    public void aLockedTileOffersThePassCoinsAndAVideo_thenOpensLandGame() {
        MainActivity main = CoreApp.start(CoreApp::quiet);
        Item colors = Data.List_multiplayer.get(FOUR_COLORS);
        RecyclerView list = multiplayer(main);
        CoreApp.tapTile(list, FOUR_COLORS);
        GameDialogClass offer = CoreApp.dialog(GameDialogClass.class);
        // txt_reward is a Button in this dialog's layout, hence the cast.
        assertEquals("5", ((Button) offer.findViewById(R.id.txt_reward)).getText().toString());

        // 40 coins buy nothing here; later, with the balance set to 100, the same button leaves
        // 50, so this game costs 50 coins.
        offer.findViewById(R.id.btn_coin).performClick(); // 40 coins are not enough
        assertEquals(40, sp.spRead_int(main, "coin"));
        // When coins fall short the 7-day pass button is shown.
        assertEquals(View.VISIBLE, offer.findViewById(R.id.btn_7day).getVisibility());
        offer.findViewById(R.id.btn_7day).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, sp.spRead_int(main, "count_vip")); // the billing stand-in does not sell
        // A failed purchase is reported by a toast with this string.
        assertEquals(main.getString(R.string.core_purchase_failed), ShadowToast.getTextOfLatestToast());

        offer.findViewById(R.id.btn_video).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(4, sp.spRead_int(main, "count_reward"));
        // The locked game opens only once the home screen resumes.
        CoreApp.home.pause().resume(); // the video's screen closes
        ActivityController<LandGame> land = CoreApp.follow(main, LandGame.class);
        // A locked game opens in LandGame, still with the tapped Item in MainActivity.list.
        assertSame(colors, MainActivity.list);
        assertEquals(colors.getulink(), shadowOf((WebView) land.get().findViewById(R.id.webview)).getLastLoadedUrl());

        // spAdd_int stores the value, so the balance becomes exactly 100.
        sp.spAdd_int(main, "coin", 100);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        CoreApp.tapTile(list, FOUR_COLORS);
        CoreApp.dialog(GameDialogClass.class).findViewById(R.id.btn_coin).performClick();
        assertEquals(50, sp.spRead_int(main, "coin"));
        CoreApp.follow(main, LandGame.class);
        // Both paths, video and coins, count as plays: two in all.
        assertEquals(2, sp.spRead_int(main, "count_play" + colors.getid()));
    }

    /** The loading screen's quiz, in both game screens: a question after 3 s; a wrong answer pays nothing, a right one a coin. */
    @Test
    public void theLoadingQuizDealsQuestionsAndPaysRightAnswers() {
        MainActivity main = CoreApp.start(CoreApp::quiet);
        Activity port = playFreeGame(main).get();
        answerQuiz(port);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        CoreApp.tapTile(multiplayer(main), FOUR_COLORS);
        sp.spAdd_int(main, "vip", 1); // a VIP's locked game opens for free
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        CoreApp.tapTile(multiplayer(main), 6); // 4 IN ROW, a free land game
        CoreApp.dialog(FreeGameDialogClass.class).findViewById(R.id.btn_play).performClick();
        answerQuiz(CoreApp.follow(main, LandGame.class).get());
    }

    /**
     * Before 3 s the loading animation shows and the quiz panel is hidden; after 3 s they swap. A
     * wrong tap leaves the coins as they were; a right tap adds one.
     */
    static void answerQuiz(Activity game) {
        assertEquals(View.VISIBLE, game.findViewById(R.id.animation_view).getVisibility());
        assertEquals(View.GONE, game.findViewById(R.id.panel_math).getVisibility());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.INVISIBLE, game.findViewById(R.id.animation_view).getVisibility());
        assertEquals(View.VISIBLE, game.findViewById(R.id.panel_math).getVisibility());
        TextView question = game.findViewById(R.id.txt_question);
        assertNotEquals("", question.getText().toString());

        int coins = sp.spRead_int(game, "coin");
        int right = rightButton(game);
        // (right + 1) % 4 picks a button other than the right one, e.g. right 3 gives button 0.
        game.findViewById(BUTTONS[(right + 1) % 4]).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(coins, sp.spRead_int(game, "coin"));

        // The right button is looked up again, so the check holds if the question changed after
        // the wrong tap.
        game.findViewById(BUTTONS[rightButton(game)]).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(coins + 1, sp.spRead_int(game, "coin"));
    }

    /**
     * Answer buttons in order; rightButton returns an index into this array.
     */
    static final int[] BUTTONS = {R.id.btn_a1, R.id.btn_a2, R.id.btn_a3, R.id.btn_a4};

    /** Which of the four buttons is right for the question on screen. */
    static int rightButton(Activity game) {
        // Quiz state is read straight from the game screen's fields; only PortGame and LandGame
        // are accepted.
        int[] choices = game instanceof PortGame ? ((PortGame) game).choices : ((LandGame) game).choices;
        int answer = game instanceof PortGame ? ((PortGame) game).answer : ((LandGame) game).answer;
        int type = game instanceof PortGame ? ((PortGame) game).random_type : ((LandGame) game).random_type;
        // Type 4 compares: the answer's sign picks button 0 if positive, 1 if negative, 2 if zero.
        if (type == 4) return answer > 0 ? 0 : answer < 0 ? 1 : 2; // ">", "<", "="
        // Other types: the first button whose choice equals the answer; with no bound, an answer
        // missing from the choices ends in an ArrayIndexOutOfBoundsException.
        for (int i = 0; ; i++) if (choices[i] == answer) return i;
    }

    /** Back from a game: within a minute the prompt chain runs; after more than a minute 4-10 coins are paid. */
    @Test
    public void comingBackPaysAfterAMinute_elseThePromptChainRuns() {
        MainActivity main = CoreApp.start(CoreApp::quiet);
        Item sheep = Data.List_multiplayer.get(SHEEP_PARTY);
        playFreeGame(main).get().finish();
        // Coming back at once opens the Ads prompt first, sets start_ads and pays nothing: coins
        // stay 40.
        CoreApp.home.pause().resume();
        CoreApp.dialog(AdsDialogClass.class);
        assertEquals(1, sp.spRead_int(main, "start_ads"));
        assertEquals(40, sp.spRead_int(main, "coin"));

        // One second passes before the next tap, as in each test that taps tiles again after
        // opening a game.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        playFreeGame(main).get().finish();
        CoreApp.home.pause();
        main.Start -= 61_000; // the game took more than a minute (MainActivity reads the real clock)
        CoreApp.home.resume();
        CoinsDialogClass won = CoreApp.dialog(CoinsDialogClass.class);
        // Winnings are the balance minus the starting 40; e.g. a balance of 47 means 7 won, shown
        // in the dialog and the coin label and stored under "countscore" plus the id and under
        // "score_leader".
        int coins = sp.spRead_int(main, "coin") - 40;
        assertTrue(coins >= 4 && coins <= 10);
        assertEquals("You won " + coins + " coins!", ((TextView) won.findViewById(R.id.txt_dia)).getText().toString());
        assertEquals("" + (40 + coins), ((TextView) main.findViewById(R.id.txt_coin)).getText().toString());
        assertEquals(coins, sp.spRead_int(main, "countscore" + sheep.getid()));
        assertEquals(coins, sp.spRead_int(main, "score_leader"));
        // The arcade achievement is marked on this first paid game.
        assertEquals(1, sp.spRead_int(main, "ach_arcade"));
        won.findViewById(R.id.di_game_back).performClick(); // closing it runs the prompt chain: Discord is next
        assertEquals(1, sp.spRead_int(main, "discord"));
    }

    /** check_all: each prompt once (their flags), then an interstitial; removed ads skip both. */
    @Test
    public void thePromptChainShowsEachPromptOnce_thenAnInterstitialUnlessAdsAreRemoved() {
        MainActivity main = CoreApp.start(CoreApp::quiet);
        AppController app = (AppController) main.getApplication();
        // show_ads 0 leaves the chain free to show an interstitial.
        MainActivity.show_ads = 0;
        // Each call with true shows the next prompt not yet seen, in order Ads, Discord, Donate;
        // each is dismissed before the next call.
        for (Class<? extends Dialog> prompt : List.of(AdsDialogClass.class, DiscordDialogClass.class, DonateDialogClass.class)) {
            app.check_all(true, main);
            CoreApp.dialog(prompt).dismiss();
        }
        // With false no interstitial is shown once every prompt is done, so show_ads stays 0.
        app.check_all(false, main);
        assertEquals(0, MainActivity.show_ads);
        app.check_all(true, main);
        assertEquals(1, MainActivity.show_ads); // the interstitial was shown; the next waits for a game to reset this

        MainActivity.show_ads = 0;
        // start_ads back to 0 and ads set to 1: the chain would show the Ads prompt again, but
        // removed ads skip prompts and interstitial alike.
        sp.spAdd_int(main, "start_ads", 0);
        sp.spAdd_int(main, "ads", 1);
        // If this is still the latest dialog after the call and an idle, no dialog opened.
        Dialog last = ShadowDialog.getLatestDialog();
        app.check_all(true, main);
        shadowOf(getMainLooper()).idle();
        assertSame(last, ShadowDialog.getLatestDialog());
        assertEquals(0, MainActivity.show_ads);
    }

    /** Leaving a game screen pauses its page, in both orientations. */
    @Test
    public void pausingAGameScreenPausesItsPage() {
        MainActivity main = CoreApp.start(CoreApp::quiet);
        // Pausing the controller runs the game screen's onPause, which is seen pausing its
        // WebView.
        ActivityController<PortGame> port = playFreeGame(main).pause();
        assertTrue(shadowOf((WebView) port.get().findViewById(R.id.webview)).wasOnPauseCalled());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        CoreApp.tapTile(multiplayer(main), 6); // 4 IN ROW, a free land game
        CoreApp.dialog(FreeGameDialogClass.class).findViewById(R.id.btn_play).performClick();
        // The same holds for the landscape screen, reached through tile 6.
        ActivityController<LandGame> land = CoreApp.follow(main, LandGame.class).pause();
        assertTrue(shadowOf((WebView) land.get().findViewById(R.id.webview)).wasOnPauseCalled());
    }
}
