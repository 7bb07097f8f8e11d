/*
 * Checks that the main screen starts with three tabs titled in page order, each showing its own
 * tone list with a set row count and a first row named "TONE 1".
 */
package com.oblelix.arabic.ringtones;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsThreeTabsOfTones() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TabLayout tabs = activity.findViewById(R.id.tabs);
        String[] titles = {"Arabic", "Islamic", "iPhone"};
        int[] lists = {R.id.recycleView1, R.id.recycleView2, R.id.recycleView3};
        // Expected row counts for the lists of tabs 0, 1 and 2, in the same order as the titles
        // and list ids.
        int[] counts = {12, 21, 15};
        assertEquals(3, tabs.getTabCount());
        for (int i = 0; i < 3; i++) {
            tabs.getTabAt(i).select();
            // Selecting a tab only schedules the page change; idling the main looper lets the
            // ViewPager lay out the page, so the list and its first view holder exist before they
            // are looked up.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            RecyclerView list = activity.findViewById(lists[i]);
            assertEquals(counts[i], list.getAdapter().getItemCount());
            TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.nameTextView);
            assertEquals("TONE 1", first.getText().toString());
        }
    }
}
