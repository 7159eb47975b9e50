package com.elrelin.freenote.ui.background

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import s8.r0_2
import ui.background.BackgroundUtil
import w8.o_2

/**
 * Runs the background download and reports success, or failure on any error.
 */
class DownloadJsonBackgroundWorker(
    val context: Context,
    params: WorkerParameters
) : RxWorker(context, params) {

    override fun c(): r0_2<Result> =
        BackgroundUtil.observeBackgroundDownload(context).Q0(ResultSuccessMapper).o1 {
            mapErrorToFailure(it)
        }

    object ResultSuccessMapper : o_2<Boolean, Result> {
        /**
         * The flag is ignored, so false still reports success; only an error gives failure.
         */
        override fun apply(p0: Boolean): Result =
            Result.e()
    }

    companion object {
        /**
         * The throwable is dropped, so the failure carries no error detail.
         */
        private fun mapErrorToFailure(it: Throwable): Result =
            Result.failure()

    }
}
