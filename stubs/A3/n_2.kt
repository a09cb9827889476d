// Compose foundation stand-in: a lazy layout's key-index map over the items of its nearest range, and the lazy
// layouts' item providers over it (an item's key is its index in the range; an item is recorded on the composer)
package A3

import app.compose.lambda.LazyItemProvider

data class n_2(val range: IntRange, val content: Any)

abstract class KeyIndexItemProvider(keyIndexMap: n_2) : LazyItemProvider {
    private val range = keyIndexMap.range

    override fun getItemCount() = maxOf(range.last - range.first + 1, 0)

    override fun getKey(index: Int): Any? = if (index in range) index else null

    override fun getIndex(key: Any?) = if (key is Int && key in range) key else -1

    override fun RenderItem(index: Int, key: Any?, composer: Y0.n_2, changed: Int) {
        Y0.s_2.record(composer, javaClass.simpleName + ".RenderItem", index, key, changed)
    }
}
