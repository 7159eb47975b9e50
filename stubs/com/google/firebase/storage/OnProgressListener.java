// Stand-in for Firebase Cloud Storage's progress listener (a server, not served here): told on the
// main thread how far a local download has got.
package com.google.firebase.storage;

import androidx.annotation.NonNull;

public interface OnProgressListener<ProgressT> {
    void onProgress(@NonNull ProgressT snapshot);
}
