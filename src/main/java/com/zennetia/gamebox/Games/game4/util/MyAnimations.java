package com.zennetia.gamebox.Games.game4.util;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zennetia.gamebox.Data.WinLoseDialogClass;
import com.zennetia.gamebox.Games.game4.GameActivity;
import com.zennetia.gamebox.R;
import com.zennetia.gamebox.TornomentActivity;

/** The board's rules: where a cell is drawn, its snakes and ladders, and the end of a move. */
public class MyAnimations {

    public static final int LAST = 100;
    /** {from, to}: a ladder climbs, a snake slides down. */
    static final int[][] JUMPS = {{4, 14}, {9, 31}, {21, 42}, {28, 84}, {51, 67}, {72, 91}, {80, 99},
            {17, 7}, {54, 34}, {62, 19}, {64, 60}, {87, 24}, {93, 73}, {95, 75}, {98, 79}};

    /**
     * Ends a move: the piece lands currentValue cells on from the cell in its tag (a roll past the
     * last cell stops on it), takes the snake or ladder there, and wins on the last cell. Otherwise
     * the roll button is live only for the user's turn.
     */
    public static void finalCheck(RelativeLayout gameBoard, ImageView currentPiece, int currentValue, ImageView rollButton, GameActivity host) {
        int cell = Math.min((Integer) currentPiece.getTag() + currentValue, LAST);
        for (int[] jump : JUMPS) {
            if (jump[0] == cell) {
                cell = jump[1];
                break;
            }
        }
        currentPiece.setTag(cell);
        currentPiece.clearAnimation();
        place(gameBoard, currentPiece);
        if (cell < LAST) {
            rollButton.setEnabled(host.myTurn);
            return;
        }
        host.finish_game = true;
        rollButton.setEnabled(false);
        WinLoseDialogClass wldc;
        if (currentPiece.getId() == R.id.imagePlayer1) {
            wldc = new WinLoseDialogClass(host, 1);
            TornomentActivity.win_you++;
        } else {
            wldc = new WinLoseDialogClass(host, 0);
            TornomentActivity.win_player++;
        }
        wldc.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        wldc.getWindow().getAttributes().windowAnimations = R.style.dialog_anim;
        wldc.setCancelable(false);
        wldc.show();
    }

    public static void place(RelativeLayout gameBoard, ImageView piece) {
        place(gameBoard, piece, (Integer) piece.getTag());
    }

    /** Cell 1 is bottom left; rows run left and right in turn up to 100 at the top left. */
    public static void place(RelativeLayout gameBoard, ImageView piece, int cell) {
        int i = Math.max(cell, 1) - 1, row = i / 10, col = row % 2 == 0 ? i % 10 : 9 - i % 10;
        float w = gameBoard.getWidth() / 10f, h = gameBoard.getHeight() / 10f;
        // The red piece sits a little right of the blue one, so both show on a shared cell.
        piece.setX(col * w + (piece.getId() == R.id.imagePlayer2 ? w / 3 : 0));
        piece.setY((9 - row) * h);
    }
}
