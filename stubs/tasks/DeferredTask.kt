// CameraX stand-in: merged deferred camera tasks; kind 19 ends a camera's release in the repository (the last one
// finishes the deinit), kind 5 finishes the core's shutdown, kind 23 starts a fetch on the main thread.
package tasks

import androidx.concurrent.futures.j_2
import camera.CameraRegistry
import cameracore.CameraCore
import fetching.FetchRequest

class DeferredTask(private val kind: Int, private val target: Any?, private val argument: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            19 -> {
                val registry = target as CameraRegistry
                synchronized(registry.lock) {
                    registry.releasing.remove(argument)
                    if (registry.releasing.isEmpty()) {
                        registry.deinitCompleter?.set(null)
                        registry.deinitCompleter = null
                        registry.deinitFuture = null
                    }
                }
            }
            5 -> {
                (target as CameraCore).shutdown = true
                (argument as j_2<Any?>).b(null)
            }
            else -> (target as FetchRequest).completer = argument as j_2<Any?>
        }
    }
}
