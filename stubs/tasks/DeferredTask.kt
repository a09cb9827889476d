// CameraX stand-in: merged deferred camera tasks; kind 19 ends a camera's release in the repository (the last one
// finishes the deinit), kind 5 finishes the core's shutdown, kind 23 starts a fetch on the main thread.
package tasks

import androidx.concurrent.futures.j_2
import camera.CameraRegistry
import cameracore.CameraCore
import fetching.FetchRequest

class DeferredTask(private val kind: Int, private val a: Any?, private val b: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            19 -> {
                val registry = a as CameraRegistry
                synchronized(registry.lock) {
                    registry.releasing.remove(b)
                    if (registry.releasing.isEmpty()) {
                        registry.deinitCompleter?.set(null)
                        registry.deinitCompleter = null
                        registry.deinitFuture = null
                    }
                }
            }
            5 -> {
                (a as CameraCore).shutdown = true
                (b as j_2<Any?>).b(null)
            }
            else -> (a as FetchRequest).completer = b as j_2<Any?>
        }
    }
}
