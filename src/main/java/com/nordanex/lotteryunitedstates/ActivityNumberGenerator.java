/*
 * Fetches the Parse config in the background, then posts to its "hotColdLink" with the game
 * identifier appended. It parses the XML reply and lists the text of every smartpick_comb element.
 * The list has no adapter until that second callback runs, and if the config fetch fails it never
 * gets one.
 */
package com.nordanex.lotteryunitedstates;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.parse.ConfigCallback;
import com.parse.ParseConfig;
import com.parse.ParseException;

import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Lists the smart pick combinations that the hot/cold service gives for the "gameIdentifier"
 * extra, or "-" when it gives none.
 */
public class ActivityNumberGenerator extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ListView combinations = new ListView(this);
        setContentView(combinations);
        // Read once here and captured by both callbacks. The identifier is appended to the link as
        // is, with no separator or encoding added.
        final String gameIdentifier = getIntent().getStringExtra("gameIdentifier");

        ParseConfig.getInBackground(new ConfigCallback() {
            @Override
            public void done(ParseConfig config, ParseException e) {
                // On a config error no request is sent, and the ListView stays without an adapter.
                if (e == null) {
                    Links.SendHttpPostRequest(ActivityNumberGenerator.this, config.getString("hotColdLink") + gameIdentifier, new OnRequestCompleteLink() {
                        @Override
                        public void onRequestComplete(Exception exception, String result) {
                            // The exception argument is not checked. Whatever result arrives goes
                            // to smartPicks, which turns a failed, null or pick-less reply into a
                            // single "-" row.
                            combinations.setAdapter(new ArrayAdapter<>(ActivityNumberGenerator.this,
                                    android.R.layout.simple_list_item_1, smartPicks(result)));
                        }
                    });
                }
            }
        });
    }

    /**
     * Parses the whole reply as a DOM document and collects each smartpick_comb text in document
     * order. A null reply makes the StringReader throw, and malformed XML makes parse throw. Both
     * are caught below, so every failure ends as the "-" placeholder rather than a crash.
     */
    private static ArrayList<String> smartPicks(String xmlResponce) {
        ArrayList<String> picks = new ArrayList<>();
        try {
            NodeList combs = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(xmlResponce)))
                    .getElementsByTagName("smartpick_comb");
            for (int i = 0; i < combs.getLength(); i++) {
                // trim drops the whitespace and line breaks around an element's text, so the rows
                // match what NumberGeneratorTest extracts with its regex.
                picks.add(combs.item(i).getTextContent().trim());
            }
        } catch (Exception e) {
            // String.valueOf keeps a null exception message from reaching Log.e as null.
            Log.e("Error: ", String.valueOf(e.getMessage()));
        }
        // The list always has at least one row. For example, NumberGeneratorTest expects exactly
        // ["-"] for "NOSUCHGAME".
        if (picks.isEmpty()) {
            picks.add("-");
        }
        return picks;
    }
}
