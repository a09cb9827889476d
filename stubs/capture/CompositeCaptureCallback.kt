// CameraX stand-in: a capture callback that hands each capture event to every callback of its list.
package capture

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult

/**
 * Only these three events reach the listed callbacks. Any other capture event, such as
 * onCaptureStarted, gets the platform's empty default instead of being forwarded as CameraX's
 * combined callback does.
 */
class CompositeCaptureCallback(private val callbacks: List<CameraCaptureSession.CaptureCallback>) : CameraCaptureSession.CaptureCallback() {
    override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult) =
        callbacks.forEach { it.onCaptureCompleted(session, request, result) }

    override fun onCaptureFailed(session: CameraCaptureSession, request: CaptureRequest, failure: CaptureFailure) =
        callbacks.forEach { it.onCaptureFailed(session, request, failure) }

    override fun onCaptureSequenceAborted(session: CameraCaptureSession, sequenceId: Int) =
        callbacks.forEach { it.onCaptureSequenceAborted(session, sequenceId) }
}
