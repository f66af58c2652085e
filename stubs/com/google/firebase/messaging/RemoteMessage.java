// Stand-in for Firebase Cloud Messaging's RemoteMessage: a push message built from the Bundle the
// FCM intent carries ("gcm.n.title", "gcm.n.body", "gcm.n.icon" for the notification; other keys
// not starting with "google." or "gcm." are the data payload). Keeps only that message.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = new Bundle(bundle);
    }

    public Map<String, String> getData() {
        Map<String, String> data = new LinkedHashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return Collections.unmodifiableMap(data);
    }

    /** The notification part, or null when the message has none. */
    public Notification getNotification() {
        for (String key : bundle.keySet()) {
            if (key.startsWith("gcm.n.") || key.startsWith("gcm.notification.")) {
                return new Notification(bundle);
            }
        }
        return null;
    }

    public static class Notification {
        private final String title;
        private final String body;
        private final String icon;

        Notification(Bundle bundle) {
            this.title = read(bundle, "title");
            this.body = read(bundle, "body");
            this.icon = read(bundle, "icon");
        }

        private static String read(Bundle bundle, String name) {
            String v = bundle.getString("gcm.n." + name);
            return v != null ? v : bundle.getString("gcm.notification." + name);
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public String getIcon() {
            return icon;
        }
    }
}
