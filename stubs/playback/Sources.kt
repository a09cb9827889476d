// media3 stand-ins: a media source's event listener with a load's info and a period id (only passed along), the text
// track factory with its subtitle parser provider, and the parser of a text format it cannot read.
package playback

import media.ImageSizeInfo
import parsing.StreamParser
import subtitles.ParserProvider

class LoadInfo

class PeriodId

fun interface SourceEventListener {
    fun onLoadEvent(windowIndex: Int, periodId: PeriodId, loadInfo: LoadInfo)
}

class TextTrackFactory(@JvmField val parserProvider: ParserProvider)

class UnsupportedTextParser(val format: ImageSizeInfo) : StreamParser
