/*
 * Opens the latest-results tab of MainActivity and checks the rows it lists and the email prompt
 * it shows. The prompt is expected only while no email has been given on another screen.
 */
package com.nordanex.lotteryunitedstates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.appsrescue.newyork.R;
import com.nordanex.lotteryunitedstates.controllers.MainActivity;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class LatestFragmentTest extends BackendTest {

    private static ListView openLatest() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.latestButton).performClick();
        // commit only schedules the transaction, so it is run now to make R.id.listview exist
        // before the lookup.
        main.getSupportFragmentManager().executePendingTransactions();
        return (ListView) main.findViewById(R.id.listview);
    }

    @Test
    public void listsTheLatestResultsNewestFirstAndSavesTheEmailGiven() throws Exception {
        final ListView list = openLatest();
        // The results arrive asynchronously, and the stub is expected to return three of them.
        waitFor(() -> list.getAdapter().getCount() == 3);
        ListAdapter latest = list.getAdapter();
        // The games expected in the list, top to bottom.
        String[] games = {"Cash4Life", "Fantasy 5", "Florida Lotto"};
        for (int i = 0; i < games.length; i++) {
            assertEquals(games[i], ((ParseObject) latest.getItem(i)).getString("gameDrawName"));
        }

        // nanoTime makes the address unique, so the count of 1 below cannot be matched by rows
        // left from earlier runs.
        final String email = "latest" + System.nanoTime() + "@example.org";
        // WVActivityTest.answer is given the address and the positive button. Afterwards the
        // PAST_RESULTS_EMAIL_GIVEN flag and a UserInfo row with that main_contact are expected.
        WVActivityTest.answer(email, DialogInterface.BUTTON_POSITIVE);
        assertTrue(WVActivityTest.prefs().getBoolean("PAST_RESULTS_EMAIL_GIVEN", false));
        // The save is asynchronous, so the server is polled until the row shows up.
        waitFor(() -> ParseQuery.getQuery(UserInfo.class).whereEqualTo("main_contact", email).count() == 1);
    }

    @Test
    public void asksNoMoreOnceAnEmailWasGivenElsewhere() {
        // A flag stored for the more-options prompt is expected to suppress this screen's dialog
        // as well.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("MORE_OPTIONS_EMAIL_GIVEN", true).apply();
        openLatest();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
