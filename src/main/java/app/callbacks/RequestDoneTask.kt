package app.callbacks

import android.util.Log

/**
 * Runs when a monitored request is done: the monitor (the holder's list) stops tracking its future.
 */
class RequestDoneTask(
    @JvmField val holder: VariantHolder,
    @JvmField val listener: CaptureRequestListener,
    @JvmField val future: Any?,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        Log.d("RequestMonitor", "RequestListener $listener done $holder")
        (holder.payload as MutableList<*>).remove(future)
    }
}
