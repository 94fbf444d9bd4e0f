/*
 * Tests the passcode lock through its screens: setting, changing and removing a code from the
 * settings page, starting locked when a code is already stored, and refusing a new code confirmed
 * differently. Helpers start the app from Splash, find the LockscreenActivity that an activity
 * launched, type digits on its keypad and read its prompt. EasyLock holds the stored code that
 * each test checks. The first test runs its three flows in order, because each one needs the code
 * the previous one left.
 */
package com.zennetia.gamebox;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zennetia.gamebox.easypasscodelock.LockscreenActivity;
import com.zennetia.gamebox.easypasscodelock.Utils.EasyLock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The passcode lock: Settings -> lock, and the lock screen at the app's start. */
@RunWith(RobolectricTestRunner.class)
public class LockTest {
    /**
     * Indexed by digit value, so KEYS[3] is the view id of the key for 3.
     */
    static final int[] KEYS = {R.id.lbtn0, R.id.lbtn1, R.id.lbtn2, R.id.lbtn3, R.id.lbtn4,
            R.id.lbtn5, R.id.lbtn6, R.id.lbtn7, R.id.lbtn8, R.id.lbtn9};

    static MainActivity startApp() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Splash hands over to MainActivity only through the intent it started, which is replayed
        // here. Idling the main looper then runs what MainActivity posted during setup.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        shadowOf(getMainLooper()).idle();
        return main;
    }

    /** The lock screen that `from` opened. */
    static LockscreenActivity lockScreen(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Keeps taking started intents until one names LockscreenActivity, so other activities the
        // page started on the way are passed over.
        while (intent.getComponent() == null || !intent.getComponent().getClassName().equals(LockscreenActivity.class.getName()))
            intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(LockscreenActivity.class, intent).setup().get();
    }

    static void type(Activity lock, String code) {
        // c - '0' turns a digit character into its key index, so '7' gives 7. The code must
        // therefore hold only digits.
        for (char c : code.toCharArray()) lock.findViewById(KEYS[c - '0']).performClick();
    }

    static String prompt(Activity lock) {
        // title_text holds the lock screen's prompt, which shows which step of a flow the screen
        // is at.
        return ((TextView) lock.findViewById(R.id.title_text)).getText().toString();
    }

    @Test
    public void settingsLockSetsChangesAndDisablesTheCode() {
        MainActivity main = startApp();
        main.findViewById(R.id.action_menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_lock).performClick();
        // The settings page is kept as a controller so it can be paused and resumed later, which
        // refreshes which options it shows.
        ActivityController<LockActivity> settings = Robolectric.buildActivity(LockActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        LockActivity page = settings.get();
        assertEquals(View.VISIBLE, page.findViewById(R.id.set1).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.set2).getVisibility());

        page.findViewById(R.id.set1).performClick();
        LockscreenActivity lock = lockScreen(page);
        type(lock, "1234");
        // After the first entry of a new code the prompt asks for confirmation. The matching
        // second entry finishes the screen and stores the code.
        assertEquals(lock.getString(R.string.lock_confirm), prompt(lock));
        type(lock, "1234");
        assertTrue(lock.isFinishing());
        assertEquals("1234", EasyLock.getPassword(page));
        // Pausing and resuming makes the page check the stored code again, after which set1 is
        // hidden.
        settings.pause().resume();
        assertEquals(View.GONE, page.findViewById(R.id.set1).getVisibility());

        page.findViewById(R.id.set2).performClick();
        lock = lockScreen(page);
        // Changing the code first checks the current one, then asks for the new one twice.
        type(lock, "1234");
        assertEquals(lock.getString(R.string.lock_new), prompt(lock));
        type(lock, "5678");
        type(lock, "5678");
        assertTrue(lock.isFinishing());
        assertEquals("5678", EasyLock.getPassword(page));

        page.findViewById(R.id.set3).performClick();
        lock = lockScreen(page);
        type(lock, "1234");
        // A wrong code keeps the screen open with the wrong-code prompt. The right current code
        // then clears the stored one, so getPassword returns null.
        assertEquals(lock.getString(R.string.lock_wrong), prompt(lock));
        type(lock, "5678");
        assertTrue(lock.isFinishing());
        assertNull(EasyLock.getPassword(page));
        settings.pause().resume();
        assertEquals(View.VISIBLE, page.findViewById(R.id.set1).getVisibility());
    }

    @Test
    public void withACodeTheAppStartsLocked() {
        // A code set in an earlier session.
        EasyLock.savePassword(RuntimeEnvironment.getApplication(), "2468");
        // With a code already stored, the MainActivity that startApp builds opens the lock screen
        // itself.
        LockscreenActivity lock = lockScreen(startApp());
        type(lock, "1357");
        assertFalse(lock.isFinishing());
        assertEquals(lock.getString(R.string.lock_wrong), prompt(lock));
        // Forgot-password only shows a toast: the screen stays open and still accepts the right
        // code afterwards.
        lock.findViewById(R.id.forgot_pass_textview).performClick();
        assertEquals(lock.getString(R.string.forgotPassword), ShadowToast.getTextOfLatestToast());
        type(lock, "2468");
        assertTrue(lock.isFinishing());
    }

    @Test
    public void aNewCodeTypedDifferentlyTwiceIsNotSaved() {
        MainActivity main = startApp();
        EasyLock.setPassword(main);
        LockscreenActivity lock = lockScreen(main);
        type(lock, "1111");
        type(lock, "2222");
        // A mismatched confirmation leaves the screen open and stores nothing.
        assertEquals(lock.getString(R.string.lock_mismatch), prompt(lock));
        assertFalse(lock.isFinishing());
        assertNull(EasyLock.getPassword(main));
    }
}
