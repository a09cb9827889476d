// Compose animation stand-in: an easing curve.
package runtime

fun interface EasingCurve {
    fun transform(fraction: Float): Float
}
