// Compose runtime stand-in: a derived state, an element observer and a recompose scope whose owner records its invalidations (nothing recomposes)
package Y0

class F_2(private val calculation: () -> Any?) {
    val value get() = calculation()
}

class y_2 {
    val observed = ArrayList<Any?>()

    fun z(element: Any?) {
        observed.add(element)
    }
}

class RecomposeScope(val a: ScopeOwner?)

class ScopeOwner {
    val invalidated = ArrayList<RecomposeScope>()

    fun r(scope: RecomposeScope, instance: Any?) {
        invalidated.add(scope)
    }
}
