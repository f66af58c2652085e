package com.facebook.login;

/** Stand-in for the Facebook SDK's DefaultAudience (sign-in service, not rebuilt). */
public enum b_2 {
    NONE, ONLY_ME, FRIENDS, EVERYONE
}
