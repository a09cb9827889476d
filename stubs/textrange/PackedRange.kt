// Compose ui stand-in: a text range packed in a long (start in the high half, end in the low half), boxed.
package textrange

class PackedRange(val value: Long) {
    companion object {
        @JvmStatic
        fun pack(start: Int, end: Int) = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)

        @JvmStatic
        fun start(packed: Long) = (packed shr 32).toInt()

        @JvmStatic
        fun matches(packed: Long, range: PackedRange?) = range != null && range.value == packed

        @JvmStatic
        fun isCollapsed(packed: Long) = start(packed) == packed.toInt()
    }
}
