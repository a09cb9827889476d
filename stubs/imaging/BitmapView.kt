// Image view stand-ins: a view that shows a bitmap, and a controller whose image is updated on request.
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
