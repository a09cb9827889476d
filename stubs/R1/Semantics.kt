// Compose ui stand-in: semantics keys and actions, and a configuration that stores them
package R1

interface y_2

class x_2(val name: String)

class a_2(val label: String?, val action: Any?)

class k_2 : y_2 {
    val values = LinkedHashMap<x_2, Any?>()

    fun f(key: x_2, value: Any?) {
        values[key] = value
    }
}

object j_2 {
    @JvmField val b = x_2("OnClick")
}

object w_2 {
    @JvmField val selected = x_2("Selected")
    @JvmField val contentDescription = x_2("ContentDescription")
    @JvmField val role = x_2("Role")
    @JvmField val traversalIndex = x_2("TraversalIndex")

    /**
     * This stub stores the description as a plain string, while Compose stores a list holding the
     * one description.
     */
    @JvmStatic fun b(description: String, receiver: y_2) = (receiver as k_2).f(contentDescription, description)

    @JvmStatic fun e(receiver: y_2, role: Int) = (receiver as k_2).f(this.role, role)

    @JvmStatic fun i(receiver: y_2, index: Float) = (receiver as k_2).f(traversalIndex, index)

    @JvmStatic fun f(receiver: y_2, selected: Boolean) = (receiver as k_2).f(this.selected, selected)
}
