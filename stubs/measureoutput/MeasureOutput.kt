// Yoga stand-in: packs a measured width (high 32 bits) and height (low 32 bits) into a long.
package measureoutput

object MeasureOutput {
    @JvmStatic
    fun make(width: Float, height: Float) =
        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
}
