// Stand-in for AWS Pinpoint (an analytics service, not rebuilt here): sessions do nothing, events
// are kept in memory until submitted and then dropped.
package com.amazonaws.mobileconnectors.pinpoint;

import com.amazonaws.mobileconnectors.pinpoint.analytics.AnalyticsEvent;

import java.util.ArrayList;
import java.util.List;

public class PinpointManager {
    private final SessionClient sessionClient = new SessionClient();
    private final AnalyticsClient analyticsClient = new AnalyticsClient();

    public PinpointManager(PinpointConfiguration configuration) {
    }

    public SessionClient getSessionClient() {
        return sessionClient;
    }

    public AnalyticsClient getAnalyticsClient() {
        return analyticsClient;
    }

    public static class SessionClient {
        public void startSession() {
        }
    }

    public static class AnalyticsClient {
        private final List<AnalyticsEvent> events = new ArrayList<>();

        public AnalyticsEvent createEvent(String eventType) {
            return new AnalyticsEvent(eventType);
        }

        public void recordEvent(AnalyticsEvent event) {
            events.add(event);
        }

        public void submitEvents() {
            events.clear();
        }
    }
}
