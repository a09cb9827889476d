// Guava stand-ins: an immutable list (also lists.ArrayFrozenList) and its builder (ResultFutures, also
// lists.FrozenList).
package results

class ResultFuture(items: List<Any?>) : List<Any?> by items

class ResultFutureBuilder {
    private val items = ArrayList<Any?>()

    fun add(item: Any?) = apply { items += item }

    fun build() = ResultFuture(ArrayList(items))
}

object ResultFutures {
    @JvmStatic
    fun builder() = ResultFutureBuilder()
}
