// Compose foundation stand-in: a box's measure policy (kept as its settings; it measures nothing) and a fill spec
package layout

class FillSpec

data class BoxPolicy(val alignment: Any, val propagateMinConstraints: Boolean)

object BoxPolicies {
    fun measurePolicy(alignment: Any, propagateMinConstraints: Boolean): Any = BoxPolicy(alignment, propagateMinConstraints)
}
