// CameraX stand-ins: camera and capture events, the camera thread and its executor, output sinks, surfaces,
// camera tasks, the latest-image analyzer, a capture request wrapper, the core that shuts the cameras down, a reader
// that counts and keeps the frames it is handed, an image source and its listener. They keep what they are given.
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

class CameraCore(val repository: camera.CameraRegistry, val shutdownExecutor: java.util.concurrent.Executor) {
    var shutdown = false
}

class FrameReader {
    val lock = Any()
    var frameCount = 0
    val frames = ArrayList<ImageFrame>()

    fun handleFrame(frame: ImageFrame) {
        frames += frame
    }
}

class ImageSource

fun interface ReaderListener {
    fun onAvailable(source: ImageSource?)
}
