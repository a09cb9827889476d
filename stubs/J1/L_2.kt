// Compose ui stand-in: a layout node's draw scope over a canvas scope of a density and size; drawing the content is recorded
package J1

class L_2(val a: CanvasScope) : t1.c_2 {
    override val ops = ArrayList<List<Any?>>()

    override fun getDensity() = a.density

    override fun b() {
        ops += listOf("content")
    }
}

class CanvasScope(val density: Float, private val size: Long) {
    fun m0(dp: Float) = dp * density

    fun e() = size
}
