package com.facebook.g_2;

/** Stand-in for the Facebook SDK's GraphRequest callback (sign-in service, not rebuilt). */
public interface d_2 {
}
