// Kotlin stdlib stand-in: removeAll of a mutable list by a predicate, under its minified names
package cd

object r_2 {
    @JvmStatic
    fun O(list: MutableList<Any?>, predicate: (Any?) -> Boolean) = list.removeAll(predicate)
}
