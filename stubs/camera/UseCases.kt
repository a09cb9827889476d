// CameraX stand-ins: use-case classes (compared by class) and the camera repository's state while it shuts down.
package camera

import androidx.concurrent.futures.CallbackToFutureAdapter

class PreviewUseCase

class SurfaceUseCase

class AnalysisUseCase

class CameraRegistry {
    val lock = Any()
    val cameras = LinkedHashMap<Any?, imaging.CameraHandle>()
    var deinitFuture: Any? = null
    val releasing = HashSet<Any?>()
    var deinitCompleter: CallbackToFutureAdapter.Completer<Any?>? = null
}
