// Compose foundation text stand-in: a text link scope with its annotators, laid-out text and link shapes, the annotators' scope, the links' measuring, and the selection handles
package I0

class q0_2(var b: U1.g_2)

class S0_2(var b: U1.g_2, val c: List<(q0_2) -> Unit>) {
    val a = Y0.l0_2<U1.M_2?>(null)

    companion object {
        // The part of range that the layout holds, or null when none of it is laid out.
        @JvmStatic
        fun c(range: U1.e_2, layout: U1.M_2): U1.e_2? {
            val end = minOf(range.c, layout.a.a.b.length)
            return if (range.b < end) U1.e_2(range.a, range.b, end) else null
        }
    }
}

// A shape whose outline is the path.
class R0_2(val path: r1.h_2) : r1.O_2 {
    override fun createOutline_Pq9zytI(size: Long, layoutDirection: Int, density: g2.c_2) = r1.F_2(path)
}

class i0_2(val a: () -> Any?)

object b0_2 {
    // The measured links (placeable and position) while links are to be measured, else null.
    @JvmStatic
    fun k(links: List<*>, shouldMeasure: () -> Any?) = if (shouldMeasure() == true) links else null
}

enum class P_2 { Cursor, SelectionStart, SelectionEnd }
