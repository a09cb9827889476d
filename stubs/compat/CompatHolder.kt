// CameraX stand-ins: a holder of one value (of() holds the dynamic range profiles of a camera), a camera device's
// compat wrapper, which keeps the session configs it creates sessions from, and its access exception.
package compat

import android.hardware.camera2.CameraCharacteristics
import captureconfig.CaptureConfigHolder
import characteristics.CharacteristicsCompat
import profiles.RangeProfiles

class CompatHolder(@JvmField val value: Any?) {
    companion object {
        @JvmStatic
        fun of(characteristics: CharacteristicsCompat) =
            CompatHolder(RangeProfiles(characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES)))
    }
}

class CompleterHolder {
    val sessions = ArrayList<CaptureConfigHolder>()

    fun attach(config: CaptureConfigHolder) {
        sessions += config
    }
}

class CaptureSessionException : Exception()
