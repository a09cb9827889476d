// CameraX stand-ins: the main-thread handler and the image metadata (EXIF) builder.
package internal

import android.os.Handler
import android.os.Looper

object MainThreadHandlers {
    @JvmStatic
    fun mainThreadHandler() = Handler(Looper.getMainLooper())
}

class MetadataBuilder {
    var orientationDegrees = 0
}
