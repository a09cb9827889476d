// CameraX stand-ins: a recorder's video setup with its encoder session (a readiness future and executor, released at
// once), and its timer
package recording

import java.util.concurrent.Executor

class VideoSetup(val encoderSession: EncoderSession, val owner: Any?, val listener: Any?) {
    var cancelled = false
    var attempt = 0
}

class EncoderSession(val executor: Executor) {
    val ready = androidx.concurrent.futures.m<Any?>()
    var released = false

    fun readyFuture() = ready

    fun release() {
        released = true
    }
}

class RecordingTimer {
    var stopped = false

    fun stop() {
        stopped = true
    }
}
