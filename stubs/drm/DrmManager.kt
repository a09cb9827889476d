// media3 DRM stand-in: the session manager, which hands out sessions while it is prepared.
package drm

import android.os.Looper

class DrmManager {
    val references = HashSet<SessionReference>()
    var prepareCount = 0
    var playbackLooper: Looper? = null

    fun acquireSession(looper: Looper, eventDispatcher: Any?, format: shared.TrackFormat?, retry: Boolean) = DrmSession()
}
