/*
 * Fills a ListView with "Latest" Parse records, newest first, and may ask the user for an email
 * address. Records arrive in a background callback and are appended to an adapter that starts
 * empty. Whether the prompt appears is decided by three SharedPreferences flags. registerEmail's
 * buttons write these flags, and a submitted address is saved as a UserInfo Parse object.
 */
package com.nordanex.lotteryunitedstates;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.appsrescue.newyork.R;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.List;

public class LatestFragment extends Fragment {

    public LatestFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_third, container, false);
    }

    @Override
    public void onSaveInstanceState(final Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onViewStateRestored(final Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        final Activity activity = getActivity();
        // Nothing is set up when the fragment has no activity, for example after detaching.
        if (activity != null) {
            ListView listView = (ListView) activity.findViewById(R.id.listview);
            // Created empty and final so the query callback can append rows as they arrive.
            final LatestAdapter adapter = new LatestAdapter(getActivity(), new ArrayList<ParseObject>());
            listView.setAdapter(adapter);
            ParseQuery<ParseObject> query = ParseQuery.getQuery("Latest");
            query.orderByDescending("createdAt");
            query.findInBackground(new FindCallback<ParseObject>() {
                @Override
                public void done(List<ParseObject> list, ParseException e) {
                    if (e == null) {
                        Log.d("stuffyy", String.valueOf(list.size()));
                        // Rows are appended in query order, newest first. On an error the list
                        // stays empty with no message.
                        for (int i = 0; i < list.size(); i++) {
                            adapter.add(list.get(i));
                        }
                    }
                }
            });

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
            // The prompt appears only while none of the three flags is true. Because this runs on
            // every view-state restore, the dialog keeps returning until a button sets one of
            // them. MORE_OPTIONS_EMAIL_GIVEN is only read here.
            if (!prefs.getBoolean("PAST_RESULTS_EMAIL_SHOWN", false) && !prefs.getBoolean("PAST_RESULTS_EMAIL_GIVEN", false)
                    && !prefs.getBoolean("MORE_OPTIONS_EMAIL_GIVEN", false)) {
                registerEmail();
            }
        }
    }
    /**
     * Builds the registration dialog from R.layout.register. The two fields become the saved
     * contact and location.
     */
    private void registerEmail(){

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View theview =  inflater.inflate(R.layout.register, null);
        builder.setView(theview);
        final EditText email = (EditText) theview.findViewById(R.id.emailCapture);
        final EditText city = (EditText) theview.findViewById(R.id.zipCapture);
        // Not cancelable, so back and outside taps do nothing and only the two buttons close it.
        builder.setCancelable(false);
        builder.setTitle("Register Your Email");
        builder.setMessage("Stay up to date with the latest lottery information!");
        builder.setPositiveButton("SUBMIT", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                String reg = email.getText().toString();
                // An empty field counts as blank, but a field of spaces does not. On blank input
                // it shows a toast, keeps SHOWN false and opens a fresh dialog, because the button
                // has already closed this one.
                if (reg.compareTo("") == 0) {
                    Toast.makeText(getActivity(), "Your Email Cannot Be Blank!", Toast.LENGTH_LONG).show();
                    SharedPreferences prefs_email = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
                    SharedPreferences.Editor prefs_email_editor = prefs_email.edit();
                    prefs_email_editor.putBoolean("PAST_RESULTS_EMAIL_SHOWN", false);
                    prefs_email_editor.apply();
                    LatestFragment.this.registerEmail();

                } else {
                    // Saved in the background with no completion check. The zip field is stored
                    // under "user_entered_location".
                    UserInfo infoclass = new UserInfo();
                    infoclass.put("main_contact", reg);
                    infoclass.put("user_entered_location", city.getText().toString());
                    infoclass.put("packageName", getActivity().getApplicationContext().getPackageName());
                    infoclass.saveInBackground();

                    SharedPreferences prefs_email = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
                    SharedPreferences.Editor prefs_email_editor = prefs_email.edit();
                    // Setting SHOWN and GIVEN to true keeps the check in onViewStateRestored from
                    // showing the prompt again.
                    prefs_email_editor.putBoolean("PAST_RESULTS_EMAIL_SHOWN", true);
                    prefs_email_editor.putBoolean("PAST_RESULTS_EMAIL_GIVEN", true);
                    prefs_email_editor.putString("USER_EMAIL", reg);
                    prefs_email_editor.apply();

                    Toast.makeText(getActivity(), "You will now get important lottery information!", Toast.LENGTH_LONG).show();
                }

            }

        });
        builder.setNegativeButton("No Thanks",new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Whatever was typed is stored even though the user declined.
                String reg = email.getText().toString();

                SharedPreferences prefs_email = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
                SharedPreferences.Editor prefs_email_editor = prefs_email.edit();
                // SHOWN alone is enough to stop further prompts, while GIVEN stays false.
                prefs_email_editor.putBoolean("PAST_RESULTS_EMAIL_SHOWN", true);
                prefs_email_editor.putBoolean("PAST_RESULTS_EMAIL_GIVEN", false);
                prefs_email_editor.putString("USER_EMAIL", reg);
                prefs_email_editor.apply();
                dialog.cancel();

            }
        });
        builder.show();
    }
}
