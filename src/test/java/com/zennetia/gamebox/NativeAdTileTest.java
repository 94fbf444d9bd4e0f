/*
 * Checks the native-ad tile on the favourites page. With one game starred in stored preferences,
 * the list holds that game plus one ad tile. The ad tile shows the loaded ad's headline and
 * call-to-action and hides the game image. The app is opened through Splash, MainActivity and the
 * favourite button, and the main looper is idled so loading and layout finish before the checks.
 */
package com.zennetia.gamebox;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennetia.gamebox.Page.FavoritePage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The native-ad tile: the list item with id 10000 that FavoritePage puts after the starred games. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdTileTest {

    @Test
    public void adTileShowsTheLoadedAd() {
        // A game starred in an earlier session (PortGame's star stores "fav" + its id).
        sp.spAdd_int(RuntimeEnvironment.getApplication(), "fav1", 1);
        // The star is stored before Splash runs, so FavoritePage finds exactly one starred game.
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        main.findViewById(R.id.btn_favorite).performClick();
        FavoritePage page = Robolectric.buildActivity(FavoritePage.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(getMainLooper()).idle();

        RecyclerView list = page.findViewById(R.id.recycler_view);
        // Two items: the starred game at position 0 and the ad tile after it at position 1.
        assertEquals(2, list.getAdapter().getItemCount());
        View tile = list.getLayoutManager().findViewByPosition(1);
        assertEquals(View.VISIBLE, tile.findViewById(R.id.adContainer).getVisibility());
        assertEquals(View.GONE, tile.findViewById(R.id.img_game).getVisibility());
        View ad = tile.findViewById(R.id.my_template);
        assertEquals("Stand-in ad", ((TextView) ad.findViewById(R.id.primary)).getText().toString());
        assertEquals("Open", ((TextView) ad.findViewById(R.id.cta)).getText().toString());
        // The game's own tile shows no ad.
        assertEquals(View.GONE, list.getLayoutManager().findViewByPosition(0).findViewById(R.id.adContainer).getVisibility());
    }
}
