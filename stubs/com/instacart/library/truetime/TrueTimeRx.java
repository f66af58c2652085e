package com.instacart.library.truetime;

import java.util.Date;

import io.reactivex.Single;

/**
 * Stand-in for TrueTimeRx (com.instacart.library.truetime, not served): the sync asks no time
 * server; the device clock stands in for it. Subscribing completes the sync and emits the device
 * time, after which TrueTime.isInitialized() is true.
 */
public class TrueTimeRx extends TrueTime {
    private static final TrueTimeRx RX_INSTANCE = new TrueTimeRx();

    public static TrueTimeRx build() {
        return RX_INSTANCE;
    }

    public Single<Date> initializeRx(String ntpPoolAddress) {
        // Ignores ntpPoolAddress and contacts no server, while the library syncs with that NTP
        // pool.
        return Single.fromCallable(() -> {
            initialized = true;
            return new Date();
        });
    }
}
