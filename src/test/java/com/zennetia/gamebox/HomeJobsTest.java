/*
 * Walks the home screen's side features through the CoreApp helpers: favourites and categories,
 * settings and sound, the daily and VIP offers, the profile, achievements, the home video reward,
 * and the dialogs' pulsing buttons. CoreApp.start runs a callback that seeds preferences and then
 * opens MainActivity. CoreApp.dialog fetches the latest dialog of a given class, and
 * CoreApp.follow and CoreApp.next read the screens and intents the app starts. The effects are
 * mostly checked through the stored preferences, read with sp.spRead_int and sp.spRead_string, and
 * through the coin label. The last test pauses Robolectric's choreographer so that pulse
 * animations advance one frame per looper step.
 */
package com.zennetia.gamebox;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.zennetia.gamebox.Data.AdsDialogClass;
import com.zennetia.gamebox.Data.CategoryDialogClass;
import com.zennetia.gamebox.Data.CoinsDialogClass;
import com.zennetia.gamebox.Data.DailyDialogClass;
import com.zennetia.gamebox.Data.Data;
import com.zennetia.gamebox.Data.DiscordDialogClass;
import com.zennetia.gamebox.Data.DonateDialogClass;
import com.zennetia.gamebox.Data.FreeGameDialogClass;
import com.zennetia.gamebox.Data.GameDialogClass;
import com.zennetia.gamebox.Data.HowtoplayDialogClass;
import com.zennetia.gamebox.Data.LeftDialogClass;
import com.zennetia.gamebox.Data.LoginDialogClass;
import com.zennetia.gamebox.Data.ProfileDialogClass;
import com.zennetia.gamebox.Data.SettingDialogClass;
import com.zennetia.gamebox.Data.StorDialogClass;
import com.zennetia.gamebox.Data.Vip1DialogClass;
import com.zennetia.gamebox.Page.CategoryPage;
import com.zennetia.gamebox.Page.FavoritePage;

import java.time.Duration;
import java.util.List;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import app.AppController;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    @Test
    public void favouritesListStarredGames_aCategoryTileOpensItsGames() throws Exception {
        MainActivity main = CoreApp.start(CoreApp::quiet);
        // The free game is played and starred through its click_fav button, which gives the
        // favourites list an entry.
        GameTest.playFreeGame(main).get().findViewById(R.id.click_fav).performClick();
        main.findViewById(R.id.tab_offline).performClick();
        main.findViewById(R.id.btn_favorite).performClick();
        FavoritePage favorites = CoreApp.follow(main, FavoritePage.class).get();
        // txt_fav is hidden once there is a starred game.
        assertEquals(View.GONE, favorites.findViewById(R.id.txt_fav).getVisibility());
        assertEquals(2, ((RecyclerView) favorites.findViewById(R.id.recycler_view)).getAdapter().getItemCount()); // the game and an ad tile

        main.findViewById(R.id.tab_multi).performClick();
        // Idling lets the category list bind its rows; findViewHolderForAdapterPosition returns
        // null for a row that is not yet bound.
        shadowOf(getMainLooper()).idle();
        ((RecyclerView) main.findViewById(R.id.recycler_category)).findViewHolderForAdapterPosition(1).itemView.performClick();
        CategoryDialogClass arcade = CoreApp.dialog(CategoryDialogClass.class);
        assertEquals(main.getString(R.string.category_arcade), ((TextView) arcade.findViewById(R.id.txt_dia_cat)).getText().toString());
        // The tile at position 1 opens the arcade category, whose grid shows every entry of
        // Data.List_arcade.
        assertEquals(Data.List_arcade.size(), ((RecyclerView) arcade.findViewById(R.id.recycler_GC)).getAdapter().getItemCount());

        // CategoryPage, which nothing opens, shows the same twelve tiles and pays the return reward.
        CoreApp.home.pause().stop();
        // The home screen is paused and stopped first, so CategoryPage is the only screen in the
        // foreground.
        ActivityController<CategoryPage> page = Robolectric.buildActivity(CategoryPage.class).setup();
        assertEquals(12, ((RecyclerView) page.get().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        MainActivity.click = 1;
        page.pause();
        java.lang.reflect.Field start = CategoryPage.class.getDeclaredField("Start");
        start.setAccessible(true);
        // Start is private and holds a time in milliseconds. Taking 61,000 from it makes the page
        // look as if it was left 61 seconds ago.
        start.setLong(page.get(), start.getLong(page.get()) - 61_000);
        // The balance is read before the resume, so that the reward can be measured against it.
        int coins = sp.spRead_int(main, "coin");
        page.resume();
        CoreApp.dialog(CoinsDialogClass.class);
        // The resume shows the coins dialog and raises the balance by at least 4.
        assertTrue(sp.spRead_int(main, "coin") >= coins + 4);
    }

    @Test
    public void settingsStoreAndApplySoundAndOpenTheirScreens() {
        MainActivity main = CoreApp.start(CoreApp::quiet);
        // The application holds the click, music and rewarded players whose volumes are read
        // through their shadows.
        AppController app = (AppController) main.getApplication();
        main.findViewById(R.id.action_menu).performClick();
        SettingDialogClass settings = CoreApp.dialog(SettingDialogClass.class);
        settings.findViewById(R.id.sound_play).performClick();
        // The first tap stores 1 and mutes the click sound; the second stores 0 and sets it back
        // to a volume of 0.05.
        assertEquals(1, sp.spRead_int(main, "sound_play"));
        assertEquals(0f, shadowOf(app.click_ok).getLeftVolume(), 0);
        settings.findViewById(R.id.sound_play).performClick();
        assertEquals(0, sp.spRead_int(main, "sound_play"));
        assertEquals(0.05f, shadowOf(app.click_ok).getLeftVolume(), 0.001);
        settings.findViewById(R.id.music_play).performClick();
        // The music switch works the same way: 1 is stored and the music volume drops to 0.
        assertEquals(1, sp.spRead_int(main, "music_play"));
        assertEquals(0f, shadowOf(app.music).getLeftVolume(), 0);

        settings.findViewById(R.id.btn_store).performClick();
        // CoreApp.next returns the next intent that main started. The store and lock buttons open
        // their activities, and the twitter and more buttons open ACTION_VIEW intents.
        assertEquals(StoreActivity.class.getName(), CoreApp.next(main).getComponent().getClassName());
        settings.findViewById(R.id.btn_lock).performClick();
        assertEquals(LockActivity.class.getName(), CoreApp.next(main).getComponent().getClassName());
        settings.findViewById(R.id.btn_twitter).performClick();
        assertEquals(Intent.ACTION_VIEW, CoreApp.next(main).getAction());
        settings.findViewById(R.id.btn_more).performClick();
        assertEquals(Intent.ACTION_VIEW, CoreApp.next(main).getAction());
        settings.findViewById(R.id.btn_share).performClick();
        // Sharing goes through a chooser that carries the real share intent in EXTRA_INTENT; its
        // text ends with the app's store id.
        Intent share = CoreApp.next(main).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + main.getPackageName()));
        settings.findViewById(R.id.btn_ads).performClick();
        shadowOf(getMainLooper()).idle();
        // The ads button leaves the ads preference at 0 even after idling.
        assertEquals(0, sp.spRead_int(main, "ads"));
        settings.findViewById(R.id.btn_discord).performClick();
        CoreApp.dialog(DiscordDialogClass.class).findViewById(R.id.di_game_back).performClick();
        settings.findViewById(R.id.btn_tutorial).performClick();
        // The tutorial button closes the settings dialog.
        assertFalse(settings.isShowing());

        // The stored choice applies when the app starts.
        app.onCreate();
        assertEquals(0.5f, shadowOf(app.M_rewarded).getLeftVolume(), 0.001);
        assertEquals(0f, shadowOf(app.music).getLeftVolume(), 0);
    }

    @Test
    public void theDailyRewardPaysTenThenOffersVip_orThirtyForAVideo() {
        MainActivity main = CoreApp.start(c -> {
            sp.spAdd_int(c, "tutorial", 1);
            // Marking the tutorial as done and setting count_enter to 6 brings up the daily dialog
            // after the two-second idle below.
            sp.spAdd_int(c, "count_enter", 6);
        });
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        CoreApp.dialog(DailyDialogClass.class).findViewById(R.id.di_daily_get).performClick();
        assertEquals(50, sp.spRead_int(main, "coin"));
        // After the daily reward is taken, the stored balance and the coin label both read 50.
        assertEquals("50", ((TextView) main.findViewById(R.id.txt_coin)).getText().toString());
        // The VIP offer follows one and a half seconds later.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        CoreApp.dialog(Vip1DialogClass.class).findViewById(R.id.di_vip1_buy).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, sp.spRead_int(main, "count_vip")); // unpaid
        // Buying without payment records start_vip1 but leaves count_vip at 0.
        assertEquals(1, sp.spRead_int(main, "start_vip1"));

        // The first home screen is paused and stopped before a second launch.
        CoreApp.home.pause().stop();
        main = CoreApp.start(c -> sp.spAdd_string(c, "time_daily_reward", "12/12/1990 12:00:00")); // the next day
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        DailyDialogClass daily = CoreApp.dialog(DailyDialogClass.class);
        daily.findViewById(R.id.di_daily_collect).performClick();
        shadowOf(getMainLooper()).idle();
        // Collecting through the video adds 30 coins, giving 80, and counts one ad watched in
        // ach_ads; the dialog closes afterwards.
        assertEquals(80, sp.spRead_int(main, "coin"));
        assertEquals(1, sp.spRead_int(main, "ach_ads"));
        assertFalse(daily.isShowing());
    }

    @Test
    public void profileBuysAvatarsAndSavesTheName_achievementsPayOnce() {
        MainActivity main = CoreApp.start(CoreApp::quiet);
        main.findViewById(R.id.btn_play_chat).performClick(); // signed out: the sign-in prompt
        CoreApp.dialog(LoginDialogClass.class).findViewById(R.id.di_game_video).performClick();
        // The sign-in intent that main started is answered with RESULT_OK and a test account built
        // by GoogleSignIn.accountResult.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                GoogleSignIn.accountResult("Sara", "sara@example.com", Uri.parse("http://127.0.0.1:9/sara.png")));
        main.findViewById(R.id.img_edit).performClick();
        ProfileDialogClass profile = CoreApp.dialog(ProfileDialogClass.class);
        profile.findViewById(R.id.avatar3_coin).performClick(); // 40 coins: not enough
        // The store dialog that opens for lack of coins is dismissed, and the avatar stays
        // unbought.
        CoreApp.dialog(StorDialogClass.class).dismiss();
        assertEquals(0, sp.spRead_int(main, "profile_pic3_buy"));
        sp.spAdd_int(main, "coin", 150);
        profile.findViewById(R.id.avatar3_coin).performClick();
        // With more coins the purchase goes through, leaving 50. The avatar is marked as bought
        // and also selected as the profile picture.
        assertEquals(50, sp.spRead_int(main, "coin"));
        assertEquals(1, sp.spRead_int(main, "profile_pic3_buy"));
        assertEquals(3, sp.spRead_int(main, "profile_pic"));
        ((EditText) profile.findViewById(R.id.username)).setText("Neo");
        profile.findViewById(R.id.profile_submit).performClick();
        assertEquals("Neo", sp.spRead_string(main, "profile_name"));
        // Submitting stores the name and updates the home screen's label.
        assertEquals("Neo", ((TextView) main.findViewById(R.id.txt_name_avatar)).getText().toString());

        sp.spAdd_int(main, "ach_spin", 100);
        // ach_spin is set to the spin target, and ach_casual to one play short of 150.
        sp.spAdd_int(main, "ach_casual", 149);
        main.findViewById(R.id.action_achievement).performClick();
        AcheivmentActivity goals = CoreApp.follow(main, AcheivmentActivity.class).get();
        goals.findViewById(R.id.get_spin).performClick();
        assertEquals(550, sp.spRead_int(main, "coin"));
        // Claiming the spin goal adds 500 coins, from 50 to 550, and hides its button.
        assertEquals(View.INVISIBLE, goals.findViewById(R.id.get_spin).getVisibility());
        goals.findViewById(R.id.get_spin).performClick();
        goals.findViewById(R.id.get_casual).performClick();
        // A second claim on the spin goal, and a claim on the unmet casual goal, both leave the
        // balance unchanged; the casual claim only shows a toast.
        assertEquals(550, sp.spRead_int(main, "coin"));
        assertEquals("play 150 times", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theHomeVideoPaysFifty_orSaysNoneIsReady() {
        MainActivity main = CoreApp.start(CoreApp::quiet);
        main.findViewById(R.id.di_daily_collect).performClick();
        // The first tap plays a video; the second finds none ready and shows the rewarded toast.
        main.findViewById(R.id.di_daily_collect).performClick(); // the next video is not loaded yet
        assertEquals(main.getString(R.string.rewarded), ShadowToast.getTextOfLatestToast());
        shadowOf(getMainLooper()).idle();
        // After idling, only one video has paid: the balance reads 90 and ach_ads counts 1.
        assertEquals(90, sp.spRead_int(main, "coin"));
        assertEquals(1, sp.spRead_int(main, "ach_ads"));
        assertEquals("90", ((TextView) main.findViewById(R.id.txt_coin)).getText().toString());
    }

    /**
     * A dismissed dialog's pulsing button keeps its scale: the endless pulse stops with the dialog. Robolectric runs an
     * INFINITE animator for one repeat only (2 s here) and, with its choreographer not paused, all frames in one idle;
     * so the choreographer is paused (one frame per step of the looper clock) and each dialog is dismissed within its 2 s.
     */
    @Test
    public void dismissedDialogsStopPulsingTheirButton() {
        MainActivity main = CoreApp.start(CoreApp::quiet);
        ShadowChoreographer.setPaused(true);
        RecyclerView games = GameTest.multiplayer(main);
        // Each entry opens one dialog, either by tapping the home screen or by constructing it
        // directly; its index matches the button listed at the same place in pulsing.
        List<Supplier<Dialog>> opens = List.of(
                () -> { main.findViewById(R.id.action_menu).performClick(); return CoreApp.dialog(SettingDialogClass.class); },
                () -> { main.findViewById(R.id.btn_play_chat).performClick(); return CoreApp.dialog(LoginDialogClass.class); },
                () -> { CoreApp.tapTile(games, GameTest.SHEEP_PARTY); return CoreApp.dialog(FreeGameDialogClass.class); },
                () -> { CoreApp.tapTile(games, GameTest.FOUR_COLORS); return CoreApp.dialog(GameDialogClass.class); },
                () -> new AdsDialogClass(main), () -> new DiscordDialogClass(main, false), () -> new DonateDialogClass(main, false),
                () -> new StorDialogClass(main), () -> new Vip1DialogClass(main), () -> new ProfileDialogClass(main),
                () -> new HowtoplayDialogClass(main, R.drawable.tutorial_game3_en, 3), () -> new LeftDialogClass(main, 3));
        // pulsing[i] is the id of the button that pulses in the dialog opened by opens[i].
        int[] pulsing = {R.id.btn_ads, R.id.di_game_video, R.id.btn_play, R.id.btn_coin, R.id.di_game_video, R.id.di_game_video,
                R.id.di_game_video, R.id.di_game_video, R.id.di_vip1_buy, R.id.profile_submit, R.id.di_game_video, R.id.di_game_video};
        for (int i = 0; i < pulsing.length; i++) {
            Dialog dialog = opens.get(i).get();
            // Directly constructed dialogs are not yet showing, while the ones opened by a tap
            // already are.
            if (!dialog.isShowing()) dialog.show();
            View button = dialog.findViewById(pulsing[i]);
            // Fifteen steps of 100 ms each give 1.5 seconds, within the 2-second repeat, with one
            // choreographer frame per step.
            for (int ms = 0; ms < 1500; ms += 100) shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            String name = dialog.getClass().getSimpleName();
            // A scale above 1 shows that the pulse is running.
            assertTrue(name + " pulses", button.getScaleX() > 1f);
            dialog.dismiss();
            float left = button.getScaleX();
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(700));
            // The scale read at dismissal must be unchanged 700 ms later, with zero tolerance.
            assertEquals(name + " still pulses after dismiss", left, button.getScaleX(), 0f);
        }
    }
}
