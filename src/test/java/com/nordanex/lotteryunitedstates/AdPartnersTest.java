/*
 * For each ad screen and each partner stored in the ad preferences, checks which banner container
 * ends up in use, and that Back then starts MainActivity. openWith writes the partner first and
 * then builds the screen, so the screen sees the setting when it starts. assertBanners and
 * assertBackGoesToMain then check the result.
 */
package com.nordanex.lotteryunitedstates;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import com.appsrescue.newyork.R;
import com.nordanex.lotteryunitedstates.controllers.MainActivity;
import com.nordanex.lotteryunitedstates.controllers.SelectGameforAllStatsActivity;
import com.nordanex.lotteryunitedstates.controllers.SelectGameforFreqActivity;
import com.nordanex.lotteryunitedstates.controllers.SelectGameforGeneratorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AdPartnersTest extends BackendTest {

    private static Activity openWith(String partner, Class<? extends Activity> screen) {
        // Both keys get the same partner. putString with a null value removes the key, which is
        // how the second test gets "no partner stored".
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("AD_MEDIATION", partner).putString("AD_INTERSTITIAL", partner).apply();
        // Every screen gets all three extras, whichever it reads. The url points at the stub
        // backend's /lottery/ page, and FLLOTTO is a game the stub knows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("url", SERVER + "/lottery/").putExtra("gameIdentifier", "FLLOTTO")
                .putExtra("stats_type", "Hot Numbers");
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Runs the main looper so that ad callbacks posted during setup have been delivered before
        // the banners are checked.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * admob is a child count of adView. fyber and mopub are View visibility constants for the two
     * placeholders.
     */
    private static void assertBanners(Activity activity, int admob, int fyber, int mopub) {
        assertEquals(admob, ((ViewGroup) activity.findViewById(R.id.adView)).getChildCount());
        assertEquals(fyber, activity.findViewById(R.id.banner_placeholder).getVisibility());
        assertEquals(mopub, activity.findViewById(R.id.banner_placeholder_mo_pub).getVisibility());
    }

    private static void assertBackGoesToMain(Activity activity) {
        activity.onBackPressed();
        // Back must explicitly start MainActivity. If it only finished the screen,
        // getNextStartedActivity would return null and the next line would throw.
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void eachPartnerFallsBackToMoPubAndBackStillLeaves() {
        // The three screens are checked under each partner. In every case the Fyber slot is
        // expected GONE and the MoPub slot VISIBLE.
        for (Class<? extends Activity> screen : new Class[] {WVActivity.class, SelectGameforFreqActivity.class, StatsActivity.class}) {
            // AdMob fails, MoPub takes the slot.
            Activity activity = openWith("admob", screen);
            assertBanners(activity, 1, View.GONE, View.VISIBLE);
            assertBackGoesToMain(activity);

            activity = openWith("mopub", screen);
            // With MoPub chosen directly, no AdMob view is added.
            assertBanners(activity, 0, View.GONE, View.VISIBLE);
            assertBackGoesToMain(activity);

            // Fyber's banner fails and hides its slot.
            activity = openWith("fyber", screen);
            assertBanners(activity, 0, View.GONE, View.VISIBLE);
            assertBackGoesToMain(activity);
        }
    }

    @Test
    public void withNoPartnerStoredEachScreenTakesFyberBannersAndBackStillLeaves() {
        for (Class<? extends Activity> screen : new Class[] {WVActivity.class, SelectGameforGeneratorActivity.class,
                SelectGameforFreqActivity.class, SelectGameforAllStatsActivity.class, StatsActivity.class}) {
            // With null, both preference keys are removed before the screen starts. Here all five
            // screens are checked, including the generator and all-stats lists.
            Activity activity = openWith(null, screen);
            assertBanners(activity, 0, View.GONE, View.VISIBLE);
            assertBackGoesToMain(activity);
        }
    }
}
