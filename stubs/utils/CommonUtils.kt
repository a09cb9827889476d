// Room and CameraX helpers stand-in: SQL placeholders and the main-thread check.
package utils

import android.os.Looper

object CommonUtils {
    @JvmStatic
    fun appendPlaceholders(builder: StringBuilder, count: Int) {
        for (i in 0 until count) builder.append(if (i == 0) "?" else ",?")
    }

    @JvmStatic
    fun checkMainThread() = check(Looper.getMainLooper().thread === Thread.currentThread()) { "Must run on the main thread" }
}
