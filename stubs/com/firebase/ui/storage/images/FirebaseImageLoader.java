// Stand-in for FirebaseUI's Glide loader for Cloud Storage (not served here): lets Glide load a
// StorageReference of the local storage replacement as an InputStream of the object's bytes.
package com.firebase.ui.storage.images;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.google.firebase.storage.StorageReference;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class FirebaseImageLoader implements ModelLoader<StorageReference, InputStream> {

    /** What MyAppGlideModule registers for StorageReference models. */
    public static class Factory implements ModelLoaderFactory<StorageReference, InputStream> {

        @NonNull
        @Override
        public ModelLoader<StorageReference, InputStream> build(@NonNull MultiModelLoaderFactory factory) {
            return new FirebaseImageLoader();
        }

        @Override
        public void teardown() {
        }
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull StorageReference reference, int width, int height,
                                               @NonNull Options options) {
        return new LoadData<>(new ObjectKey(reference), new StorageFetcher(reference));
    }

    @Override
    public boolean handles(@NonNull StorageReference reference) {
        return true;
    }

    /** Reads the whole object on a storage thread, which then hands it to Glide. */
    private static class StorageFetcher implements DataFetcher<InputStream> {

        private final StorageReference reference;

        StorageFetcher(StorageReference reference) {
            this.reference = reference;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            reference.getBytes(Long.MAX_VALUE).addOnCompleteListener(Runnable::run, task -> {
                if (task.isSuccessful()) {
                    callback.onDataReady(new ByteArrayInputStream(task.getResult()));
                } else {
                    callback.onLoadFailed(task.getException());
                }
            });
        }

        /**
         * Empty in this stub because the stream is in memory; FirebaseUI's fetcher closes its
         * download stream here.
         */
        @Override
        public void cleanup() {
        }

        /**
         * Does nothing in this stub, so a cancelled load still reads the whole object and calls
         * back; FirebaseUI's fetcher cancels its download task.
         */
        @Override
        public void cancel() {
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return DataSource.REMOTE;
        }
    }
}
