// CameraX stand-in: the quirks of this device, which has none (instance is its other name).
package devicequirks

import quirks.QuirkSet

object DeviceQuirkList {
    val quirks = QuirkSet(emptyList())

    val instance get() = quirks
}
