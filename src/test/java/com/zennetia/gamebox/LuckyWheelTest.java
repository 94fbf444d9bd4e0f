/*
 * Tests the lucky wheel screen opened from MainActivity. A spin adds the coins of the slot the
 * wheel stops on, counts the spin and stamps its time, starting a day-long wait that one rewarded
 * video can cut short once. Other tests aim at each slot in turn, shift the stored time to check
 * when the wait ends, switch on the Halloween background, and pay a coin offer through the app
 * controller's dialog. Helpers open the screen through Splash and MainActivity, read the slot
 * under the cursor from the pie's rotation, and spin by clicking and then advancing the main
 * looper.
 */
package com.zennetia.gamebox;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennetia.gamebox.Data.CoinsDialogClass;
import com.zennetia.gamebox.LuckyWheel.LuckyWheelView;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.AppController;

/** The lucky wheel, opened from MainActivity's wheel icon. */
@RunWith(RobolectricTestRunner.class)
public class LuckyWheelTest {
    /**
     * Coins paid per slot, with index 0 for slot 1, so a stop on slot k pays SLOT_COINS[k - 1].
     */
    static final int[] SLOT_COINS = {5, 15, 10, 20, 8, 17, 25, 50};

    /** Splash -> MainActivity -> wheel icon -> LuckyWheelactivity. */
    static LuckyWheelactivity openWheel() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        shadowOf(getMainLooper()).idle();
        main.findViewById(R.id.action_lucky).performClick();
        return Robolectric.buildActivity(LuckyWheelactivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** The slot (1-based) of the item under the cursor: item i is centred at i * 45 degrees clockwise on the pie. */
    static int slotUnderCursor(LuckyWheelactivity wheel) {
        float r = ((ViewGroup) wheel.findViewById(R.id.luckyWheel)).getChildAt(0).getRotation();
        // Example: a rotation of 765 gives 765 % 360 = 45, then (360 - 45) % 360 = 315, 315 / 45 =
        // 7, 7 % 8 = 7, so slot 8. A rotation of 0 gives slot 1. The inner % 360 maps a full turn
        // to 0 instead of 360. The final % 8 folds a rounding up to 8 back to 0, so a rotation of
        // 10 (350 / 45 rounds to 8) also gives slot 1.
        return Math.round(((360 - r % 360) % 360) / 45f) % 8 + 1;
    }

    static void spin(LuckyWheelactivity wheel) {
        wheel.findViewById(R.id.play_spin).performClick();
        // The main looper is advanced by 20 seconds of fake time so the spin animation and its end
        // handler run before the caller checks coins.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(20));
    }

    @Test
    public void spinPaysTheSlotCountsAndStartsTheDayWait() throws Exception {
        LuckyWheelactivity wheel = openWheel();
        assertTrue(wheel.findViewById(R.id.play_spin).isEnabled());
        int coins = sp.spRead_int(wheel, "coin");
        spin(wheel);
        int slot = slotUnderCursor(wheel);
        assertEquals(coins + SLOT_COINS[slot - 1], sp.spRead_int(wheel, "coin"));
        assertEquals("" + sp.spRead_int(wheel, "coin"), ((TextView) wheel.findViewById(R.id.lucky_txt_coin)).getText().toString());
        assertEquals(1, sp.spRead_int(wheel, "ach_spin"));
        // The stored time uses the pattern day/month/year hours:minutes:seconds. Parsing it and
        // finding it within a minute of now shows this spin stamped it.
        long stamped = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").parse(sp.spRead_string(wheel, "time")).getTime();
        assertTrue(Math.abs(System.currentTimeMillis() - stamped) < 60_000);
        TextView timer = wheel.findViewById(R.id.texttime);
        assertEquals(View.VISIBLE, timer.getVisibility());
        // Right after a spin the countdown shows just under a full day. The text is passed as the
        // failure message so a wrong value is shown.
        assertTrue(timer.getText().toString(), timer.getText().toString().startsWith("23 h :59 m :"));
        // The day's extra spin is offered for a video.
        assertEquals(View.VISIBLE, wheel.findViewById(R.id.play_video).getVisibility());
    }

    @Test
    public void rewardedVideoGivesOneMoreSpin() {
        LuckyWheelactivity wheel = openWheel();
        spin(wheel);
        wheel.findViewById(R.id.play_video).performClick();
        shadowOf(getMainLooper()).idle();
        View play = wheel.findViewById(R.id.play_spin);
        assertEquals(View.VISIBLE, play.getVisibility());
        assertTrue(play.isEnabled());
        // The video's reward arrives when the looper idles: it re-enables play, hides the video
        // button and counts one watched ad under ach_ads.
        assertEquals(View.INVISIBLE, wheel.findViewById(R.id.play_video).getVisibility());
        assertEquals(1, sp.spRead_int(wheel, "ach_ads"));
        spin(wheel);
        assertEquals(2, sp.spRead_int(wheel, "ach_spin"));
        // No third spin until the day has passed.
        assertFalse(play.isEnabled());
        assertEquals(View.INVISIBLE, wheel.findViewById(R.id.play_video).getVisibility());
    }

    @Test
    public void eachSlotStopsUnderTheCursorAndPaysItsCoins() {
        LuckyWheelactivity wheel = openWheel();
        LuckyWheelView view = wheel.findViewById(R.id.luckyWheel);
        for (int k = 1; k <= 8; k++) {
            int coins = sp.spRead_int(wheel, "coin");
            // Giving a target index skips the random choice, so every slot from 1 to 8 is checked
            // for where it stops and what it pays.
            view.startLuckyWheelWithTargetIndex(k);
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(20));
            assertEquals(k, slotUnderCursor(wheel));
            assertEquals(coins + SLOT_COINS[k - 1], sp.spRead_int(wheel, "coin"));
        }
    }

    @Test
    public void theWaitEndsAfterADay() {
        LuckyWheelactivity wheel = openWheel();
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        // count_wheel at 0 and a time one hour back make a newly opened screen wait. The same with
        // 25 hours back means the wait has passed.
        sp.spAdd_int(wheel, "count_wheel", 0);
        sp.spAdd_string(wheel, "time", format.format(new Date(System.currentTimeMillis() - 3600_000L)));
        LuckyWheelactivity waiting = Robolectric.buildActivity(LuckyWheelactivity.class).setup().get();
        assertFalse(waiting.findViewById(R.id.play_spin).isEnabled());
        sp.spAdd_string(wheel, "time", format.format(new Date(System.currentTimeMillis() - 25 * 3600_000L)));
        // Each fresh activity, built without an intent, reads the changed preferences during its
        // own setup.
        LuckyWheelactivity nextDay = Robolectric.buildActivity(LuckyWheelactivity.class).setup().get();
        assertTrue(nextDay.findViewById(R.id.play_spin).isEnabled());
        assertEquals(View.INVISIBLE, nextDay.findViewById(R.id.texttime).getVisibility());
        // When the wait has expired, count_wheel is set to 1.
        assertEquals(1, sp.spRead_int(wheel, "count_wheel"));
    }

    @Test
    public void halloweenThemeShowsItsBackground() {
        // event_type is static and shared by all tests, so it is reset in finally even when the
        // check fails.
        Splash.event_type = 1;
        try {
            assertEquals(View.VISIBLE, openWheel().findViewById(R.id.back_hallowin1).getVisibility());
        } finally {
            Splash.event_type = 0;
        }
    }

    /**
     * The wheel's coins offer (type 0, shown through the app's show_di_coin; no screen passes type 0) paid by an
     * AdMob video: the wheel's label shows the total after the reward.
     */
    @Test
    public void aCoinsVideoOnTheWheelShowsTheNewTotal() {
        LuckyWheelactivity wheel = openWheel();
        ((AppController) wheel.getApplication()).show_di_coin("You won 5 coins!", wheel, 5, false, 0);
        int coins = sp.spRead_int(wheel, "coin");
        // Collecting on the coins dialog plays the rewarded video. Idling the looper then delivers
        // the reward, which must also update the wheel's label.
        CoreApp.dialog(CoinsDialogClass.class).findViewById(R.id.di_coin_collect).performClick(); // the AdMob video
        shadowOf(getMainLooper()).idle();
        assertEquals(coins + 5, sp.spRead_int(wheel, "coin"));
        assertEquals("" + (coins + 5), ((TextView) wheel.findViewById(R.id.lucky_txt_coin)).getText().toString());
    }
}
