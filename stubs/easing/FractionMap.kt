// Animation stand-in: maps a fraction to an eased fraction.
package easing

interface FractionMap {
    fun transform(fraction: Float): Float
}
