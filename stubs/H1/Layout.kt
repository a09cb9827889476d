// Compose ui stand-in: measure policy and content scale (only passed along), layout coordinates as a packed position in the root, a placement scope and a placeable that keeps where it was placed
package H1

interface S_2

interface k_2

class y_2(val position: Long)

// a: placing in the motion frame of reference.
open class d0_2 {
    @JvmField var a = false

    companion object {
        @JvmStatic
        fun k(scope: d0_2, placeable: e0_2, position: Long) {
            placeable.position = position
            placeable.inMotionFrame = scope.a
        }
    }
}

class e0_2 {
    var position: Long? = null
    var inMotionFrame = false
}
