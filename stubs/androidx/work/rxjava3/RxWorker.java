// Stand-in for androidx.work:work-rxjava3 (not served by the registry): a ListenableWorker whose
// work is an RxJava 3 Single, run on the worker's background executor.
package androidx.work.rxjava3;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public abstract class RxWorker extends ListenableWorker {

    public RxWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    /** The work; its success or error ends the worker. */
    @NonNull
    public abstract Single<Result> createWork();

    /**
     * Subscribes to createWork on the background executor; the future completes with its result
     * or error, and cancelling the future (as a stopped worker is) disposes the subscription.
     */
    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        ResolvableFuture<Result> future = ResolvableFuture.create();
        Disposable subscription = createWork()
                .subscribeOn(Schedulers.from(getBackgroundExecutor()))
                .subscribe(future::set, future::setException);
        future.addListener(() -> {
            if (future.isCancelled()) {
                subscription.dispose();
            }
        }, Runnable::run);
        return future;
    }
}
