package com.google.android.gms.ads.initialization;

/** Stand-in for the Mobile Ads initialisation callback (ads are not rebuilt). */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
