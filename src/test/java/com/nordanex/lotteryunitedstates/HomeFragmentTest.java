/*
 * Runs MainActivity's home page against the stub backend. The tests cover which URL it loads from
 * the app's Configuration row and what happens when that row is missing. They also cover how
 * tapped links are routed, and what a finished page load does to the web view and the loading
 * screen.
 */
package com.nordanex.lotteryunitedstates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.appsrescue.newyork.R;
import com.nordanex.lotteryunitedstates.controllers.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class HomeFragmentTest extends BackendTest {
    /**
     * The mainUrl the stub's Configuration row is expected to hold for this app.
     */
    static final String MAIN_URL = SERVER + "/lottery/";

    private static WebView webView(MainActivity main) {
        return (WebView) main.findViewById(R.id.webview);
    }

    @Test
    public void loadsTheMainUrlOfTheAppsConfiguration() throws Exception {
        final MainActivity main = Robolectric.setupActivity(MainActivity.class);
        waitFor(() -> shadowOf(webView(main)).getLastLoadedUrl() != null);
        assertEquals(MAIN_URL, shadowOf(webView(main)).getLastLoadedUrl());
    }

    @Test
    public void withoutTheAppsConfigurationResetsTheUserAndAsksOnceMore() throws Exception {
        // Takes the objectId of the first Configuration row. Its packageName is then changed so
        // that no row matches this app.
        String id = new JSONObject(http("GET", "/parse/classes/Configuration", null))
                .getJSONArray("results").getJSONObject(0).getString("objectId");
        http("PUT", "/parse/classes/Configuration/" + id, "{\"packageName\":\"another.app\"}");
        try {
            final int users = users();
            final MainActivity main = Robolectric.setupActivity(MainActivity.class);
            // Each failed lookup saves a fresh automatic user: two lookups, two users.
            waitFor(() -> users() == users + 2);
            // Without a configuration, the web view never loads a URL.
            assertNull(shadowOf(webView(main)).getLastLoadedUrl());
        } finally {
            http("PUT", "/parse/classes/Configuration/" + id, "{\"packageName\":\"com.appsrescue.newyork\"}");
        }
    }

    private static int users() throws Exception {
        // Counts users through the master key. The limit of 1000 caps the count, so the comparison
        // only works while the stub holds fewer users than that.
        return new JSONObject(http("GET", "/parse/users?keys=objectId&limit=1000", null)).getJSONArray("results").length();
    }

    @Test
    public void aTappedLinkOpensTheWebPageAndOtherSitesInTheBrowser() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        WebViewClient client = shadowOf(webView(main)).getWebViewClient();
        ShadowActivity shadow = shadowOf(main);

        // A link on the app's own site is overridden (true returned) and opened in WVActivity with
        // the link as "url". No second activity is started.
        String own = MAIN_URL + "?lotterygoto=results";
        assertTrue(client.shouldOverrideUrlLoading(webView(main), own));
        assertStarted(shadow.getNextStartedActivity(), WVActivity.class, own);
        assertNull(shadow.getNextStartedActivity());

        // A link to another site is handed to BackupCatchActivity. The web view's last URL is
        // still the own link, so the other site was not loaded into it.
        String other = "https://example.org/results";
        client.shouldOverrideUrlLoading(webView(main), other);
        Intent backup = shadow.getNextStartedActivity();
        assertStarted(backup, BackupCatchActivity.class, other);
        assertNull(shadow.getNextStartedActivity());
        assertEquals(own, shadowOf(webView(main)).getLastLoadedUrl());

        // Only create is needed, because BackupCatchActivity starts the browser and finishes
        // within onCreate.
        BackupCatchActivity catcher = Robolectric.buildActivity(BackupCatchActivity.class, backup).create().get();
        Intent browser = shadowOf(catcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(other, browser.getDataString());
        assertTrue(catcher.isFinishing());
    }

    /**
     * Checks both the target class and the "url" extra of a started intent.
     */
    static void assertStarted(Intent intent, Class<?> activity, String url) {
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("url"));
    }

    @Test
    public void aFinishedPageRunsTheMainPageScriptsAndHidesTheLoadingScreen() throws Exception {
        final MainActivity main = Robolectric.setupActivity(MainActivity.class);
        final View loading = main.findViewById(R.id.loadingScreen);
        waitFor(() -> shadowOf(webView(main)).getLastLoadedUrl() != null);
        assertEquals(View.VISIBLE, loading.getVisibility());

        // Finishing the main page should hide the loading screen. The last URL loaded into the web
        // view is then a script that hides the first element with class "banner".
        shadowOf(webView(main)).getWebViewClient().onPageFinished(webView(main), MAIN_URL);
        waitFor(() -> loading.getVisibility() == View.GONE);
        assertEquals("javascript:(function() { document.querySelectorAll('.banner')[0].style.display = 'none'; })()",
                shadowOf(webView(main)).getLastLoadedUrl());
    }
}
