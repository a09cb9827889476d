// CameraX stand-in: holds the camera2 capture callback that capture events are forwarded to.
package capture

import android.hardware.camera2.CameraCaptureSession

class CaptureCallbackHolder(@JvmField val callback: CameraCaptureSession.CaptureCallback)
