package app.quiz2;

import com.cynonex.ab_qcm.insc;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

public class ImageUploadListener implements OnSuccessListener<UploadTask.TaskSnapshot> {
    public final insc activity;
    public final StorageReference uploader;

    public ImageUploadListener(insc activity, StorageReference uploader) {
        this.activity = activity;
        this.uploader = uploader;
    }

    @Override
    public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
        // Once the upload succeeds, the uploaded file's download URL is fetched; the Uri then goes
        // to MemberSaveListener.
        this.uploader.getDownloadUrl().addOnSuccessListener(new MemberSaveListener(this));
    }
}
