// CameraX stand-in: the quirks of this device, which has none.
package devicequirks

import quirks.QuirkSet

object DeviceQuirkList {
    val quirks = QuirkSet(emptyList())
}
