// Stand-in for the minifier's enum helpers: an enum kept as an int, its ordinal plus one (0 is null).
package enums

object EnumInts {
    @JvmStatic
    fun same(a: Int, b: Int) = a == b

    @JvmStatic
    fun ordinal(value: Int) = value - 1
}
