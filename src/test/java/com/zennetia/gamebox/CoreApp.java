package com.zennetia.gamebox;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zennetia.gamebox.Data.LeftDialogClass;
import com.zennetia.gamebox.Data.WinLoseDialogClass;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The app from its start, its servers pointed at a closed port of this machine. */
public class CoreApp {
    static ActivityController<MainActivity> home;

    /** Splash -> MainActivity, as the launcher starts the app; before may change the stored prefs first. */
    static MainActivity start(Consumer<Context> before) {
        MainActivity.BaseURL = "http://127.0.0.1:9/";
        MainActivity.LeaderboardURL = "http://127.0.0.1:9/";
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        before.accept(splash);
        home = Robolectric.buildActivity(MainActivity.class, next(splash)).setup();
        shadowOf(getMainLooper()).idle();
        return home.get();
    }

    /** No first-run tour and no daily reward today: the home screen alone. */
    static void quiet(Context c) {
        sp.spAdd_int(c, "tutorial", 1);
        sp.spAdd_string(c, "time_daily_reward", new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date()));
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Starts the activity that `from` started last. */
    static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        Intent intent = next(from);
        if (!intent.getComponent().getClassName().equals(type.getName())) throw new AssertionError("started " + intent);
        ActivityController<T> next = Robolectric.buildActivity(type, intent).setup();
        shadowOf(getMainLooper()).idle();
        return next;
    }

    /** Taps the game tile at position of a list of tiles. */
    static void tapTile(RecyclerView list, int position) {
        shadowOf(getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.img_game).performClick();
    }

    @SuppressWarnings("unchecked")
    static <T extends Dialog> T dialog(Class<T> type) {
        shadowOf(getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        if (!type.isInstance(d) || !d.isShowing()) throw new AssertionError("no " + type.getSimpleName() + " showing, but " + d);
        return (T) d;
    }

    /** Leaves a game through its pause button, confirming in the leave dialog. */
    public static void leaveThroughPause(Activity game) {
        game.findViewById(R.id.pause).performClick();
        Dialog left = ShadowDialog.getLatestDialog();
        if (!(left instanceof LeftDialogClass)) throw new AssertionError("no leave dialog, but " + left);
        left.findViewById(R.id.di_game_video).performClick();
    }

    /** The type of the result dialog showing: 1 for a win, 0 for a loss. */
    public static int result() {
        return dialog(WinLoseDialogClass.class).type;
    }
}
