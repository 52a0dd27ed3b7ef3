/*
 * Starts ActivityNumberGenerator for a game and compares the rows it shows with the smartpick_comb
 * values the stub statistics service returns. It also checks the "-" placeholder for a game with
 * no picks.
 */
package com.nordanex.lotteryunitedstates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumberGeneratorTest extends BackendTest {

    private static List<String> picks(String game) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityNumberGenerator.class)
                .putExtra("gameIdentifier", game);
        ActivityNumberGenerator activity = Robolectric.buildActivity(ActivityNumberGenerator.class, intent).setup().get();
        final ListView list = content(activity);
        // The adapter is only set once the statistics reply arrives, so a non-null adapter means
        // the list is complete.
        waitFor(() -> list.getAdapter() != null);
        ListAdapter adapter = list.getAdapter();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            shown.add(adapter.getItem(i).toString());
        }
        return shown;
    }

    static ListView content(Activity activity) {
        // Child 0 of android.R.id.content is the view the activity passed to setContentView.
        return (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void listsTheSmartPicksOfTheStatisticsService() throws Exception {
        List<String> expected = new ArrayList<>();
        // The expected picks are read from the stub's reply directly with a regex, independently
        // of the DOM parsing in smartPicks.
        Matcher comb = Pattern.compile("<smartpick_comb>([^<]*)</smartpick_comb>")
                .matcher(http("GET", "/stats?game=FLFANTASY5", null));
        while (comb.find()) {
            expected.add(comb.group(1));
        }
        // More than one pick is required, so that the order of the list is actually tested.
        assertTrue(expected.size() > 1);
        assertEquals(expected, picks("FLFANTASY5"));
    }

    @Test
    public void showsADashForAGameWithoutPicks() throws Exception {
        // The stub returns no picks for an unknown game, so the screen shows the single
        // placeholder row.
        assertEquals(List.of("-"), picks("NOSUCHGAME"));
    }
}
