// media3 stand-ins: the subtitle parser factory for a set of MIME types, and a subtitle parser for one format.
package subtitles

import media.ImageSizeInfo

class ParserProvider(private val mimeTypes: Set<String>) {
    fun supports(format: ImageSizeInfo) = format.sampleMimeType in mimeTypes

    fun create(format: ImageSizeInfo) = SubtitleParser(format)
}

class SubtitleParser(val format: ImageSizeInfo)
