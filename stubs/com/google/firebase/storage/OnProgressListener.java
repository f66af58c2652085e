// Stand-in for Cloud Storage's OnProgressListener: told how many bytes of an upload to the
// in-memory FirebaseStorage have been transferred.
package com.google.firebase.storage;

public interface OnProgressListener<ProgressT> {
    void onProgress(ProgressT snapshot);
}
