// Stand-in for AWS Pinpoint (an analytics service, not rebuilt here): an event of a type.
package com.amazonaws.mobileconnectors.pinpoint.analytics;

public class AnalyticsEvent {
    private final String eventType;

    public AnalyticsEvent(String eventType) {
        this.eventType = eventType;
    }
}
