// CameraX stand-in: camera characteristics, read by key.
package characteristics

import android.hardware.camera2.CameraCharacteristics

class CharacteristicsCompat(private val characteristics: CameraCharacteristics) {
    fun <T> get(key: CameraCharacteristics.Key<T>): T? = characteristics.get(key)
}
