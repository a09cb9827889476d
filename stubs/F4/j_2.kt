// Navigation stand-in: destinations and graphs with their ids, a back stack entry of a destination, the controller with its current entry, graph and lifecycle owner, and the navigate options builder
package F4

open class x_2(id: Int) {
    val b = DestinationId(id)
}

class DestinationId(val a: Int)

class z_2(id: Int, val nodes: List<x_2>, val start: x_2) : x_2(id)

class j_2(val c: x_2? = null)

class C_2(val b: ControllerCore)

class ControllerCore(private val graph: z_2) {
    val backStack = ArrayList<j_2>()
    var n: androidx.lifecycle.A_2? = null
    val r = Any()

    fun g() = backStack.lastOrNull()

    fun h() = graph
}

// d: the destination popped up to, f: inclusive, g: save state; a.g and a.h: the pop animations.
class G {
    val a = AnimBuilder()
    var d = -1
    var f = false
    var g = false
}

class AnimBuilder {
    var g = -1
    var h = -1
}
