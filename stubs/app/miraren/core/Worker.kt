// Notification core stand-in: the worker whose work (block state, trigger) MultiCallback kind 5 starts; e is the
// completer of its future.
package app.miraren.core

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.callbacks.MultiCallback
import util.Utils

class Worker(context: Context, params: WorkerParameters) : ListenableWorker(context, params) {
    @JvmField var e: CallbackToFutureAdapter.Completer<Any?>? = null

    override fun startWork() = Utils.futureOf(MultiCallback(this, 5))
}
