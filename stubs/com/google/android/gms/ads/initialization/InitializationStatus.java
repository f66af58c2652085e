package com.google.android.gms.ads.initialization;

/** Stand-in for the Mobile Ads initialisation status (ads are not rebuilt): carries nothing. */
public interface InitializationStatus {
}
