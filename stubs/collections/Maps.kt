// Kotlin stdlib stand-in: maps of key-value pairs (mapOf)
package collections

object Maps {
    @JvmStatic
    fun <K, V> singletonMapOf(pair: Pair<K, V>) = mapOf(pair)

    @JvmStatic
    fun <K, V> mapOfAll(vararg pairs: Pair<K, V>) = mapOf(*pairs)
}
