/*
 * Failure callback for a task on the insc screen. It shows the exception message as a long toast
 * and puts the screen into an error state: the title is made visible, recolored and reworded, and
 * the loading button ends its animation with the faux drawable.
 */
package app.quiz2;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import com.cynonex.ab_qcm.R;
import com.cynonex.ab_qcm.insc;
import com.google.android.gms.tasks.OnFailureListener;

import decoding.StringDecoder;

public class ErrorToastFailureListener implements OnFailureListener {
    public final insc activity;

    public ErrorToastFailureListener(insc activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception exception) {
        Toast.makeText(activity, exception.getMessage(), Toast.LENGTH_LONG).show();
        activity.inscriptionTitle.setVisibility(View.VISIBLE);
        // Color.parseColor throws IllegalArgumentException on a string that is not a color, so the
        // decoded constants here must stay valid color strings.
        activity.inscriptionTitle.setTextColor(Color.parseColor(StringDecoder.decode(-7503102121777122245L)));
        activity.uploadButton.doneLoadingAnimation(
                Color.parseColor(StringDecoder.decode(-7503102156136860613L)),
                BitmapFactory.decodeResource(activity.getResources(), R.drawable.faux)
        );
        activity.inscriptionTitle.setText(StringDecoder.decode(-7503102190496598981L));
    }
}
