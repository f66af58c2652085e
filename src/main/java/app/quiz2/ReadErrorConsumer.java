/*
 * Picks a handler by kind. Kinds 1 and 2 log an impression-store read failure as a warning under
 * one tag, with slightly different labels. Kind 0 takes a Throwable and logs nothing.
 */
package app.quiz2;

import android.util.Log;

import com.cynonex.ab_qcm.insc;

public final class ReadErrorConsumer implements io.reactivex.functions.Consumer<Object> {
    public static final ReadErrorConsumer THROWABLE_HANDLER = new ReadErrorConsumer(0);

    public static final ReadErrorConsumer READ_ERROR_HANDLER = new ReadErrorConsumer(1);

    public static final ReadErrorConsumer IMPRESSION_HANDLER = new ReadErrorConsumer(2);

    public final int kind;

    @Override
    public final void accept(Object thr) {
        switch (kind) {
            case 0:
                Throwable error = (Throwable)thr;
                int i = insc.status;
                return;

            case 1:
                Throwable readError = (Throwable)thr;
                String readMsg = "Impressions store read fail: " + readError.getMessage();
                Log.w("FIAM.Headless", readMsg);
                return;
        }
        // Reached by kind 2 and by any unmatched value. Throwable.getMessage can return null,
        // which prints as "null".
        Throwable impressionError = (Throwable)thr;
        String impressionMsg = "Impression store read fail: " + impressionError
                .getMessage();
        Log.w("FIAM.Headless", impressionMsg);
    }

    public ReadErrorConsumer(int kind) {
        this.kind = kind;
    }
}
