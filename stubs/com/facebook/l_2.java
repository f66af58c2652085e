package com.facebook;

/** Stand-in for the Facebook SDK's LoggingBehavior (sign-in service, not rebuilt). */
public enum l_2 {
}
