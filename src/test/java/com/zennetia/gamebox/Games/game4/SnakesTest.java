/*
 * Drives the snakes-and-ladders activity. start closes the tutorial, idles one second and then
 * places each piece by writing its cell number into its view tag, which the cell helper reads back
 * as an Integer. A tap on rollButton starts the user's move, and four idle seconds let both the
 * user's move and the opponent's reply play out. Tests check the result through CoreApp.result and
 * the static counters, as well as the turn label and the roll button's enabled state. One test
 * calls MyAnimations.finalCheck directly to check a ladder and a snake. Another test collects
 * every media player the roll creates through a shadow listener.
 */
package com.zennetia.gamebox.Games.game4;

import static com.zennetia.gamebox.CoreApp.leaveThroughPause;
import static com.zennetia.gamebox.CoreApp.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zennetia.gamebox.Games.game4.util.MyAnimations;
import com.zennetia.gamebox.R;
import com.zennetia.gamebox.TornomentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Game 4 of the tournament: snakes and ladders against the opponent's red piece. */
@RunWith(RobolectricTestRunner.class)
public class SnakesTest {

    @Before
    public void reset() {
        TornomentActivity.win_you = TornomentActivity.win_player = 0;
        // The turn label is built from this name, which gives the "Rival Turn" text checked below.
        TornomentActivity.name_player = "Rival";
    }

    /** Opens the game with the pieces on the given cells and closes the tutorial. */
    static SinglePlayActivity start(int blue, int red) {
        SinglePlayActivity a = Robolectric.buildActivity(SinglePlayActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.di_game_video).performClick();
        // One second passes after the tutorial closes, before the starting cells are written.
        idle(1);
        // The starting cells are set through the tags only; the moves that follow read them from
        // there.
        a.bluePiece.setTag(blue);
        a.redPiece.setTag(red);
        return a;
    }

    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static int cell(android.view.View piece) {
        // The unchecked cast expects an Integer tag; a null tag would throw a NullPointerException
        // on unboxing.
        return (Integer) piece.getTag();
    }

    @Test
    public void rollToTheLastCellWins() {
        SinglePlayActivity a = start(99, 0);
        a.rollButton.performClick();
        idle(4);
        // Blue starts on cell 99 and, one roll and four seconds later, stands on
        // MyAnimations.LAST.
        assertEquals(MyAnimations.LAST, cell(a.bluePiece));
        assertEquals(1, result());
        assertEquals(1, TornomentActivity.win_you);
        assertEquals("the opponent does not move after the end", 0, cell(a.redPiece));
    }

    @Test
    public void opponentReachingTheLastCellLoses() {
        SinglePlayActivity a = start(0, 99);
        a.rollButton.performClick();
        idle(4);
        assertEquals(MyAnimations.LAST, cell(a.redPiece));
        assertEquals(0, result());
        assertEquals(1, TornomentActivity.win_player);
        // Once the opponent has won, the roll button stays disabled.
        assertFalse(a.rollButton.isEnabled());
    }

    @Test
    public void theRollPassesTheTurn() {
        SinglePlayActivity a = start(0, 0);
        assertTrue(a.rollButton.isEnabled());
        a.rollButton.performClick();
        // The button is disabled as soon as the user rolls, so a second tap cannot move the user
        // twice.
        assertFalse(a.rollButton.isEnabled());
        idle(1);
        int blue = cell(a.bluePiece);
        // A roll from cell 0 lands on cells 1 to 6, or on cell 14 when the landing cell is a
        // ladder foot. The next test shows that finalCheck with 1 takes a piece from cell 3 to
        // cell 14.
        assertTrue(blue >= 1 && blue <= 6 || blue == 14);
        assertEquals("Rival Turn", a.turnPlayer.getText().toString());
        assertFalse(a.rollButton.isEnabled());
        // Three more seconds let the red piece finish its turn. Blue must stay where it is, the
        // button must be enabled again and the label must be cleared.
        idle(3);
        assertTrue(cell(a.redPiece) > 0);
        assertEquals(blue, cell(a.bluePiece));
        assertTrue(a.rollButton.isEnabled());
        assertEquals("", a.turnPlayer.getText().toString());
    }

    @Test
    public void laddersClimbAndSnakesSlide() {
        SinglePlayActivity a = start(3, 90);
        a.myTurn = false;
        // finalCheck is called directly here, so the piece jumps without a roll animation: blue
        // goes from 3 to 14, and red goes from 90 to 73.
        MyAnimations.finalCheck(a.gameBoard, a.bluePiece, 1, a.rollButton, a);
        assertEquals(14, cell(a.bluePiece));
        MyAnimations.finalCheck(a.gameBoard, a.redPiece, 3, a.rollButton, a);
        assertEquals(73, cell(a.redPiece));
        // finalCheck also moves the views. Cell 73 sits in the top half of the board, and cell 14
        // sits in the bottom 30 percent.
        assertTrue(a.redPiece.getY() < a.gameBoard.getHeight() / 2f);
        assertTrue(a.bluePiece.getY() > a.gameBoard.getHeight() * 0.7f);
    }

    @Test
    public void leavingThroughPauseLoses() {
        SinglePlayActivity a = start(0, 0);
        leaveThroughPause(a);
        assertEquals(0, result());
        assertEquals(1, TornomentActivity.win_player);
    }

    /** Each roll plays its sound on a new player; the one before it is released. */
    @Test
    public void aRollReleasesThePreviousRollsSound() {
        List<ShadowMediaPlayer> made = new ArrayList<>();
        SinglePlayActivity a = start(0, 0);
        // The listener is installed after start, so it records only the players that the rolls
        // create.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> made.add(shadow));
        a.rollButton.performClick();
        idle(4);
        a.rollButton.performClick();
        assertEquals(2, made.size());
        // Two rolls create two players, and by then the first one is in the END state, which means
        // it has been released.
        assertEquals(ShadowMediaPlayer.State.END, made.get(0).getState());
    }
}
