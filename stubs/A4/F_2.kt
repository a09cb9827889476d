// Compose foundation stand-in: a lazy grid's span layout, its lines of item spans as given
package A4

class F_2(private val lines: List<List<Int>>) {
    fun z(line: Int) = LineConfiguration(lines.take(line).sumOf { it.size }, lines[line].map { B0.b_2(it.toLong()) })

    fun N(index: Int) = lines.flatten()[index]
}

class LineConfiguration(val b: Int, val c: List<B0.b_2>)
