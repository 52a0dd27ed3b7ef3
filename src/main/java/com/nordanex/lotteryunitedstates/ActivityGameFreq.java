/*
 * Shows the stats_types array resource as a plain one-line list. A tap starts StatsActivity with
 * the tapped label as "stats_type", and the "gameIdentifier" extra this screen was started with is
 * passed on unchanged.
 */
package com.nordanex.lotteryunitedstates;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.appsrescue.newyork.R;

/**
 * Lets the user pick hot, cold or overdue numbers for the "gameIdentifier" extra and opens
 * StatsActivity for that choice.
 */
public class ActivityGameFreq extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView statsTypes = new ListView(this);
        setContentView(statsTypes);
        statsTypes.setAdapter(ArrayAdapter.createFromResource(this, R.array.stats_types,
                android.R.layout.simple_list_item_1));
        statsTypes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ActivityGameFreq.this, StatsActivity.class);
                // Forwarded as received: if the starting intent had no "gameIdentifier",
                // getStringExtra gives null and StatsActivity receives null.
                intent.putExtra("gameIdentifier", getIntent().getStringExtra("gameIdentifier"));
                // The visible label itself is what is sent, so editing an entry in stats_types
                // changes the value StatsActivity receives. GameFreqTest expects position 1 to
                // send "Cold Numbers".
                intent.putExtra("stats_type", parent.getItemAtPosition(position).toString());
                startActivity(intent);
            }
        });
    }
}
