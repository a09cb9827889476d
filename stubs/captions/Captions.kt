// media3 stand-ins: the caption helper, which hands an SEI message or cc_data to each track output (they keep what
// they are given, marked "sei" or "cc"), a track output, and the caption parser (keeps its subtitle parser).
package captions

import mediautil.ParsableBytes
import parsing.StreamParser

class SampleOutput {
    val samples = ArrayList<List<Any>>()
}

object CaptionUtil {
    @JvmStatic
    fun consume(timeUs: Long, buffer: ParsableBytes, outputs: Array<SampleOutput>) = outputs.forEach { it.samples += listOf("sei", timeUs, buffer) }

    @JvmStatic
    fun consumeCcData(timeUs: Long, buffer: ParsableBytes, outputs: Array<SampleOutput>) = outputs.forEach { it.samples += listOf("cc", timeUs, buffer) }
}

class CaptionParser(val parser: Any?, format: Any?) : StreamParser
