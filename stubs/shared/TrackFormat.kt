// media3 stand-in: a track's format (also media.TrackFormat): its MIME type and size (-1 when unknown).
package shared

open class TrackFormat(@JvmField val sampleMimeType: String? = null, @JvmField val width: Int = -1, @JvmField val height: Int = -1) {
    fun pixelCount() = if (width == -1 || height == -1) -1 else width * height
}
