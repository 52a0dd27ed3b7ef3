package com.nordanex.lotteryunitedstates.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.appsrescue.newyork.R;
import com.parse.ParseObject;

import java.util.ArrayList;

/**
 * One row per "stateId" game: its gameDrawName shown, its gameIdentifier held in the hidden
 * gameNameId view that the game lists read on a tap.
 */
public class GameSelectAdapter extends ArrayAdapter<ParseObject> {

    public GameSelectAdapter(Context context, ArrayList<ParseObject> games, String statsType) {
        super(context, R.layout.game_select_item, R.id.gameName, games);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        ParseObject game = getItem(position);
        ((TextView) row.findViewById(R.id.gameName)).setText(game.getString("gameDrawName"));
        ((TextView) row.findViewById(R.id.gameNameId)).setText(game.getString("gameIdentifier"));
        return row;
    }
}
