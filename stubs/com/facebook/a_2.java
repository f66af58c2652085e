package com.facebook;

/** Stand-in for the Facebook SDK's AccessToken (sign-in service, not rebuilt): no token is ever current. */
public final class a_2 {
    public static boolean c() {
        return false;
    }
}
