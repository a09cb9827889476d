// media3 stand-ins: a decoder's info (its MIME type and the support answers it is given), the alternative MIME type of
// a format (Dolby Vision decodes as HEVC, E-AC3-JOC as E-AC3), and a codec's score.
package codecs

import shared.TrackFormat

class CodecInfo(val mimeType: String?, private val supported: Boolean, private val fullySupported: Boolean) {
    fun supports(format: TrackFormat, checkPerformance: Boolean) = supported

    fun supportsFully(format: TrackFormat) = fullySupported
}

object CodecUtil {
    @JvmStatic
    fun alternativeMimeType(format: TrackFormat) = when (format.sampleMimeType) {
        "video/dolby-vision" -> "video/hevc"
        "audio/eac3-joc" -> "audio/eac3"
        else -> null
    }
}

fun interface ScoreProvider {
    fun getScore(codec: Any?): Int
}
