// Compose ui stand-ins: a pointer change (its id and whether it is down) and pointer id equality.
package pointer

class PointerChange(@JvmField val id: Long, @JvmField val pressed: Boolean)

object PointerIds {
    @JvmStatic
    fun same(a: Long, b: Long) = a == b
}
