// Image view stand-ins: a view that shows a bitmap, a controller whose image is updated on request, a camera whose
// release future its owner completes, and the listener of a closed frame.
package imaging

import android.content.Context
import android.graphics.Bitmap
import android.view.View

class BitmapView(context: Context) : View(context) {
    var bitmap: Bitmap? = null

    companion object {
        @JvmStatic
        fun setBitmap(view: BitmapView, bitmap: Bitmap) {
            view.bitmap = bitmap
            view.invalidate()
        }
    }
}

class ImageController {
    var updates = 0

    fun update() {
        updates++
    }
}

class CameraHandle {
    val releaseFuture = androidx.concurrent.futures.m<Any?>()

    fun release(): com.google.common.util.concurrent.ListenableFuture<*> = releaseFuture
}

typealias ImageFrame = cameracore.ImageFrame

fun interface FrameListener {
    fun onFrame(frame: ImageFrame)
}
