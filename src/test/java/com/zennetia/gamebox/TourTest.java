/*
 * Walks the showcase tour that MainActivity shows on first launch, checking each step's title in
 * order. startApp launches Splash and follows it into MainActivity. showcases finds the tour views
 * among the decor view's direct children, and walkTour dismisses them one by one. One test checks
 * that a second launch skips the tour and shows the daily reward instead. The other checks that
 * the menu's tutorial button replays every step.
 */
package com.zennetia.gamebox;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennetia.gamebox.Data.DailyDialogClass;
import com.zennetia.gamebox.showcaseview.MaterialShowcaseView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The first-run tour: MainActivity's eleven-step showcase. */
@RunWith(RobolectricTestRunner.class)
public class TourTest {
    /**
     * The tour has one entry per step, eleven in all; steps 7 and 8 share the r18o title.
     */
    static final int[] TITLES = {R.string.menu_home, R.string.r8o, R.string.r10o, R.string.r12o, R.string.r14o,
            R.string.r16o, R.string.r18o, R.string.r18o, R.string.r21o, R.string.r23o, R.string.r25o};

    static MainActivity startApp() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // The three-second idle lets posted and delayed work on the home screen, such as the first
        // tour step, show before the caller checks.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        return main;
    }

    /** The showcases over the activity's window. */
    static List<MaterialShowcaseView> showcases(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        List<MaterialShowcaseView> found = new ArrayList<>();
        // Only direct children of the decor view are scanned; a showcase nested deeper would not
        // be found.
        for (int i = 0; i < decor.getChildCount(); i++)
            if (decor.getChildAt(i) instanceof MaterialShowcaseView) found.add((MaterialShowcaseView) decor.getChildAt(i));
        return found;
    }

    /** Dismisses the tour's steps one by one, checking that one step shows at a time. */
    static void walkTour(MainActivity main) {
        for (int step = 0; step < TITLES.length; step++) {
            List<MaterialShowcaseView> shown = showcases(main);
            // Exactly one showcase must exist at each step, which catches steps that stack instead
            // of replacing each other.
            assertEquals("step " + (step + 1), 1, shown.size());
            MaterialShowcaseView view = shown.get(0);
            assertEquals(View.VISIBLE, view.getVisibility());
            assertEquals(main.getString(TITLES[step]), ((TextView) view.findViewById(R.id.tv_title)).getText().toString());
            view.findViewById(R.id.tv_dismiss).performClick();
            // The one-second idle gives the next step time to appear before the following loop
            // pass looks for it.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Step index 6 is the 7th step.
            if (step == 6) assertEquals("the 7th step opens the offline tab", View.VISIBLE, main.findViewById(R.id.login_header).getVisibility());
        }
        // After the last step no showcase is left, the home layout is back and the offline login
        // header is hidden again.
        assertTrue(showcases(main).isEmpty());
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_home).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.login_header).getVisibility());
    }

    @Test
    public void firstRunTourRunsOnceThenTheDailyRewardShows() {
        MainActivity main = startApp();
        // No dialog shows before the tour on a first run.
        assertNull(ShadowDialog.getLatestDialog());
        walkTour(main);

        // A second launch within the same test sees the app's saved state from the first run, so
        // the tour is skipped and the daily dialog shows.
        MainActivity next = startApp();
        assertTrue(showcases(next).isEmpty());
        Dialog daily = ShadowDialog.getLatestDialog();
        assertTrue(daily instanceof DailyDialogClass && daily.isShowing());
    }

    @Test
    public void settingsTutorialReplaysTheWholeTour() {
        MainActivity main = startApp();
        walkTour(main);
        main.findViewById(R.id.action_menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_tutorial).performClick();
        // The second walkTour expects all eleven steps again, with their titles, after the
        // tutorial button is pressed.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        walkTour(main);
    }
}
