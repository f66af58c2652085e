/*
 * Drives a countdown on a residanat_blanc1 screen. Every interval it writes days and clock time
 * into that screen's timeTextView, and at the end it shows startButton. Both views must exist
 * before start() is called.
 */
package timer;

import android.os.CountDownTimer;
import android.view.View;

import com.cynonex.ab_qcm.Residanat.residanat_blanc1;

import java.util.Locale;

/**
 * Counts down to the mock exam's start on the registration screen: each tick shows the time left
 * in timeTextView, and when it runs out the start button appears. A deadline already past finishes
 * at once.
 */
public class ExamCountDownTimer extends CountDownTimer {
    public final residanat_blanc1 activity;

    public ExamCountDownTimer(residanat_blanc1 activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the partial second. For example, 90061500 ms gives 90061 s: 1
        // day, 1 hour, 1 minute and 1 second, shown as 1 j 01:01:01.
        long seconds = millisUntilFinished / 1000L;
        long days = seconds / 86400L;
        long hours = (seconds % 86400L) / 3600L;
        long minutes = (seconds % 3600L) / 60L;
        long secs = seconds % 60L;
        activity.timeTextView.setText(String.format(Locale.getDefault(), "%d j %02d:%02d:%02d", days, hours, minutes, secs));
    }

    @Override
    public void onFinish() {
        activity.timeTextView.setText("00:00:00");
        activity.startButton.setVisibility(View.VISIBLE);
    }
}
