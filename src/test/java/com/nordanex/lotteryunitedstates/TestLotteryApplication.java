package com.nordanex.lotteryunitedstates;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

/**
 * The app's Application with the normal permissions of its manifest granted, as Android grants
 * them at install and Robolectric does not.
 */
public class TestLotteryApplication extends LotteryApplication {
    @Override
    public void onCreate() {
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        super.onCreate();
    }
}
