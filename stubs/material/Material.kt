// material3 stand-in: a shape token and the base size (only passed along)
package material

class ShapeSpec

object Sizes {
    val BASE = 0f
}
