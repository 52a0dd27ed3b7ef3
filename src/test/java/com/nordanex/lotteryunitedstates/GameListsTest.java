/*
 * Checks the three game-selection screens against the stub backend: the game rows they list, the
 * screen a tap opens, an empty list when the query fails, and Back leading to MainActivity.
 */
package com.nordanex.lotteryunitedstates;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.appsrescue.newyork.R;
import com.nordanex.lotteryunitedstates.controllers.MainActivity;
import com.nordanex.lotteryunitedstates.controllers.SelectGameforAllStatsActivity;
import com.nordanex.lotteryunitedstates.controllers.SelectGameforFreqActivity;
import com.nordanex.lotteryunitedstates.controllers.SelectGameforGeneratorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class GameListsTest extends BackendTest {
    /**
     * The Florida games in the order the stub backend is expected to return them for the app's
     * state.
     */
    static final String[] FLORIDA = {"Cash4Life", "Fantasy 5", "Florida Lotto"};

    @Test
    public void eachListShowsTheFloridaGamesAndOpensTheTappedOne() throws Exception {
        check(SelectGameforGeneratorActivity.class, ActivityNumberGenerator.class);
        check(SelectGameforFreqActivity.class, ActivityGameFreq.class);
        // The all-stats list is expected to open ActivityNumberGenerator too, not a separate
        // screen.
        check(SelectGameforAllStatsActivity.class, ActivityNumberGenerator.class);
    }

    private static void check(Class<? extends Activity> list, Class<?> next) throws Exception {
        Activity activity = Robolectric.setupActivity(list);
        final ListView games = (ListView) activity.findViewById(R.id.games);
        // The game query is asynchronous, so the looper is run until all three rows have arrived.
        waitFor(() -> games.getAdapter().getCount() == FLORIDA.length);
        ListAdapter adapter = games.getAdapter();
        for (int i = 0; i < FLORIDA.length; i++) {
            TextView name = (TextView) adapter.getView(i, null, games).findViewById(R.id.gameName);
            assertEquals(FLORIDA[i], name.getText().toString());
        }
        // Position 1 is "Fantasy 5", so the opened screen must receive its identifier FLFANTASY5.
        games.performItemClick(adapter.getView(1, null, games), 1, adapter.getItemId(1));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(next.getName(), opened.getComponent().getClassName());
        assertEquals("FLFANTASY5", opened.getStringExtra("gameIdentifier"));
    }

    @Test
    public void aFailedQueryLeavesTheListEmpty() throws Exception {
        // Logs in a user whose session the server then deletes, so the lists' queries are sent
        // with a dead session and fail.
        revokeSession();
        for (Class<? extends Activity> list : new Class[] {SelectGameforGeneratorActivity.class,
                SelectGameforFreqActivity.class, SelectGameforAllStatsActivity.class}) {
            // Counted before each screen starts, so the wait below looks for exactly one new
            // "score" error log from this screen.
            final int errors = ShadowLog.getLogsForTag("score").size();
            Activity activity = Robolectric.setupActivity(list);
            waitFor(() -> ShadowLog.getLogsForTag("score").size() == errors + 1);
            // After the failure the adapter exists but holds no rows.
            assertEquals(0, ((ListView) activity.findViewById(R.id.games)).getAdapter().getCount());
        }
    }

    @Test
    public void backWithNoAdFilledGoesToMain() {
        back(SelectGameforGeneratorActivity.class);
        back(SelectGameforFreqActivity.class);
        back(SelectGameforAllStatsActivity.class);
    }

    static void back(Class<? extends Activity> screen) {
        Activity activity = Robolectric.setupActivity(screen);
        // Idling lets pending ad work settle before Back is pressed. The test name expects no ad
        // to have been filled.
        shadowOf(Looper.getMainLooper()).idle();
        activity.onBackPressed();
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }
}
