// Stand-in for Firebase Cloud Storage's task (a server, not served here): a transfer from the local
// bucket that reports progress, success, failure or cancellation to listeners on the main thread.
// A listener added after the task has finished is still told how it finished.
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.List;

public abstract class StorageTask<ResultT> {

    private enum State { RUNNING, SUCCEEDED, FAILED, CANCELED }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnSuccessListener<? super ResultT>> successListeners = new ArrayList<>();
    private final List<OnProgressListener<? super ResultT>> progressListeners = new ArrayList<>();
    private final List<OnCanceledListener> canceledListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();

    // Guarded by this. The state changes only on the main thread, where listeners are called.
    private State state = State.RUNNING;
    private ResultT result;
    private Exception exception;
    private boolean cancelRequested;
    private boolean workDone;

    @NonNull
    public StorageTask<ResultT> addOnSuccessListener(@NonNull OnSuccessListener<? super ResultT> listener) {
        synchronized (this) {
            if (state == State.RUNNING) {
                successListeners.add(listener);
            } else if (state == State.SUCCEEDED) {
                ResultT finished = result;
                mainHandler.post(() -> listener.onSuccess(finished));
            }
        }
        return this;
    }

    @NonNull
    public StorageTask<ResultT> addOnProgressListener(@NonNull OnProgressListener<? super ResultT> listener) {
        synchronized (this) {
            if (state == State.RUNNING) {
                progressListeners.add(listener);
            }
        }
        return this;
    }

    @NonNull
    public StorageTask<ResultT> addOnCanceledListener(@NonNull OnCanceledListener listener) {
        synchronized (this) {
            if (state == State.RUNNING) {
                canceledListeners.add(listener);
            } else if (state == State.CANCELED) {
                mainHandler.post(listener::onCanceled);
            }
        }
        return this;
    }

    @NonNull
    public StorageTask<ResultT> addOnFailureListener(@NonNull OnFailureListener listener) {
        synchronized (this) {
            if (state == State.RUNNING) {
                failureListeners.add(listener);
            } else if (state == State.FAILED) {
                Exception failed = exception;
                mainHandler.post(() -> listener.onFailure(failed));
            }
        }
        return this;
    }

    /** True when the transfer was still running and will stop; its end is then reported as cancelled. */
    public synchronized boolean cancel() {
        if (state != State.RUNNING || workDone || cancelRequested) {
            return false;
        }
        cancelRequested = true;
        return true;
    }

    // For the transfer, called from its own thread.

    protected final synchronized boolean isCancelRequested() {
        return cancelRequested;
    }

    /** Ends the work: false when a cancel came first, and the work must then be undone. */
    protected final synchronized boolean finishWork() {
        if (cancelRequested) {
            return false;
        }
        workDone = true;
        return true;
    }

    protected final void reportProgress(ResultT snapshot) {
        mainHandler.post(() -> {
            List<OnProgressListener<? super ResultT>> listeners;
            synchronized (this) {
                if (state != State.RUNNING) {
                    return;
                }
                listeners = new ArrayList<>(progressListeners);
            }
            for (OnProgressListener<? super ResultT> listener : listeners) {
                listener.onProgress(snapshot);
            }
        });
    }

    protected final void reportSuccess(ResultT snapshot) {
        mainHandler.post(() -> {
            List<OnSuccessListener<? super ResultT>> listeners;
            synchronized (this) {
                state = State.SUCCEEDED;
                result = snapshot;
                listeners = new ArrayList<>(successListeners);
                clearListeners();
            }
            for (OnSuccessListener<? super ResultT> listener : listeners) {
                listener.onSuccess(snapshot);
            }
        });
    }

    protected final void reportFailure(Exception failure) {
        mainHandler.post(() -> {
            List<OnFailureListener> listeners;
            synchronized (this) {
                state = State.FAILED;
                exception = failure;
                listeners = new ArrayList<>(failureListeners);
                clearListeners();
            }
            for (OnFailureListener listener : listeners) {
                listener.onFailure(failure);
            }
        });
    }

    protected final void reportCanceled() {
        mainHandler.post(() -> {
            List<OnCanceledListener> listeners;
            synchronized (this) {
                state = State.CANCELED;
                listeners = new ArrayList<>(canceledListeners);
                clearListeners();
            }
            for (OnCanceledListener listener : listeners) {
                listener.onCanceled();
            }
        });
    }

    private void clearListeners() {
        successListeners.clear();
        progressListeners.clear();
        canceledListeners.clear();
        failureListeners.clear();
    }
}
