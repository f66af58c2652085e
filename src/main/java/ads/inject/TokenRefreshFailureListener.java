/*
 * Handles a failed task in one of two ways, chosen by the constructor used. The reporting-task
 * form restores the thread's interrupt flag on InterruptedException and hands the exception to the
 * task's reporter. The refresh-holder form reacts only to RetryableException, stepping the
 * refresher's delay and posting its refresh runnable again after that delay. The mode field and
 * untyped target are fixed at construction and read together in onFailure.
 */
package ads.inject;

import auth.TokenRefresher;
import com.google.android.gms.tasks.OnFailureListener;
import errors.RetryableException;
import logging.LogWriter;

import java.util.Objects;

public final class TokenRefreshFailureListener implements OnFailureListener {
    public final Object target;
    public final int mode;

    public TokenRefreshFailureListener(RefreshHolder holder) {
        // Mode 1 selects the token-refresh branch, which the switch reaches through its default
        // case.
        mode = 1;
        target = holder;
    }

    public TokenRefreshFailureListener(ReportingTask task) {
        // Mode 0 selects the reporting branch.
        mode = 0;
        target = task;
    }

    @Override
    public final void onFailure(Exception exc) {
        switch (mode){
            case 0:
                ReportingTask reportingTask = (ReportingTask) target;
                Objects.requireNonNull(reportingTask);
                // The interrupt flag is cleared when InterruptedException is thrown, so it is set
                // again before reporting; other exception types go straight to report.
                if (exc instanceof InterruptedException) {
                    Thread.currentThread().interrupt();
                }
                reportingTask.reporter.report(2025, -1L, exc);
                return;
            default:
                // Any other exception type is ignored on this path, with no delay change and no
                // reschedule.
                if (exc instanceof RetryableException) {
                    LogWriter logger = TokenRefresher.logger;
                    logger.debug("Failure to refresh token; scheduling refresh after failure");
                    TokenRefresher refresher = (TokenRefresher) ((RefreshHolder) target).refresher;
                    // The delay is read as an int and matched against fixed steps: 30 becomes 60
                    // and 480 becomes 960. Any value off those steps, such as 0 or 45, falls back
                    // to 30.
                    int currentDelay = (int) refresher.refreshDelaySeconds;
                    long nextDelay = 30;
                    // The delay doubles up to 960 seconds and then stays there.
                    if (currentDelay == 30 || currentDelay == 60 || currentDelay == 120 || currentDelay == 240
                            || currentDelay == 480) {
                        nextDelay = 2 * refresher.refreshDelaySeconds;
                    } else if (currentDelay == 960) {
                        nextDelay = 960;
                    }
                    refresher.refreshDelaySeconds = nextDelay;
                    // With nextDelay 60, the next refresh is stamped 60000 ms after now, and
                    // postDelayed below waits the same 60000 ms because refreshDelaySeconds was
                    // just updated.
                    refresher.nextRefreshAtMillis = (nextDelay * 1000) + System.currentTimeMillis();
                    logger.debug("Scheduling refresh for " + refresher.nextRefreshAtMillis);
                    refresher.handler.postDelayed(refresher.refreshRunnable, refresher.refreshDelaySeconds * 1000);
                }
                return;
        }
    }
}
