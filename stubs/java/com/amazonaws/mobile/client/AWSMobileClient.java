// Stand-in for the AWS Mobile Client (a sign-in service, not rebuilt here): hands out the
// credentials and configuration that Pinpoint asks for, with nothing behind them.
package com.amazonaws.mobile.client;

public class AWSMobileClient {
    private static final AWSMobileClient INSTANCE = new AWSMobileClient();
    private final Configuration configuration = new Configuration();

    private AWSMobileClient() {
    }

    public static AWSMobileClient getInstance() {
        return INSTANCE;
    }

    public AWSMobileClient getCredentialsProvider() {
        return this;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public static class Configuration {
    }
}
