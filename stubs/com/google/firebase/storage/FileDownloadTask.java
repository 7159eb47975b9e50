// Stand-in for Firebase Cloud Storage's file download (a server, not served here): copies an object
// of the local bucket into a file, reporting progress; a cancelled or failed download leaves no
// file behind.
package com.google.firebase.storage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FileDownloadTask extends StorageTask<FileDownloadTask.TaskSnapshot> {

    private static final int CHUNK_SIZE = 8192;

    private final FirebaseStorage storage;
    private final String path;
    private final File destinationFile;

    FileDownloadTask(FirebaseStorage storage, String path, File destinationFile) {
        this.storage = storage;
        this.path = path;
        this.destinationFile = destinationFile;
    }

    /** Runs on a storage thread. */
    void run() {
        try {
            byte[] bytes = storage.read(path);
            long transferred = 0;
            try (OutputStream out = new FileOutputStream(destinationFile)) {
                while (transferred < bytes.length) {
                    if (isCancelRequested()) {
                        break;
                    }
                    int length = (int) Math.min(CHUNK_SIZE, bytes.length - transferred);
                    out.write(bytes, (int) transferred, length);
                    transferred += length;
                    reportProgress(new TaskSnapshot(transferred, bytes.length));
                }
            }
            if (finishWork()) {
                reportSuccess(new TaskSnapshot(transferred, bytes.length));
            } else {
                destinationFile.delete();
                reportCanceled();
            }
        } catch (IOException e) {
            destinationFile.delete();
            if (finishWork()) {
                reportFailure(e);
            } else {
                reportCanceled();
            }
        }
    }

    /** How much of the object has been written to the file. */
    public static class TaskSnapshot {

        private final long bytesTransferred;
        private final long totalByteCount;

        TaskSnapshot(long bytesTransferred, long totalByteCount) {
            this.bytesTransferred = bytesTransferred;
            this.totalByteCount = totalByteCount;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }
    }
}
