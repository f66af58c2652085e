package com.facebook.login;

import android.os.Bundle;

/**
 * Stand-in for the Facebook SDK's LoginLogger (sign-in service, not rebuilt): b starts a login
 * event's parameters, a logs events (nowhere here), c is the Facebook app's version.
 */
public class n_2 {
    public final EventsLogger a = new EventsLogger();
    public String c;

    public static Bundle b(String authId) {
        Bundle bundle = new Bundle();
        bundle.putString("0_auth_logger_id", authId);
        bundle.putLong("1_timestamp_ms", System.currentTimeMillis());
        return bundle;
    }

    /** Logs an app event; sends nothing. */
    public static class EventsLogger {
        public void g(String event, Double value, Bundle parameters) {
        }
    }
}
