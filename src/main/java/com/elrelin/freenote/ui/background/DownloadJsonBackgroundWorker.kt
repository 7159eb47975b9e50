/*
 * Wraps BackgroundUtil.observeBackgroundDownload in an RxWorker so WorkManager can run it. The
 * Boolean it emits is ignored, so true and false both yield success.
 */
package com.elrelin.freenote.ui.background

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import io.reactivex.rxjava3.core.Single
import ui.background.BackgroundUtil
import io.reactivex.rxjava3.functions.Function

/**
 * Runs the background download and reports success, or failure on any error.
 */
class DownloadJsonBackgroundWorker(
    val context: Context,
    params: WorkerParameters
) : RxWorker(context, params) {

    override fun createWork(): Single<Result> =
        BackgroundUtil.observeBackgroundDownload(context).map(ResultSuccessMapper).onErrorReturn {
            mapErrorToFailure(it)
        }

    object ResultSuccessMapper : Function<Boolean, Result> {
        override fun apply(p0: Boolean): Result =
            Result.success()
    }

    companion object {
        private fun mapErrorToFailure(it: Throwable): Result =
            Result.failure()

    }
}
