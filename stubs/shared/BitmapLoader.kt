// Notification core stand-in: loads an image from its URL on the display executor.
package shared

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.miraren.bridge.StyleTasks
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.net.URL

object BitmapLoader {
    @JvmStatic
    fun load(url: String): Task<Bitmap> = Tasks.call(StyleTasks.executor) { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }
}
