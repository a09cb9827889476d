// Library stand-in: a function of a point in the plane.
package planes

interface PlaneFunction {
    fun evaluate(x: Float, y: Float): Float
}
