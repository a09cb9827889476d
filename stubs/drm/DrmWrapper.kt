// media3 stand-ins: a DRM scheme's MediaDrm, the exception of a DRM setup (1 unsupported scheme, 2 any other error),
// and the provider of DRM sessions.
package drm

import android.media.MediaDrm
import java.util.UUID

class DrmWrapper(uuid: UUID) {
    val mediaDrm = MediaDrm(uuid)
}

class DrmException(val code: Int, cause: Throwable?) : Exception(cause)

interface DrmProvider
