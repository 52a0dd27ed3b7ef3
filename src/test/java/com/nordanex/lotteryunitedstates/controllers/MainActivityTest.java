/*
 * Tests MainActivity's navigation. It opens on HomeFragment in the container, and the latest and
 * home buttons swap fragments there. The generator, frequency and all-stats buttons each start
 * their own game-selection activity.
 */
package com.nordanex.lotteryunitedstates.controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;

import com.appsrescue.newyork.R;
import com.nordanex.lotteryunitedstates.BackendTest;
import com.nordanex.lotteryunitedstates.HomeFragment;
import com.nordanex.lotteryunitedstates.LatestFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends BackendTest {

    @Test
    public void opensOnTheHomePageAndReachesEveryScreen() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertTrue(shown(main) instanceof HomeFragment);

        main.findViewById(R.id.latestButton).performClick();
        // Fragment commits run later, so without this the container would still hold the old
        // fragment.
        main.getSupportFragmentManager().executePendingTransactions();
        assertTrue(shown(main) instanceof LatestFragment);
        main.findViewById(R.id.homeButton).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        assertTrue(shown(main) instanceof HomeFragment);

        main.findViewById(R.id.generatorButton).performClick();
        // getNextStartedActivity removes the intent it returns, so each check sees only the one
        // its click started.
        assertEquals(SelectGameforGeneratorActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.frequencyButton).performClick();
        assertEquals(SelectGameforFreqActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.allStatsButton).performClick();
        assertEquals(SelectGameforAllStatsActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Whatever fragment currently sits in the container.
     */
    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
