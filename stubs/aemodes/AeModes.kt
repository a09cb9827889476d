// CameraX stand-in: picks an auto-exposure mode the camera supports (the mode asked for, else ON = 1, else OFF = 0).
package aemodes

object AeModes {
    @JvmStatic
    fun supportedAeMode(availableModes: IntArray, mode: Int) =
        if (mode in availableModes) mode else if (1 in availableModes) 1 else 0
}
