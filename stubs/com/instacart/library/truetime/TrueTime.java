package com.instacart.library.truetime;

import java.util.Date;

/**
 * Stand-in for TrueTime (com.instacart.library.truetime, not served): the device clock stands in
 * for the network time server. It counts as initialized once a sync (TrueTimeRx.initializeRx) has
 * completed in this process; now() then returns the device time.
 */
public class TrueTime {
    static volatile boolean initialized;

    public static boolean isInitialized() {
        return initialized;
    }

    public static Date now() {
        if (!initialized) {
            throw new IllegalStateException("You need to call init() on TrueTime at least once.");
        }
        // The device clock, not a network-corrected time as the library gives.
        return new Date();
    }
}
