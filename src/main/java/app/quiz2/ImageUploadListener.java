package app.quiz2;

import android.net.Uri;

import com.cynonex.ab_qcm.insc;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

public class ImageUploadListener implements OnSuccessListener<com.google.firebase.storage.d_2.b_2> {
    public final insc activity;
    public final md.h_2 uploader;

    public ImageUploadListener(insc activity, md.h_2 uploader) {
        this.activity = activity;
        this.uploader = uploader;
    }

    @Override
    public void onSuccess(com.google.firebase.storage.d_2.b_2 taskSnapshot) {
        // Once the upload succeeds, the uploader's follow-up request runs on md.o_2.c and
        // completes source. Its Uri then goes to MemberSaveListener.
        md.h_2 request = this.uploader;
        TaskCompletionSource<Uri> source = new TaskCompletionSource<>();
        md.o_2.c.execute(new md.d_2(request, source));
        source.getTask().addOnSuccessListener(new MemberSaveListener(this));
    }
}
