// Compose foundation stand-in: the lazy staggered grid's state, scroll position, interval content and item provider (kept as given)
package E0

class r_2

class ScrollPosition(val f: C0.V_2)

class G(val d: ScrollPosition)

data class s_2(val state: G, val content: r_2, val keyIndexMap: A3.n_2)
