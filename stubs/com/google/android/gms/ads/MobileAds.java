package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Stand-in for the Google Mobile Ads SDK entry point (ads are not rebuilt): initialises nothing, then reports done. */
public final class MobileAds {
    private MobileAds() {}

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls the listener at once, inside initialize, while the SDK reports completion later
        // and asynchronously.
        listener.onInitializationComplete(new InitializationStatus() {});
    }
}
