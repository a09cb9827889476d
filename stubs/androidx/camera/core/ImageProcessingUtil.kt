// CameraX stand-in: the image processing helper, whose class set-up loads no native library.
package androidx.camera.core

object ImageProcessingUtil {
    @JvmField
    val a = 0
}
