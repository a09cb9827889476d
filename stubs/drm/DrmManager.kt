// media3 DRM stand-in: the session manager (a DRM provider), which hands out sessions while it is prepared and keeps
// the scheme, provider, license callback and multi-session flag it was built with.
package drm

import android.os.Looper
import drmsupport.DrmProviderAdapter
import holders.CompositeHolder
import java.util.UUID
import support.ErrorPolicy

class DrmManager() : DrmProvider {
    val references = HashSet<SessionReference>()
    var prepareCount = 0
    var playbackLooper: Looper? = null
    var uuid: UUID? = null
    var provider: DrmProviderAdapter? = null
    var callback: CompositeHolder? = null
    var multiSession = false

    constructor(
        uuid: UUID,
        provider: DrmProviderAdapter,
        callback: CompositeHolder,
        keyRequestParameters: HashMap<Any?, Any?>,
        multiSession: Boolean,
        useDrmSessionsForClearContentTrackTypes: IntArray,
        playClearSamplesWithoutKeys: Boolean,
        errorPolicy: ErrorPolicy,
    ) : this() {
        this.uuid = uuid
        this.provider = provider
        this.callback = callback
        this.multiSession = multiSession
    }

    fun acquireSession(looper: Looper, eventDispatcher: Any?, format: shared.TrackFormat?, retry: Boolean) = DrmSession()
}
