// Stand-in for Firebase Cloud Storage's reference (a server, not served here): a path in the local
// bucket, which is the app's assets.
package com.google.firebase.storage;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.IOException;

public class StorageReference {

    private final FirebaseStorage storage;
    /** Segments joined by "/", without a leading or trailing slash; "" for the root. */
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    /** Extra, leading and trailing slashes in the path are dropped. */
    @NonNull
    public StorageReference child(@NonNull String pathString) {
        StringBuilder childPath = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                if (childPath.length() > 0) {
                    childPath.append('/');
                }
                childPath.append(segment);
            }
        }
        return new StorageReference(storage, childPath.toString());
    }

    /** Downloads the object into the file, which is replaced; the task has started already. */
    @NonNull
    public FileDownloadTask getFile(@NonNull File destinationFile) {
        FileDownloadTask task = new FileDownloadTask(storage, path, destinationFile);
        storage.executor.execute(task::run);
        return task;
    }

    /** The whole object, on a background thread; larger than maxDownloadSizeBytes fails. */
    @NonNull
    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        TaskCompletionSource<byte[]> source = new TaskCompletionSource<>();
        storage.executor.execute(() -> {
            try {
                byte[] bytes = storage.read(path);
                if (bytes.length > maxDownloadSizeBytes) {
                    source.setException(new IOException("Object /" + path + " is larger than "
                            + maxDownloadSizeBytes + " bytes"));
                } else {
                    source.setResult(bytes);
                }
            } catch (IOException e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    // Two references to the same path are equal, so Glide can cache images by reference.

    @Override
    public boolean equals(Object other) {
        return other instanceof StorageReference
                && ((StorageReference) other).storage == storage
                && ((StorageReference) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "/" + path;
    }
}
