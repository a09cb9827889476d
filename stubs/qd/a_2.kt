// Compose ui stand-in: rounding of a packed float offset to a packed int offset
package qd

import kotlin.math.roundToInt

object a_2 {
    @JvmStatic
    fun z(offset: Long): Long {
        val x = Float.fromBits((offset shr 32).toInt()).roundToInt()
        val y = Float.fromBits(offset.toInt()).roundToInt()
        return (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)
    }
}
