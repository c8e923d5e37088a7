/*
 * Runs as a WorkManager job that logs only when the build enables logging and then returns
 * success, so WorkManager does not retry it.
 */
package com.symetia.myworkplace.services

import android.content.Context
import android.util.Log

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.symetia.myworkplace.BuildConfig

class MyWorker(appContext: Context, workerParams: WorkerParameters)
    : Worker(appContext, workerParams) {

    override fun doWork(): Result {
        if(BuildConfig.ENABLE_LOGGING) {
            Log.d(TAG, "Performing long running task in scheduled job")
        }
        // TODO(developer): add long running task here.
        return Result.success()
    }

    companion object {
        /**
         * A plain val, not const like the service's tag.
         */
        private val TAG = "MyWorker"
    }
}
