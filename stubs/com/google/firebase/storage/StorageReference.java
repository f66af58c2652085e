// Stand-in for Cloud Storage's StorageReference: a path in the in-memory FirebaseStorage bucket;
// uploads keep the bytes there and a download URL is made for them.
package com.google.firebase.storage;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.UUID;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String child = pathString.replaceAll("^/+|/+$", "").replaceAll("/+", "/");
        return new StorageReference(storage, path.isEmpty() ? child : path + "/" + child);
    }

    /** Reads the file or content Uri and keeps its bytes under this path. */
    public UploadTask putFile(Uri uri) {
        return new UploadTask(this, uri);
    }

    public Task<Uri> getDownloadUrl() {
        final TaskCompletionSource<Uri> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            String token;
            synchronized (storage) {
                token = storage.tokens.get(path);
            }
            if (token == null) {
                source.setException(new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, "Object does not exist at location."));
            } else {
                source.setResult(Uri.parse("https://firebasestorage.googleapis.com/v0/b/" + FirebaseStorage.BUCKET + "/o/"
                        + Uri.encode(path) + "?alt=media&token=" + token));
            }
        });
        return source.getTask();
    }

    void store(byte[] bytes) {
        synchronized (storage) {
            storage.objects.put(path, bytes);
            storage.tokens.put(path, UUID.randomUUID().toString());
        }
    }
}
