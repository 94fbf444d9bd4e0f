/*
 * Drives a first launch under Robolectric through CoreApp.start and checks what the home screen
 * shows: the stored coin count and its label, the catalog size, and the first home row's layout
 * manager, adapter and item count. It then taps the multi, offline and home tabs and checks which
 * sections each one shows or hides. Each tab check reads views the previous click left in place,
 * so the steps must run in this order.
 */
package com.zennetia.gamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.zennetia.gamebox.Data.Data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /** A first run: Splash seeds 40 coins and the catalog, MainActivity shows the rows and switches tabs. */
    @Test
    public void launchShowsTheHomeRowsAndSwitchesTabs() {
        // CoreApp.start is given a callback that does nothing, and the MainActivity it returns is
        // the one every check below reads.
        MainActivity main = CoreApp.start(c -> { });
        assertEquals(40, sp.spRead_int(main, "coin"));
        assertEquals(179, Data.List_custom.size());
        assertEquals("40", ((TextView) main.findViewById(R.id.txt_coin)).getText().toString());

        RecyclerView row = main.findViewById(R.id.recycler_custom1);
        assertTrue(row.getLayoutManager() instanceof FlexboxLayoutManager);
        assertTrue(row.getAdapter() instanceof ListAdapter_custom);
        assertEquals(14, row.getAdapter().getItemCount());
        // A child count above zero shows the row was laid out, not only given an adapter.
        assertTrue(row.getChildCount() > 0);

        main.findViewById(R.id.tab_multi).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.layout_home).getVisibility());
        RecyclerView multi = main.findViewById(R.id.recycler_multi);
        assertEquals(View.VISIBLE, multi.getVisibility());
        assertEquals(19, multi.getAdapter().getItemCount());
        RecyclerView categories = main.findViewById(R.id.recycler_category);
        assertEquals(View.VISIBLE, categories.getVisibility());
        assertTrue(categories.getAdapter() instanceof ExpandableRecyclerViewAdapter);
        assertEquals(12, categories.getAdapter().getItemCount());

        main.findViewById(R.id.tab_offline).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.login_header).getVisibility());
        // The category list that the multi tab made visible is hidden again by the offline tab.
        assertEquals(View.GONE, categories.getVisibility());
        main.findViewById(R.id.tab_home).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_home).getVisibility());
    }
}
