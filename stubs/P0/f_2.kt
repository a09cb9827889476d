// Compose ui stand-in: a node at given layout coordinates and the offset of other coordinates from it, packed as x (high 32 bits) and y (low 32 bits) floats
package P0

class f_2(private val coordinates: H1.y_2) {
    fun a0(other: H1.y_2): Long {
        val x = Float.fromBits((other.position shr 32).toInt()) - Float.fromBits((coordinates.position shr 32).toInt())
        val y = Float.fromBits(other.position.toInt()) - Float.fromBits(coordinates.position.toInt())
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
