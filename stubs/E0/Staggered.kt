// Compose foundation stand-in: the lazy staggered grid's state, scroll position, interval content and item provider (over its key-index map), and the placement of its items
package E0

class r_2

class ScrollPosition(val f: C0.V_2)

class G(val d: ScrollPosition)

data class s_2(val state: G, val content: r_2, val keyIndexMap: A3.n_2) : A3.KeyIndexItemProvider(keyIndexMap)

// Kind 0 places each (placeable, packed offset) pair of items.
class t_2(kind: Int, private val items: ArrayList<*>) : (H1.d0_2) -> Unit {
    override fun invoke(scope: H1.d0_2) {
        for (item in items) {
            val pair = item as Pair<*, *>
            H1.d0_2.k(scope, pair.first as H1.e0_2, (pair.second as g2.j_2).a)
        }
    }
}
