/*
 * Progress callback for a storage upload on the insc screen. It turns transferred bytes into a
 * percentage and shows the loading button in determinate mode with that progress. It also writes
 * the formatted percentage into the title.
 */
package app.quiz2;

import com.cynonex.ab_qcm.insc;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.UploadTask;

import br.com.simplepass.loadingbutton.animatedDrawables.ProgressType;

import decoding.StringDecoder;

import java.text.DecimalFormat;

public class UploadProgressListener implements OnProgressListener<UploadTask.TaskSnapshot> {
    public final insc activity;

    public UploadProgressListener(insc activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(UploadTask.TaskSnapshot progressSnapshot) {
        // Percent is bytes transferred over total bytes. For example, 512 over 2048 gives 25.0.
        double progress = (100.0d * ((double) progressSnapshot.getBytesTransferred())) / ((double) progressSnapshot.getTotalByteCount());

        // 0 is View.VISIBLE, so both views are shown on every progress event.
        activity.uploadButton.setVisibility(0);
        activity.uploadButton.setProgressType(ProgressType.DETERMINATE);
        activity.inscriptionTitle.setVisibility(0);
        // The bar runs 5 points ahead of the percentage, so 25.0 shows as 30.0. A total byte count
        // of 0 gives NaN or infinity from the double division instead of an exception.
        activity.uploadButton.setProgress(5.0f + ((float) progress));

        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(-7503101967158299589L));
        // The percentage is formatted with a DecimalFormat built from a decoded pattern and placed
        // between a decoded prefix and suffix.
        builder.append(new DecimalFormat(StringDecoder.decode(-7503102087417383877L)).format(progress));
        builder.append(StringDecoder.decode(-7503102113187187653L));

        activity.inscriptionTitle.setText(builder.toString());
    }
}
