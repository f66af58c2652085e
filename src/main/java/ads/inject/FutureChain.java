/*
 * Builds a chain of asynchronous steps without changing any instance: each step method returns a
 * new FutureChain that copies dispatcher, value, tag, futureHandle and listeners and replaces only
 * futureSource with the result of a pj call. transform, recover and withFallback all go through
 * transformAsync, the first two on dispatcher.a and the last on fo.f. buildFuture ends the chain
 * by wrapping futureSource in a ch_2, handing it to dispatcher.c and registering callbacks on both
 * futureHandle and that ch_2.
 */
package ads.inject;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import ads.inject.at0;
import ads.inject.bt0;
import ads.inject.dt0;
import ads.inject.fo;
import ads.inject.h70;
import ads.inject.nh0;
import ads.inject.v31;

/** Chains steps onto a future and builds the resulting tracked future. */
public final class FutureChain {
    public final dt0 dispatcher;
    public final Object value;
    public final String tag;
    public final ba.d_2 futureHandle;
    public final List listeners;
    public final ba.d_2 futureSource;

    /**
     * When tag is null, value must be a dh_2, since its a field becomes the tag; any other value
     * throws ClassCastException.
     */
    public final com.google.android.gms.internal.ads.ch_2 buildFuture() {
        Object value = this.value;
        String tag = this.tag;
        if (tag == null) {
            tag = ((com.google.android.gms.internal.ads.dh_2) value).a;
        }
        ba.d_2 futureSource = this.futureSource;
        com.google.android.gms.internal.ads.ch_2 signal = new com.google.android.gms.internal.ads.ch_2(value, tag, futureSource);
        // The signal goes to dispatcher.c before either callback is registered, and both callbacks
        // use fo.f.
        this.dispatcher.c.Z(signal);
        ba.d_2 futureHandle = this.futureHandle;
        bt0 adapted = new bt0(this, signal);
        v31 executor = fo.f;
        futureHandle.a(adapted, executor);
        nh0 listener = new nh0(this, signal);
        signal.a(new bt0(signal, listener), executor);
        return signal;
    }

    public final FutureChain catchingType(final Class expected, final com.google.android.gms.internal.ads.kj onFailure) {
        // Keeps every field but futureSource, which pj.w derives from the current source, the
        // expected class, onFailure and dispatcher.a.
        v31 executor = this.dispatcher.a;
        return new FutureChain(this.dispatcher, this.value, this.tag, this.futureHandle, this.listeners,
                com.google.android.gms.internal.ads.pj.w(this.futureSource, expected, onFailure, executor));
    }

    public final FutureChain recover(final com.google.android.gms.internal.ads.ah_2 fallback) {
        // Adapts fallback with at0 and runs it on dispatcher.a.
        return transformAsync(new at0(fallback, 1), this.dispatcher.a);
    }

    public final FutureChain transform(final com.google.android.gms.internal.ads.kj afm) {
        return transformAsync(afm, dispatcher.a);
    }

    public final FutureChain withTimeout(final long timeout, TimeUnit timeUnit) {
        // The timeout uses dispatcher.b, a ScheduledExecutorService, not dispatcher.a.
        ScheduledExecutorService timer = dispatcher.b;
        return new FutureChain(dispatcher, value, tag, futureHandle, listeners,
                com.google.android.gms.internal.ads.pj.C(futureSource, timeout, timeUnit, timer));
    }

    /**
     * Leaves tag null, so buildFuture takes the tag from value.
     */
    public FutureChain(dt0 dispatcher, Object value, ba.d_2 futureHandle, List listeners, ba.d_2 futureSource) {
        this(dispatcher, value, null, futureHandle, listeners, futureSource);
    }

    public FutureChain(dt0 dispatcher, Object value, String tag, ba.d_2 futureHandle, List listeners, ba.d_2 futureSource) {
        this.dispatcher = dispatcher;
        this.value = value;
        this.tag = tag;
        this.futureHandle = futureHandle;
        this.listeners = listeners;
        this.futureSource = futureSource;
    }

    public final FutureChain withFallback(final ba.d_2 secondFuture) {
        // Runs on fo.f, unlike transform and recover, which use dispatcher.a.
        return transformAsync(new h70(secondFuture, 3), fo.f);
    }

    public final FutureChain transformAsync(final com.google.android.gms.internal.ads.kj kj, final Executor executor) {
        return new FutureChain(dispatcher, this.value, this.tag, this.futureHandle, this.listeners,
                com.google.android.gms.internal.ads.pj.B(this.futureSource, kj, executor));
    }
}
