/*
 * Binds each Parse row of the latest results to the two-line simple_list_item_2 layout:
 * gameDrawName on the first line, numbers on the second.
 */
package com.nordanex.lotteryunitedstates;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.parse.ParseObject;

import java.util.ArrayList;

/**
 * Shows each "Latest" row's game and its drawn numbers.
 */
public class LatestAdapter extends ArrayAdapter<ParseObject> {

    public LatestAdapter(Context context, ArrayList<ParseObject> latest) {
        // text1 is passed as the field id so the base adapter can inflate and fill a row. getView
        // then overwrites both lines.
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, latest);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base getView handles inflation and convertView reuse, and writes the item's toString
        // into text1. That text is replaced just below.
        View row = super.getView(position, convertView, parent);
        ParseObject latest = getItem(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(latest.getString("gameDrawName"));
        ((TextView) row.findViewById(android.R.id.text2)).setText(latest.getString("numbers"));
        return row;
    }
}
