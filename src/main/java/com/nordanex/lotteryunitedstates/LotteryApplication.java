package com.nordanex.lotteryunitedstates;

import android.app.Application;
import android.preference.PreferenceManager;

import com.appsrescue.newyork.R;
import com.parse.Parse;
import com.parse.ParseObject;
import com.parse.ParseUser;

/**
 * Registers the Parse subclasses, connects Parse to the server named in the string resources and
 * sets the ad partner defaults that every ad screen reads.
 */
public class LotteryApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ParseObject.registerSubclass(Configuration.class);
        ParseObject.registerSubclass(UserInfo.class);
        ParseObject.registerSubclass(RequestInfo.class);
        Parse.initialize(new Parse.Configuration.Builder(this)
                .applicationId(getString(R.string.parse_app_id))
                .clientKey(getString(R.string.parse_client_key))
                .server(getString(R.string.parse_server_url))
                .build());
        // HomeFragment's retry path needs a current user.
        ParseUser.enableAutomaticUser();
        PreferenceManager.setDefaultValues(this, R.xml.ad_preferences, false);
    }
}
