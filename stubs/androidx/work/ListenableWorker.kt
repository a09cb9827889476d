// WorkManager stand-in: a worker (started with startWork) and the parameters it runs with.
package androidx.work

import android.content.Context
import com.google.common.util.concurrent.ListenableFuture
import java.util.UUID
import java.util.concurrent.Executor
import work.WorkData

abstract class ListenableWorker(@JvmField val a: Context, @JvmField val b: WorkerParameters) {
    abstract fun startWork(): ListenableFuture<*>
}

class WorkerParameters(@JvmField val a: UUID, @JvmField val b: WorkData, @JvmField val c: Executor)
