// Compose foundation stand-in: a lazy grid's measure policy (fixed child constraints over the slot sizes), its measured item provider and an item span
package B0

class m(val f: Any, private val slots: IntArray) {
    fun a(start: Int, span: Int): Long {
        val size = (start until start + span).sumOf { slots[it] }.toLong()
        return size shl 32 or size
    }
}

class l(val e: Int) {
    fun Q(index: Int, lane: Int, span: Int, spacing: Int, constraints: Long) = MeasuredItem(index, lane, span, spacing, constraints)
}

data class MeasuredItem(val index: Int, val lane: Int, val span: Int, val spacing: Int, val constraints: Long)

class b_2(val a: Long)
