/*
 * Each of the three capture callbacks sets completer with null, so only the fact that the request
 * ended is passed on, not its result or failure. While completer is still null, the callbacks have
 * no effect.
 */
package app.callbacks

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import androidx.concurrent.futures.CallbackToFutureAdapter
import util.Utils

/**
 * Watches one capture request: its future completes once the request completes, fails or is aborted.
 */
class CaptureRequestListener(@JvmField val kind: Int) : CameraCaptureSession.CaptureCallback() {
    @JvmField var completer: CallbackToFutureAdapter.Completer<Any?>? = null
    /**
     * Built in the constructor from a MultiCallback over this listener, so it exists before any
     * capture callback can arrive.
     */
    @JvmField val future = Utils.futureOf(MultiCallback(this, 0))

    override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult) {
        completer?.set(null)
    }

    override fun onCaptureFailed(session: CameraCaptureSession, request: CaptureRequest, failure: CaptureFailure) {
        completer?.set(null)
    }

    override fun onCaptureSequenceAborted(session: CameraCaptureSession, sequenceId: Int) {
        completer?.set(null)
    }
}
