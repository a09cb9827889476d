// media3 stand-ins: the selection parameters under this package's name, a track's info (renderer, group, track index,
// parameters, format support), and the factory of a group's track infos.
package tracks

import com.google.common.collect.ImmutableList
import selection.CameraSettings
import sizes.ResolutionCandidates

typealias SelectionParameters = CameraSettings

open class TrackInfo(val rendererIndex: Int, val group: ResolutionCandidates, val trackIndex: Int, val parameters: CameraSettings, val formatSupport: Int)

fun interface TrackInfoFactory {
    fun createTrackInfos(rendererIndex: Int, group: ResolutionCandidates, support: IntArray): ImmutableList<TrackInfo>
}
