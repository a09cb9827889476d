// media3 stand-ins: a byte buffer being parsed (only passed along), the device's API level (sdkInt),
// and state checks.
package mediautil

import android.os.Build

class ParsableBytes(val data: ByteArray)

object DeviceInfo {
    val sdkInt = Build.VERSION.SDK_INT
}

object MediaChecks {
    @JvmStatic
    fun checkState(condition: Boolean) = check(condition)
}
