// okio stand-in: a buffered source under its minified names, handing on to okio
package Ud

import okio.buffer

class BufferedSource(private val source: okio.BufferedSource) : okio.Source by source {
    fun t(offset: Long, bytes: okio.ByteString) = source.rangeEquals(offset, bytes)

    fun readByteArray(): ByteArray = source.readByteArray()
}

object b_2 {
    @JvmStatic
    fun c(source: okio.Source) = BufferedSource(source.buffer())
}
