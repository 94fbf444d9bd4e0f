package com.zennetia.gamebox;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Issue 3's tests: the app from its start, with the servers pointed at a closed local port. */
class CoreApp {
    /** Splash -> MainActivity, as the launcher starts the app; tutorial says whether the first-run tour is done. */
    static MainActivity start(boolean tutorialDone) {
        MainActivity.BaseURL = "http://127.0.0.1:9/";
        MainActivity.LeaderboardURL = "http://127.0.0.1:9/";
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        if (tutorialDone) sp.spAdd_int(splash, "tutorial", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next(splash)).setup().get();
        shadowOf(getMainLooper()).idle();
        return main;
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Starts the activity that `from` started last. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        T next = Robolectric.buildActivity(type, next(from)).setup().get();
        shadowOf(getMainLooper()).idle();
        return next;
    }

    @SuppressWarnings("unchecked")
    static <T extends Dialog> T dialog(Class<T> type) {
        shadowOf(getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        if (!type.isInstance(d) || !d.isShowing()) throw new AssertionError("no " + type.getSimpleName() + " showing, but " + d);
        return (T) d;
    }
}
