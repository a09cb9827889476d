// CameraX stand-ins: a camera with its state, and the device state callback that holds it.
package cameradevice

class CameraController(var state: Int) {
    var closed = false
    var reopened = false

    fun close(abort: Boolean) {
        closed = true
    }

    fun reopen() {
        reopened = true
    }
}

class CameraStateCallback(val camera: CameraController)
