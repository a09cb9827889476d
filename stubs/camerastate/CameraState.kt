// CameraX stand-ins: observable state (its live data, observers and values), callbacks, a future's result and a
// deferrable surface.
package camerastate

import android.util.Log
import androidx.lifecycle.M_2
import app.background.ActionRunnable
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

fun interface EventSink {
    fun accept(event: Any?)
}

fun interface DataObserver {
    fun onNewData(value: Any?)
}

class LiveObserver(private val executor: Executor, val observer: DataObserver) : M_2 {
    val active = AtomicBoolean(true)

    override fun onChanged(value: Any?) = executor.execute(ActionRunnable(24, this, value))
}

class ObservedValue(val value: Any?)

class PendingRequest

interface ResultCallback {
    fun onSuccess(value: Any?)

    fun onError(e: Exception)
}

class ResolvedFuture(val result: Lazy<*>)

open class DeferredSurface(@JvmField val terminationFuture: ListenableFuture<*>) {
    val lock = Any()
    var closed = false
    var useCount = 0

    fun printDebugCounts(total: Int, used: Int, prefix: String) {
        Log.d("DeferrableSurface", "$prefix: $total surfaces, $used in use ($this)")
    }

    companion object {
        val totalCount = AtomicInteger()
        val usedCount = AtomicInteger()
    }
}
