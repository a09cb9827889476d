// media3 stand-in: the device's API level.
package platform

import android.os.Build

object DeviceInfo {
    val apiLevel = Build.VERSION.SDK_INT
}
