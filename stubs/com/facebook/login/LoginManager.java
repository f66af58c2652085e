package com.facebook.login;

import android.content.Context;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the Facebook SDK's LoginManager (sign-in service, not rebuilt): the login behaviour
 * (a, numbered from 1), audience (b) and auth type (d) a login starts with; b(String) tells a
 * publish permission; c would log a finished login, and a_2 gives no logger. Logs nobody in.
 */
public class LoginManager {
    private static final Set<String> OTHER_PUBLISH_PERMISSIONS =
            new HashSet<>(Arrays.asList("ads_management", "create_event", "rsvp_event"));
    private static LoginManager instance;

    public int a = 1;
    public b_2 b = b_2.FRIENDS;
    public String d = "rerequest";

    public static synchronized LoginManager a() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public static boolean b(String permission) {
        return permission != null && (permission.startsWith("publish") || permission.startsWith("manage")
                || OTHER_PUBLISH_PERMISSIONS.contains(permission));
    }

    public void c(Context context, l_2.e_2.b_2 code, Map<String, String> extras, Exception exception,
                  boolean wasLoginActivityTried, l_2.d_2 request) {
    }

    /** Holder of the login logger. */
    public static class a_2 {
        public static n_2 a(Context context) {
            return null;
        }
    }
}
