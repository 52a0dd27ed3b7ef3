/*
 * Tests WVActivity, the WebView screen opened with a "url" extra. It covers links that load in the
 * same WebView, the back key walking the page history and then restarting MainActivity in a
 * cleared task, the loading screen and script after a page finishes, and the email dialog shown on
 * opening. answer fills and clicks that dialog. prefs reads the default SharedPreferences, where
 * the outcome is kept; an accepted email is also expected as a UserInfo record on the Parse
 * server.
 */
package com.nordanex.lotteryunitedstates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.appsrescue.newyork.R;
import com.nordanex.lotteryunitedstates.controllers.MainActivity;
import com.parse.ParseQuery;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class WVActivityTest extends BackendTest {
    static final String PAGE = SERVER + "/lottery/";

    /**
     * setup() runs the activity through resume, which loads the url and shows the email dialog
     * checked below.
     */
    private static WVActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WVActivity.class).putExtra("url", url);
        return Robolectric.buildActivity(WVActivity.class, intent).setup().get();
    }

    @Test
    public void linksLoadInPlaceAndBackWalksTheHistoryThenGoesToMain() {
        WVActivity activity = open(PAGE);
        WebView webView = (WebView) activity.findViewById(R.id.webview);
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());

        String link = PAGE + "?lotterygoto=results";
        // true plus the link as the last loaded url means the client loads the link in this
        // WebView itself rather than leaving it to the system.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link));
        assertEquals(link, shadowOf(webView).getLastLoadedUrl());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Runs work the load posted before history is set up.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric's WebView keeps no history of its own.
        shadowOf(webView).pushEntryToHistory(PAGE);
        // Two entries let the first back press go back a page.
        shadowOf(webView).pushEntryToHistory(link);

        // Other keys, such as the volume, are left to the system.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press, with an earlier page left, goes back once and starts nothing.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The second back press starts MainActivity; the flags are compared exactly, so any added
        // flag fails the test.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
    }

    @Test
    public void aFinishedPageRunsTheSecondPageScriptsAndHidesTheLoadingScreen() throws Exception {
        WVActivity activity = open(PAGE);
        final WebView webView = (WebView) activity.findViewById(R.id.webview);
        // Called by hand, because Robolectric's WebView loads nothing and never finishes a page on
        // its own.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, PAGE);
        assertEquals(View.GONE, activity.findViewById(R.id.loadingScreen).getVisibility());
        final String script = "javascript:(function() { document.querySelectorAll('.ads')[0].style.display = 'none'; })()";
        // The loading screen is checked at once, but the script, which hides the first '.ads'
        // element, arrives later and is awaited.
        waitFor(() -> script.equals(shadowOf(webView).getLastLoadedUrl()));
    }

    /**
     * Needs the opening dialog still showing; it fills both fields and clicks, then idles the
     * looper so posted work runs, and returns the dialog for comparison with the next one.
     */
    static AlertDialog answer(String email, int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.emailCapture)).setText(email);
        ((EditText) dialog.findViewById(R.id.zipCapture)).setText("Tampa");
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aBlankEmailIsRefusedAndAskedForAgain() {
        open(PAGE);
        AlertDialog first = answer("", DialogInterface.BUTTON_POSITIVE);
        assertEquals("Email Cannot Be Blank!", ShadowToast.getTextOfLatestToast());
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The default true means only an explicitly stored false passes.
        assertFalse(prefs().getBoolean("PAST_RESULTS_EMAIL_SHOWN", true));
    }

    @Test
    public void anEmailIsSavedOnTheServerAndRemembered() throws Exception {
        open(PAGE);
        // nanoTime makes the email unique, so the server query finds only this test's record.
        final String email = "player" + System.nanoTime() + "@example.org";
        answer(email, DialogInterface.BUTTON_POSITIVE);
        assertTrue(prefs().getBoolean("PAST_RESULTS_EMAIL_SHOWN", false));
        assertTrue(prefs().getBoolean("PAST_RESULTS_EMAIL_GIVEN", false));
        assertEquals(email, prefs().getString("USER_EMAIL", null));

        final ParseQuery<UserInfo> saved = ParseQuery.getQuery(UserInfo.class).whereEqualTo("main_contact", email);
        // The record is saved asynchronously, so the count is awaited.
        waitFor(() -> saved.count() == 1);
        UserInfo info = saved.getFirst();
        assertEquals("Tampa", info.getString("user_entered_location"));
        // The expected package name is that of the R class, not the test's own package.
        assertEquals("com.appsrescue.newyork", info.getString("packageName"));
    }

    @Test
    public void declinedIsRememberedButNotSent() throws Exception {
        WVActivity activity = open(PAGE);
        String email = "declined" + System.nanoTime() + "@example.org";
        answer(email, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(prefs().getBoolean("PAST_RESULTS_EMAIL_SHOWN", false));
        // As above, the default true forces an explicitly stored false.
        assertFalse(prefs().getBoolean("PAST_RESULTS_EMAIL_GIVEN", true));
        assertEquals(email, prefs().getString("USER_EMAIL", null));
        // Counted at once: a declined email must not reach the server.
        assertEquals(0, ParseQuery.getQuery(UserInfo.class).whereEqualTo("main_contact", email).count());

        // Registered or declined, the next page asks no more.
        Robolectric.buildActivity(WVActivity.class, activity.getIntent()).setup();
        // The latest dialog may be the dismissed one from the first launch, so either no dialog or
        // a hidden one passes.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }
}
