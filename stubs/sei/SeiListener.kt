// media3 stand-in: a consumer of SEI messages.
package sei

import mediautil.ParsableBytes

fun interface SeiListener {
    fun consume(presentationTimeUs: Long, buffer: ParsableBytes)
}
