// CameraX stand-in: the notice that a surface is no longer in use (a future completed with null).
package callbacks

import androidx.concurrent.futures.m

class SurfaceProvider : m<Any?>() {
    fun complete() {
        complete(null)
    }
}
