// Stand-in for AWS Pinpoint (an analytics service, not rebuilt here): only the members the app
// calls.
package com.amazonaws.mobileconnectors.pinpoint;

import android.content.Context;

import com.amazonaws.mobile.client.AWSMobileClient;

public class PinpointConfiguration {

    public PinpointConfiguration(Context context, AWSMobileClient credentialsProvider,
                                 AWSMobileClient.Configuration configuration) {
    }
}
