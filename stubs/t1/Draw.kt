// Compose ui stand-in: draw scopes that record what is drawn on them (nothing is rendered); a helper takes a parameter's default where its mask bit is set
package t1

interface e_2 : g2.c_2 {
    val ops: MutableList<List<Any?>>

    companion object {
        @JvmStatic
        fun o(scope: e_2, path: r1.h_2, brush: r1.Q_2, alpha: Float, style: Any?, mask: Int) {
            scope.ops += listOf("path", path, brush.a, if (mask and 4 != 0) 1f else alpha)
        }

        @JvmStatic
        fun W(scope: e_2, color: Long, radius: Float, center: Long, blendMode: Int, mask: Int) {
            scope.ops += listOf("circle", color, radius, center, if (mask and 64 != 0) 3 else blendMode)
        }

        @JvmStatic
        fun y(scope: e_2, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, blendMode: Int, mask: Int) {
            scope.ops += listOf("line", color, start, end, strokeWidth, if (mask and 256 != 0) 3 else blendMode)
        }
    }
}

interface c_2 : e_2 {
    fun b()
}
