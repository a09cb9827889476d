// media3 stand-ins: a track group (also media.MediaTrackGroup) with its formats, and a video format of a given size.
package sizes

class ResolutionCandidates(@JvmField val sizes: Array<ImageSizeInfo>) {
    @JvmField val length = sizes.size
}

class ImageSizeInfo(width: Int, height: Int) : shared.TrackFormat(null, width, height)
