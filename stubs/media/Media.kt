// media3 stand-ins: the track format and track group under this package's names, a format handed to a subtitle
// parser, and an immutable set of flags.
package media

import android.util.SparseBooleanArray

typealias TrackFormat = shared.TrackFormat

typealias MediaTrackGroup = sizes.ResolutionCandidates

class ImageSizeInfo(sampleMimeType: String?) : shared.TrackFormat(sampleMimeType)

class KeySet(val flags: SparseBooleanArray)
