package com.facebook;

import android.content.Context;

import java.util.HashSet;

/**
 * Stand-in for the Facebook SDK's FacebookSdk (sign-in service, not rebuilt): its logging behaviours
 * (a), application id (c) and application context (i), none set up here.
 */
public final class e_2 {
    public static final HashSet<l_2> a = new HashSet<>();
    public static volatile String c;
    public static Context i;
}
