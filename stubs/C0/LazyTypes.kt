// Compose foundation stand-in: lazy-layout pinned items, prefetch state, measure policy (only passed along), nearest-range state, saveable-state holder (kept as given) with its composed keys, a scope's items, and the dispose results of their effects
package C0

class X_2

class a0_2

interface Q_2

class V_2(val value: IntRange)

data class p0_2(val registry: h1.f_2, val restored: Map<*, *>, val holder: h1.d_2) {
    val c = KeySet()
}

class KeySet : LinkedHashSet<Any?>() {
    fun i(key: Any?) = remove(key)
}

// The items of a lazy layout's scope: their count, and the indexes visited.
class LazyItems(private val count: Int) {
    val visited = ArrayList<Int>()

    fun a() = count

    fun c(index: Int) = visited.add(index)
}

class t0_2(val e: LazyItems?)

// Kind 0 puts the key back into the holder's composed keys; kinds 2 and 3 do nothing.
data class o0_2(private val kind: Int, private val target: Any?, private val argument: Any?) : Y0.DisposableResult {
    override fun dispose() {
        if (kind == 0) (target as p0_2).c.add(argument)
    }
}

// Kind 7 removes the layout listener.
class H_2(private val listener: V0.V1_2, kind: Int) : Y0.DisposableResult {
    override fun dispose() = listener.dispose()
}
