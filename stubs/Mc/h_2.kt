// Kotlin stdlib stand-in: coerceIn for ints and floats under their minified names
package Mc

object h_2 {
    @JvmStatic
    fun n(value: Int, min: Int, max: Int) = value.coerceIn(min, max)

    @JvmStatic
    fun m(value: Float, min: Float, max: Float) = value.coerceIn(min, max)
}
