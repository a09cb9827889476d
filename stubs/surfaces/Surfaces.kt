// CameraX stand-ins: use counts of a list of surfaces (acquired all or none; a closed surface cannot be acquired and
// ends once released), and two surfaces whose futures' completers they keep.
package surfaces

import androidx.concurrent.futures.CallbackToFutureAdapter
import sessionconfig.DeferrableSurface
import sessionconfig.SurfaceClosedException

object SurfaceListUtil {
    @JvmStatic
    @Throws(SurfaceClosedException::class)
    fun acquire(surfaces: List<DeferrableSurface>) {
        surfaces.forEachIndexed { i, surface ->
            synchronized(surface.lock) {
                if (surface.closed) {
                    release(surfaces.subList(0, i))
                    throw SurfaceClosedException("Cannot begin use on a closed surface.", surface)
                }
                surface.useCount++
            }
        }
    }

    @JvmStatic
    fun release(surfaces: List<DeferrableSurface>) = surfaces.forEach {
        synchronized(it.lock) {
            it.useCount--
            it.endIfUnused()
        }
    }
}

class PendingSurface {
    var completer: CallbackToFutureAdapter.Completer<Any?>? = null
}

class SurfaceTarget {
    var closeCompleter: CallbackToFutureAdapter.Completer<Any?>? = null
}
