/*
 * Tests StatsActivity by launching it through Robolectric with a game identifier and a stats type
 * as extras, then reading the eight TextViews that show one draw window each. start hands back the
 * windows at once, while open also waits until every window has text, so a test picks one by
 * whether it expects content to arrive. The first test compares each window with the server's
 * /stats answer for the same draw count. The others check the dash shown for an unknown game and
 * that windows stay blank when the session is revoked before launch.
 */
package com.nordanex.lotteryunitedstates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.appsrescue.newyork.R;
import com.parse.ParseConfig;
import com.parse.ParseException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StatsActivityTest extends BackendTest {
    /**
     * DRAWS and VIEWS run in parallel: DRAWS[i] is the draw count whose numbers VIEWS[i] shows, so
     * both need the same length and order.
     */
    static final int[] DRAWS = {15, 30, 45, 60, 75, 90, 120, 150};
    static final int[] VIEWS = {R.id.fifteenDraws, R.id.thirtyDraws, R.id.fourtyfiveDraws, R.id.sixtyDraws,
            R.id.seventyfiveDraws, R.id.ninetyDraws, R.id.oneTwenty, R.id.oneFifty};

    /**
     * setup() drives the activity through resume synchronously, but the windows it returns may
     * still be empty.
     */
    private static TextView[] start(String game, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StatsActivity.class)
                .putExtra("gameIdentifier", game).putExtra("stats_type", type);
        StatsActivity activity = Robolectric.buildActivity(StatsActivity.class, intent).setup().get();
        final TextView[] windows = new TextView[VIEWS.length];
        for (int i = 0; i < VIEWS.length; i++) {
            windows[i] = (TextView) activity.findViewById(VIEWS[i]);
        }
        return windows;
    }

    /**
     * A window counts as filled once it holds any text, so a lone dash also ends the wait.
     */
    private static TextView[] open(String game, String type) throws Exception {
        final TextView[] windows = start(game, type);
        waitFor(() -> {
            for (TextView window : windows) {
                if (window.getText().length() == 0) {
                    return false;
                }
            }
            return true;
        });
        return windows;
    }

    @Test
    public void fillsEachWindowWithItsNumbersOfTheChosenKind() throws Exception {
        TextView[] windows = open("FLFANTASY5", "Overdue Numbers");
        for (int i = 0; i < DRAWS.length; i++) {
            // Captures the text between the tag and the next '<', so
            // "<top_overdue_numbers>3,17,22<" yields "3,17,22", which the window must show as "3
            // 17   22".
            Matcher overdue = Pattern.compile("<top_overdue_numbers>([^<]*)<")
                    .matcher(http("GET", "/stats?game=FLFANTASY5&draws=" + DRAWS[i], null));
            overdue.find();
            // Keeps the check from passing when both the server answer and the window are empty.
            assertNotEquals("", overdue.group(1));
            assertEquals(overdue.group(1).replace(",", "   "), windows[i].getText().toString());
        }
    }

    @Test
    public void showsADashForAGameWithoutStatistics() throws Exception {
        for (TextView window : open("NOSUCHGAME", "Hot Numbers")) {
            assertEquals("-", window.getText().toString());
        }
    }

    @Test
    public void aFailedConfigFetchSendsNoRequest() throws Exception {
        // The session is revoked before launch, so the activity's own config fetch fails.
        revokeSession();
        TextView[] windows = start("FLFANTASY5", "Hot Numbers");
        try {
            // Checks on the test thread that a config fetch now fails with INVALID_SESSION_TOKEN.
            ParseConfig.get();
            fail();
        } catch (ParseException e) {
            assertEquals(ParseException.INVALID_SESSION_TOKEN, e.getCode());
        }
        // Ten rounds of idling the main looper with 50 ms pauses give late background results time
        // to post.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        for (TextView window : windows) {
            // Blank, not the dash an unknown game gets.
            assertEquals("", window.getText().toString());
        }
    }
}
