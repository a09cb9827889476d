// CameraX stand-ins: an audio stream's closed flag, the controller that releases the stream once on its executor,
// the task that stops the stream (kind 3), and an audio source's failure.
package audio

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

class AudioStream {
    val closed = AtomicBoolean()
}

class StreamController(val executor: Executor) {
    val released = AtomicBoolean()
    var stopped = false
}

class AudioStreamTask(private val controller: StreamController, kind: Int) : Runnable {
    override fun run() {
        controller.stopped = true
    }
}

class AudioSourceException(message: String) : Exception(message)
