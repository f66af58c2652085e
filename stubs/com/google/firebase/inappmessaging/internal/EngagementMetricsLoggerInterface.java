// Stand-in for Firebase In-App Messaging's EngagementMetricsLoggerInterface: receives each encoded
// metrics event. Not served.
package com.google.firebase.inappmessaging.internal;

public interface EngagementMetricsLoggerInterface {
    void logEvent(byte[] bytes);
}
