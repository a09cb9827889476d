// CameraX stand-in: picks an auto-exposure mode the camera supports (the mode asked for, else ON, else OFF).
package aemodes

import android.hardware.camera2.CameraMetadata

object AeModes {
    @JvmStatic
    fun supportedAeMode(availableModes: IntArray, mode: Int) =
        if (mode in availableModes) mode else if (CameraMetadata.CONTROL_AE_MODE_ON in availableModes) CameraMetadata.CONTROL_AE_MODE_ON else CameraMetadata.CONTROL_AE_MODE_OFF
}
