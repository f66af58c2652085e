/*
 * Picks behaviour by kind. The foreground instance logs a Boolean rate-limit flag as a debug line
 * under the same tag the other consumers use. Kind 0 expects a Throwable and kind 1 a Date.
 */
package app.quiz2;

import com.cynonex.ab_qcm.Q_check;
import com.cynonex.ab_qcm.insc;

import java.util.Date;

public final class EventConsumer implements io.reactivex.functions.Consumer<Object> {
    public static final EventConsumer ERROR_HANDLER = new EventConsumer(0);

    public static final EventConsumer DATE_HANDLER = new EventConsumer(1);

    public static final EventConsumer FOREGROUND_HANDLER = new EventConsumer(2);

    public final int kind;

    @Override
    public final void accept(Object thr) {
        switch (kind) {
            case 0:
                Throwable error = (Throwable)thr;
                String time = Q_check.formattedTime;
                return;

            case 1:
                Date date = (Date)thr;
                int i = insc.status;
                return;
        }
        // Reached by kind 2 and by any unmatched value. A null flag prints as "null".
        Boolean limited = (Boolean)thr;
        String str = "App foreground rate limited ? : ";
        android.util.Log.d("FIAM.Headless", str + limited);
    }

    public EventConsumer(int kind) {
        this.kind = kind;
    }
}
