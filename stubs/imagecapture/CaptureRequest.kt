// CameraX stand-ins: a take-picture request with its callback, the tracker of its progress, the queue of pending
// requests, and the task that hands a captured image or bitmap to the request's callback.
package imagecapture

import androidx.concurrent.futures.j_2
import coroutines.ResumableContinuation
import java.util.concurrent.Executor

class CaptureCallback(val continuation: Any?, val outputFile: Any?, val options: Any?)

class CaptureRequest(val callback: CaptureCallback, val executor: Executor)

class CaptureTracker(val request: CaptureRequest) {
    var aborted = false
    var complete = false
    val captureCompletion = j_2<Any?>()

    fun markComplete() {
        complete = true
    }

    fun abort() {
        aborted = true
    }
}

class CaptureRequestHandle(val tracker: CaptureTracker)

class CaptureProgress

class CaptureQueue {
    val pendingRequests = ArrayList<CaptureProgress>()
}

class CaptureRunnable(val request: CaptureRequest, val value: Any?, val kind: Int) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        val continuation = request.callback.continuation as ResumableContinuation<Any?>
        if (continuation.canResume()) continuation.resumeWith(Result.success(value))
    }
}
