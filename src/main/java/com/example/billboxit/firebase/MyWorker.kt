/*
 * Defines a WorkManager Worker whose doWork only logs and returns success, so a run never fails or
 * retries; scheduleJob in the messaging service enqueues it.
 */
package com.example.billboxit.firebase

import android.content.Context
import android.util.Log

import androidx.work.Worker
import androidx.work.WorkerParameters

class MyWorker(appContext: Context, workerParams: WorkerParameters)
    : Worker(appContext, workerParams) {

    override fun doWork(): Result {
        Log.d(TAG, "Performing long running task in scheduled job")
        return Result.success()
    }
    companion object {
        private  var TAG = "MyWorker"
    }
}
