package app.quiz;

import android.content.DialogInterface;

import com.cynonex.ab_qcm.searche.Question_Activity;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.quiz2.DateFormatUtil;
import app.quiz2.PrefsCounter;

import decoding.StringDecoder;

// Listener klike bouton soumèt repons lan
public class SubmitAnswerClickListener implements DialogInterface.OnClickListener {
    public final Question_Activity activity;

    public SubmitAnswerClickListener(Question_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Repons lan bon sèlman si tout 12 chwa yo kòrèk
        boolean isCorrect = this.activity.lastAnswerCorrect;

        SimpleDateFormat sdf;
        if (isCorrect) {
            // Si repons lan koreks
            sdf = new SimpleDateFormat(StringDecoder.decode(-7503184920156654533L), Locale.getDefault());
            // Anrejistre tantativ la kòm repons koreks pou dat jodi a
            PrefsCounter.recordAttempt(activity, DateFormatUtil.formatNow(sdf), true);

            // Make kesyon an kòm bon, sof si estati li deja 3
            if (activity.questions.get(activity.currentIndex - 1).status != 3) {
                // These values drive the grid tint in GridAdapter: 2 shows R.color.ver and 5 shows
                // R.color.RED.
                activity.questions.get(activity.currentIndex - 1).status = 2;
            }
        } else {
            // Si repons lan pa koreks
            sdf = new SimpleDateFormat(StringDecoder.decode(-7503184967401294789L), Locale.getDefault());
            // Anrejistre tantativ la kòm repons ki pa koreks pou dat jodi a
            PrefsCounter.recordAttempt(activity, DateFormatUtil.formatNow(sdf), false);

            // Make kesyon an kòm move, sof si estati li deja 3
            if (activity.questions.get(activity.currentIndex - 1).status != 3) {
                activity.questions.get(activity.currentIndex - 1).status = 5;
            }
        }

        // Runs for both outcomes, after the status has been updated.
        Question_Activity.updateChoiceVisibility(activity);
    }
}
