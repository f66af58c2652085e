package app.quiz2;

import com.cynonex.ab_qcm.insc;

import decoding.StringDecoder;

import java.text.DecimalFormat;

public class UploadProgressListener implements md.f_2 {
    public final insc activity;

    public UploadProgressListener(insc activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object snapshot) {
        com.google.firebase.storage.d_2.b_2 progressSnapshot = (com.google.firebase.storage.d_2.b_2) snapshot;
        // Percent is the snapshot's b over n. For example, 512 over 2048 gives 25.0.
        double progress = (100.0d * ((double) progressSnapshot.b)) / ((double) progressSnapshot.this$0.n);

        activity.uploadButton.setVisibility(0);
        activity.uploadButton.j(n2.g_2.a);
        activity.inscriptionTitle.setVisibility(0);
        // The bar is offset by 5, so it reads 5 before any progress and 105 when the upload
        // completes.
        activity.uploadButton.setProgress(5.0f + ((float) progress));

        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(-7503101967158299589L));
        builder.append(new DecimalFormat(StringDecoder.decode(-7503102087417383877L)).format(progress));
        builder.append(StringDecoder.decode(-7503102113187187653L));

        activity.inscriptionTitle.setText(builder.toString());
    }
}
