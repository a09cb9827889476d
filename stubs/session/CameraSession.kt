// CameraX stand-ins: the on-screen flash sequence with its scheduler and flash count, the focus controller with its
// executor and the focus actions it ran, and a capture session that closes and releases.
package session

import androidx.concurrent.futures.m
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService

class FlashSequence(@JvmField val scheduler: ScheduledExecutorService) {
    var flashes = 0
}

class FocusController(@JvmField val executor: Executor) {
    val actions = ArrayList<Any?>()
}

class SessionHandle {
    var closed = false
    val releaseFuture = m<Any?>()

    fun close() {
        closed = true
    }

    fun release(): com.google.common.util.concurrent.ListenableFuture<*> = releaseFuture.apply { set(null) }
}
