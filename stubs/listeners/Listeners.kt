// media3/CameraX stand-ins: an event handed to each listener, a consumer of listeners, and the task that stops
// tracking a processor surface once it has ended.
package listeners

import capture.CaptureSessionImpl
import sessionconfig.DeferrableSurface

fun interface ListenerEvent {
    fun invoke(listener: Any?)
}

fun interface EventConsumer {
    fun accept(listener: Any?)
}

class SurfaceListener(private val surface: DeferrableSurface, kind: Int) : Runnable {
    override fun run() {
        CaptureSessionImpl.trackedSurfaces.remove(surface)
    }
}
