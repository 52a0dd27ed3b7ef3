/*
 * Starts ActivityGameFreq for FLLOTTO and checks both its list of statistic kinds and the intent
 * that a tap sends to StatsActivity.
 */
package com.nordanex.lotteryunitedstates;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class GameFreqTest extends BackendTest {

    @Test
    public void opensTheStatisticsOfTheTappedKind() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityGameFreq.class)
                .putExtra("gameIdentifier", "FLLOTTO");
        ActivityGameFreq activity = Robolectric.buildActivity(ActivityGameFreq.class, intent).setup().get();
        // The activity's content view is the ListView itself, so the helper shared with
        // NumberGeneratorTest finds it as the first child of android.R.id.content.
        ListView kinds = NumberGeneratorTest.content(activity);
        ListAdapter adapter = kinds.getAdapter();
        // The stats_types resource is expected to hold three kinds, with "Hot Numbers" first and
        // "Overdue Numbers" last.
        assertEquals(3, adapter.getCount());
        assertEquals("Hot Numbers", adapter.getItem(0).toString());
        assertEquals("Overdue Numbers", adapter.getItem(2).toString());

        // Tapping position 1 should forward "Cold Numbers" together with the unchanged FLLOTTO
        // identifier.
        kinds.performItemClick(adapter.getView(1, null, kinds), 1, adapter.getItemId(1));
        Intent stats = shadowOf(activity).getNextStartedActivity();
        assertEquals(StatsActivity.class.getName(), stats.getComponent().getClassName());
        assertEquals("FLLOTTO", stats.getStringExtra("gameIdentifier"));
        assertEquals("Cold Numbers", stats.getStringExtra("stats_type"));
    }
}
