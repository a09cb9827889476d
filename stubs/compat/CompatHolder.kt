// CameraX stand-in: a holder of one value; of() holds the dynamic range profiles of a camera.
package compat

import android.hardware.camera2.CameraCharacteristics
import characteristics.CharacteristicsCompat
import profiles.RangeProfiles

class CompatHolder(@JvmField val value: Any?) {
    companion object {
        @JvmStatic
        fun of(characteristics: CharacteristicsCompat) =
            CompatHolder(RangeProfiles(characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES)))
    }
}
