/*
 * Drives StoreActivity from the home screen and checks what each buy button grants, reading the
 * results back through sp. OFFERS lists the buttons with their expected goods, and assertGrants
 * compares those against four saved keys. One test runs every offer with BillingClient answering
 * unpaid, and another runs them with testPays set. A third checks that a VIP button's scale stops
 * changing once the store is destroyed. BillingClient posts each purchase result to the main
 * looper, so every tap is followed by idling that looper before anything is checked.
 */
package com.zennetia.gamebox;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.zennetia.gamebox.Data.FreeGameDialogClass;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/**
 * Row layout is {button id, coins added, ads, vip, count_vip days}; for example, a paid btn_vip5
 * row takes 40 coins to 2540 and sets ads to 1.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    /** Each buy button of StoreActivity, with what a paid purchase gives: coins, ads removed, vip, days of open games. */
    static final int[][] OFFERS = {
            {R.id.btn_donate, 0, 0, 0, 0}, {R.id.btn_ads, 0, 1, 0, 0},
            {R.id.btn_vip1, 1000, 0, 0, 0}, {R.id.btn_vip2, 2000, 0, 0, 0}, {R.id.btn_vip3, 3500, 0, 0, 0},
            {R.id.btn_vip4, 1000, 1, 0, 0}, {R.id.btn_vip5, 2500, 1, 0, 0}, {R.id.btn_vip6, 4000, 1, 0, 0},
            {R.id.btn_vip7, 0, 0, 0, 3}, {R.id.btn_vip8, 0, 0, 0, 7}, {R.id.btn_vip9, 0, 0, 0, 30},
            {R.id.btn_vip10, 0, 0, 1, 0}, {R.id.btn_vip12, 0, 0, 1, 0}, {R.id.btn_vip11, 0, 1, 0, 7}};

    @After
    public void unpaid() {
        // testPays is static, so a test that leaves it true would make purchases pay in the tests
        // that follow.
        BillingClient.testPays = false;
    }

    static StoreActivity openStore(MainActivity main) {
        main.findViewById(R.id.action_store).performClick();
        // CoreApp.follow builds the activity that the tap started; the store is returned already
        // set up.
        return CoreApp.follow(main, StoreActivity.class).get();
    }

    /** The billing stand-in answers every purchase unpaid: nothing is granted. */
    @Test
    public void theStoreSellsThroughBilling_unpaidGrantsNothing() {
        StoreActivity store = openStore(CoreApp.start(CoreApp::quiet));
        // The extra buttons sit in panel_hide5, which the test expects to be visible after this
        // tap.
        store.findViewById(R.id.more).performClick();
        assertEquals(View.VISIBLE, store.findViewById(R.id.panel_hide5).getVisibility());
        for (int[] offer : OFFERS) {
            store.findViewById(offer[0]).performClick();
            shadowOf(getMainLooper()).idle();
            assertEquals(store.getString(R.string.core_purchase_failed), ShadowToast.getTextOfLatestToast());
            // The coin count stays at the 40 the app starts with, and the other three keys stay at
            // 0.
            assertGrants(store, 40, 0, 0, 0);
        }
    }

    /** Test only: the stand-in is set to answer paid, and each key grants its own goods. */
    @Test
    public void aPaidAnswerGrantsWhatEachKeySells() {
        MainActivity main = CoreApp.start(CoreApp::quiet);
        StoreActivity store = openStore(main);
        // The flag is read on each launchBillingFlow, so setting it after the store has opened
        // still makes every later purchase pay.
        BillingClient.testPays = true;
        for (int[] offer : OFFERS) {
            // The keys are reset for each offer, so grants do not pile up across offers and each
            // row is checked on its own.
            for (String key : new String[]{"ads", "vip", "count_vip"}) sp.spAdd_int(store, key, 0);
            sp.spAdd_int(store, "coin", 40);
            store.findViewById(offer[0]).performClick();
            shadowOf(getMainLooper()).idle();
            assertGrants(store, 40 + offer[1], offer[2], offer[3], offer[4]);
            assertEquals("" + (40 + offer[1]), ((TextView) store.findViewById(R.id.store_txt_coin)).getText().toString());
            // Only the day-pass rows (vip7, vip8, vip9 and vip11) check time_vip; its first 10
            // characters are the dd/MM/yyyy date.
            if (offer[4] > 0)
                assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), sp.spRead_string(store, "time_vip").substring(0, 10));
        }
        // the last, open_games_7_days_remove_ads, opens a locked game for free
        store.finish();
        main.findViewById(R.id.tab_multi).performClick();
        // The loop ends on btn_vip11, so count_vip is still 7 when this tile is tapped.
        CoreApp.tapTile(main.findViewById(R.id.recycler_multi), GameTest.FOUR_COLORS);
        CoreApp.dialog(FreeGameDialogClass.class);
    }

    /** The VIP buttons' pulse stops with the store screen. */
    @Test
    public void theVipPulseStopsWhenTheStoreCloses() {
        MainActivity main = CoreApp.start(CoreApp::quiet);
        ShadowChoreographer.setPaused(true); // a frame per step of the clock, not the whole pulse at once
        main.findViewById(R.id.action_store).performClick();
        ActivityController<StoreActivity> store = CoreApp.follow(main, StoreActivity.class);
        View vip = store.get().findViewById(R.id.btn_vip10);
        // The activity is destroyed before the clock moves, so any pulse still running afterwards
        // would change the scale.
        store.pause().stop().destroy();
        float scale = vip.getScaleX();
        // Seven steps of 100 ms give 700 ms of frames; comparing with a delta of 0 then requires
        // the scale not to have moved at all.
        for (int step = 0; step < 7; step++) shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(scale, vip.getScaleX(), 0f);
    }

    static void assertGrants(StoreActivity store, int coin, int ads, int vip, int days) {
        assertEquals(coin, sp.spRead_int(store, "coin"));
        assertEquals(ads, sp.spRead_int(store, "ads"));
        assertEquals(vip, sp.spRead_int(store, "vip"));
        assertEquals(days, sp.spRead_int(store, "count_vip"));
    }
}
