// CameraX stand-ins: camera and capture events, the camera thread and its executor, output sinks, surfaces,
// camera tasks, the latest-image analyzer and a capture request wrapper. They keep what they are given.
package cameracore

import android.os.HandlerThread
import java.util.concurrent.ExecutorService

interface CameraEvent

interface CaptureEvent

interface ImageFrame : AutoCloseable

class CaptureFailure(message: String) : Exception(message)

class CameraThreadOwner(val handlerThread: HandlerThread?, val executor: Any?)

class LockedExecutor(val service: ExecutorService) {
    val lock = Any()
}

class OutputOptions(val metadata: Any?)

class OutputPacket

fun interface OutputSink {
    fun deliver(packet: OutputPacket)
}

class ReleasableSurface {
    var released = false

    fun release() {
        released = true
    }
}

class CameraTask {
    var executions = 0

    fun execute() {
        executions++
    }
}

class LatestImageAnalyzer {
    val lock = Any()
    var pendingTask: Any? = null
    var cachedImage: Any? = null
    val analyzed = ArrayList<Any>()

    fun analyze(image: Any) {
        analyzed += image
    }
}

class RequestWrapper(val owner: Any?)
