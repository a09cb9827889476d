// Compose ui text stand-in: an annotated string's text, and a monospace text layout (lines split at '\n') with its line metrics
package U1

class g_2(val b: String)

class M_2(text: String, private val charWidth: Float, lineHeight: Float) {
    private val lines = text.split('\n')
    val b = MultiParagraph(lines.map { it.length + 1 }, lineHeight)

    fun d(line: Int) = 0f

    fun e(line: Int) = lines[line].length * charWidth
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
