// Compose ui stand-in: shapes and their outlines, a path of rectangles, a graphics layer's settings, solid colour brush, colour, and outline drawing
package r1

interface O_2 {
    fun createOutline_Pq9zytI(size: Long, layoutDirection: Int, density: g2.c_2): F_2
}

class F_2(val path: h_2)

class h_2(val rects: List<FloatArray>) {
    fun k(offset: Long) {
        val x = Float.fromBits((offset shr 32).toInt())
        val y = Float.fromBits(offset.toInt())
        for (r in rects) {
            r[0] += x
            r[1] += y
            r[2] += x
            r[3] += y
        }
    }
}

class L_2(@JvmField var r: Long) {
    var shape: O_2? = null
    var clip = false
    var scaleX = 1f
    var scaleY = 1f
    var transformOrigin = 0L

    fun k(shape: O_2) {
        this.shape = shape
    }

    fun d(clip: Boolean) {
        this.clip = clip
    }

    fun h(scale: Float) {
        scaleX = scale
    }

    fun i(scale: Float) {
        scaleY = scale
    }

    fun m(origin: Long) {
        transformOrigin = origin
    }
}

class Q_2(@JvmField val a: Long)

class q_2(@JvmField val a: Long) {
    companion object {
        @JvmField val b = 0xFF000000L shl 32
    }
}

object K_2 {
    @JvmStatic
    fun h(x: Float, y: Float) = x.toRawBits().toLong() shl 32 or (y.toRawBits().toLong() and 0xffffffffL)

    @JvmStatic
    fun p(scope: t1.e_2, outline: F_2, color: Long) {
        // Only appends the outline and colour to the scope's ops list; nothing is drawn, unlike
        // Compose's drawOutline.
        scope.ops += listOf("outline", outline, color)
    }
}
