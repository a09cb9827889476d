// material3 stand-in: resolves a shape token to the shape drawn (here the token itself)
package shapes

import material.ShapeSpec

object Shapes {
    fun resolve(spec: ShapeSpec): Any = spec
}
