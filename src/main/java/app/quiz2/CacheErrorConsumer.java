/*
 * Routes RxJava consumer callbacks by a kind fixed at construction. The shared instances log cache
 * read, cache write or service fetch failures as warnings under one tag, each with its own label.
 * Kind 0 expects a Date instead of a Throwable.
 */
package app.quiz2;

import android.util.Log;

import com.cynonex.ab_qcm.Q_check;

import java.util.Date;

public final class CacheErrorConsumer implements io.reactivex.functions.Consumer<Object> {

    public static final CacheErrorConsumer DATE_HANDLER = new CacheErrorConsumer(0);

    public static final CacheErrorConsumer CACHE_READ_HANDLER = new CacheErrorConsumer(1);

    public static final CacheErrorConsumer CACHE_WRITE_HANDLER = new CacheErrorConsumer(2);

    public static final CacheErrorConsumer FETCH_HANDLER = new CacheErrorConsumer(3);

    /**
     * Set once in the constructor. Kinds 1 and 2 pick the cache branches. Kind 3, and any value
     * the switch does not match, fall through to the fetch-error log.
     */
    public final int kind;

    @Override
    public final void accept(Object thr) {
        // Each case casts its argument, so a value of the wrong type throws ClassCastException.
        switch (kind) {
            case 0:
                Date date = (Date)thr;
                String str = Q_check.formattedTime;
                return;

            case 1:
                Throwable cacheReadError = (Throwable)thr;
                String cacheReadMsg = "Cache read error: " + cacheReadError
                        .getMessage();
                Log.w("FIAM.Headless", cacheReadMsg);
                return;

            case 2:
                Throwable cacheWriteError = (Throwable)thr;
                String cacheWriteMsg = "Cache write error: " + cacheWriteError
                        .getMessage();
                Log.w("FIAM.Headless", cacheWriteMsg);
                return;
        }
        Throwable fetchError = (Throwable)thr;
        String fetchMsg = "Service fetch error: " + fetchError
                .getMessage();
        Log.w("FIAM.Headless", fetchMsg);
    }

    public CacheErrorConsumer(int kind) {
        this.kind = kind;
    }
}
