// CameraX stand-ins: a recorder's video setup with its encoder session (a readiness future and executor), and its timer
package recording

import java.util.concurrent.Executor

class VideoSetup(val encoderSession: EncoderSession, val owner: Any?, val listener: Any?) {
    var cancelled = false
    var attempt = 0
}

class EncoderSession(val executor: Executor) {
    val ready = androidx.concurrent.futures.m<Any?>()

    fun readyFuture() = ready
}

class RecordingTimer {
    var stopped = false

    fun stop() {
        stopped = true
    }
}
