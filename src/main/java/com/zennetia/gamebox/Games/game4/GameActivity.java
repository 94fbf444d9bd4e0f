package com.zennetia.gamebox.Games.game4;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zennetia.gamebox.Data.LeftDialogClass;
import com.zennetia.gamebox.Design_screen;
import com.zennetia.gamebox.Games.game4.util.MyAnimations;
import com.zennetia.gamebox.Games.game4.util.MyString;
import com.zennetia.gamebox.R;

/**
 * Snakes and ladders board: the user's blue piece against the opponent's red one. Each piece keeps
 * its cell (0 before the first move, 100 at the end) in its tag; a move animates the piece to
 * its new cell and the subclass, as the animation listener, ends the turn through
 * MyAnimations.finalCheck.
 */
public abstract class GameActivity extends AppCompatActivity implements Animation.AnimationListener {

    /** The running game, read by util.MyString. */
    public static GameActivity activity;
    static final int[] DICE = {R.drawable.dice_one, R.drawable.dice_two, R.drawable.dice_three,
            R.drawable.dice_four, R.drawable.dice_five, R.drawable.dice_six};

    TextView player1, player2, turnPlayer;
    ImageView img_avatar_you, img_avatar_player, rollButton, pause;
    View color_turn;
    RelativeLayout gameBoard;
    ImageView currentPiece, bluePiece, redPiece;
    int currentValue;
    // The blue piece moves while myTurn is true; finish_game stops every later turn.
    public boolean myTurn = true, finish_game = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.snake_activity_game);
        Design_screen.Design_screen(this);
        activity = this;

        player1 = findViewById(R.id.textPlayer1);
        player2 = findViewById(R.id.textPlayer2);
        turnPlayer = findViewById(R.id.turnPlayer);
        img_avatar_you = findViewById(R.id.img_avatar_you);
        img_avatar_player = findViewById(R.id.img_avatar_player);
        color_turn = findViewById(R.id.color_turn);
        rollButton = findViewById(R.id.rollButton);
        gameBoard = findViewById(R.id.boardLayout);
        bluePiece = findViewById(R.id.imagePlayer1);
        redPiece = findViewById(R.id.imagePlayer2);
        pause = findViewById(R.id.pause);
        bluePiece.setTag(0);
        redPiece.setTag(0);
        // Cell positions need the board's laid-out size.
        gameBoard.post(() -> {
            MyAnimations.place(gameBoard, bluePiece);
            MyAnimations.place(gameBoard, redPiece);
        });

        pause.setOnClickListener(v -> {
            LeftDialogClass ldc = new LeftDialogClass(this, 4);
            ldc.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ldc.getWindow().getAttributes().windowAnimations = R.style.dialog_anim;
            ldc.setCancelable(false);
            ldc.show();
        });
    }

    /** The roll button (android:onClick): no second roll until finalCheck gives the turn back. */
    public void rollTheDice(View view) {
        rollButton.setEnabled(false);
    }

    public void moveBluePiece() {
        move(bluePiece);
    }

    public void moveRedPiece() {
        if (!finish_game && !isFinishing()) move(redPiece);
    }

    /** Shows the die and slides the piece currentValue cells on; finalCheck then records the cell. */
    void move(ImageView piece) {
        currentPiece = piece;
        rollButton.setImageResource(DICE[currentValue - 1]);
        rollButton.setContentDescription(MyString.getStringById(R.string.dice_value, currentValue));
        float x = piece.getX(), y = piece.getY();
        MyAnimations.place(gameBoard, piece, Math.min((Integer) piece.getTag() + currentValue, MyAnimations.LAST));
        TranslateAnimation slide = new TranslateAnimation(x - piece.getX(), 0, y - piece.getY(), 0);
        slide.setDuration(600);
        slide.setAnimationListener(this);
        piece.startAnimation(slide);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activity == this) activity = null;
    }
}
