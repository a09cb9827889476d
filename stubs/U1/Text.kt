// Compose ui text stand-in: an annotated string's text and a range of it, and a monospace text layout (lines split at '\n') with its line metrics, character boxes and range paths
package U1

data class g_2(val b: String)

class e_2(val a: Any?, val b: Int, val c: Int)

class TextLayoutInput(val a: g_2)

class Rect(val a: Float, val b: Float, val right: Float, val bottom: Float)

class M_2(text: String, private val charWidth: Float, private val lineHeight: Float) {
    private val lines = text.split('\n')
    val a = TextLayoutInput(g_2(text))
    val b = MultiParagraph(lines.map { it.length + 1 }, lineHeight)

    fun d(line: Int) = 0f

    fun e(line: Int) = lines[line].length * charWidth

    // The box of the character at offset.
    fun b(offset: Int): Rect {
        val line = b.d(offset)
        val column = offset - lines.take(line).sumOf { it.length + 1 }
        return Rect(column * charWidth, line * lineHeight, (column + 1) * charWidth, (line + 1) * lineHeight)
    }

    fun h(start: Int, end: Int) = r1.h_2((start until end).map { b(it).run { floatArrayOf(a, this.b, right, bottom) } })
}

class MultiParagraph(private val lineLengths: List<Int>, private val lineHeight: Float) {
    fun d(offset: Int): Int {
        var end = 0
        for (line in lineLengths.indices) {
            end += lineLengths[line]
            if (offset < end) return line
        }
        return lineLengths.size - 1
    }

    fun f(line: Int) = line * lineHeight

    fun b(line: Int) = (line + 1) * lineHeight
}
