// Compose foundation stand-in: the lazy list's state, scroll position, interval content and item provider (over its key-index map)
package D0

class d_2

class ScrollPosition(val h: C0.V_2)

class A_2(val c: ScrollPosition)

data class e_2(val state: A_2, val content: d_2, val keyIndexMap: A3.n_2) : A3.KeyIndexItemProvider(keyIndexMap)
