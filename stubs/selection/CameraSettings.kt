// media3 stand-ins: track selection parameters (also tracks.SelectionParameters) with the viewport (MAX_VALUE when
// unset) and whether it may rotate, the info of a video track within the viewport, and the factory of such infos.
package selection

import com.google.common.collect.ImmutableList
import sizes.ResolutionCandidates

class CameraSettings(@JvmField val targetWidth: Int, @JvmField val targetHeight: Int, @JvmField val allowRotation: Boolean)

class CaptureSizeRequest(
    rendererIndex: Int,
    group: ResolutionCandidates,
    trackIndex: Int,
    settings: CameraSettings,
    formatSupport: Int,
    val mimeType: String?,
    val groupFlag: Int,
    val selected: Boolean,
) : tracks.TrackInfo(rendererIndex, group, trackIndex, settings, formatSupport)

fun interface SurfaceSizeSelector {
    fun buildCaptureRequests(rendererIndex: Int, candidates: ResolutionCandidates, formatSupport: IntArray): ImmutableList<CaptureSizeRequest>
}
