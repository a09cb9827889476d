// WorkManager stand-in: the worker that starts a delegate worker while its work spec's constraints hold.
package androidx.work.impl.workers

import android.content.Context
import androidx.concurrent.futures.m
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.background.DispatchRunnable

class ConstraintTrackingWorker(context: Context, params: WorkerParameters) : ListenableWorker(context, params) {
    val e = params
    val f = Any()
    var g = false
    val future = m<Any?>()
    var delegate: ListenableWorker? = null

    override fun startWork(): m<Any?> {
        b.c.execute(DispatchRunnable(this, 0))
        return future
    }
}
