// CameraX stand-ins: the camera initializer and its init task (which finishes the init's completer), a stream
// source, a surface lease, a transform update and its listener, and a focus action (only passed along).
package D

import android.content.Context
import androidx.concurrent.futures.j_2
import cameraconfig.StateSource
import java.util.concurrent.Executor

class CameraInitializer(@JvmField val executor: Executor)

class InitTask(initializer: CameraInitializer, context: Context, executor: Executor, kind: Int, private val completer: j_2<Any?>, startMs: Long) : Runnable {
    override fun run() {
        completer.b(null)
    }
}

class StreamSource : StateSource

class SurfaceLease {
    var detached = false

    fun detach() {
        detached = true
    }
}

class TransformInfo(@JvmField val hasCameraTransform: Boolean)

fun interface TransformListener {
    fun onTransformUpdate(info: TransformInfo)
}

class FocusAction
