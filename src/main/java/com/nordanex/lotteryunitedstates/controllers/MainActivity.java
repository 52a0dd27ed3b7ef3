/*
 * The launcher. It puts HomeFragment into R.id.container on first start and swaps HomeFragment or
 * LatestFragment in when the two tab buttons are tapped. Three other buttons start the
 * game-selection activities. Fragment swaps all go through show; activity launches all go through
 * open.
 */
package com.nordanex.lotteryunitedstates.controllers;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.appsrescue.newyork.R;
import com.nordanex.lotteryunitedstates.HomeFragment;
import com.nordanex.lotteryunitedstates.LatestFragment;

/**
 * The launcher: shows the home page, switches to the latest results and opens the game lists.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only on a fresh start. After recreation the fragment manager restores the fragment it
        // held, and calling show again would throw that fragment away.
        if (savedInstanceState == null) {
            show(new HomeFragment());
        }
        findViewById(R.id.homeButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new instance on each tap, so going back to home rebuilds the page instead of
                // reusing the earlier fragment.
                show(new HomeFragment());
            }
        });
        findViewById(R.id.latestButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show(new LatestFragment());
            }
        });
        open(R.id.generatorButton, SelectGameforGeneratorActivity.class);
        open(R.id.frequencyButton, SelectGameforFreqActivity.class);
        open(R.id.allStatsButton, SelectGameforAllStatsActivity.class);
    }

    private void show(Fragment fragment) {
        // replace removes whatever fragment the container holds. No back-stack entry is added, so
        // Back does not step between the tabs.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    /**
     * screen must be final so that the anonymous listener can capture it. Each call wires exactly
     * one button to one activity class.
     */
    private void open(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }
}
