// Compose foundation stand-in: the lazy grid's state, scroll position, interval content and item provider (over its key-index map)
package B0

class h_2

class ScrollPosition(val f: C0.V_2)

class z_2(val d: ScrollPosition)

data class i_2(val state: z_2, val content: h_2, val keyIndexMap: A3.n_2) : A3.KeyIndexItemProvider(keyIndexMap)
