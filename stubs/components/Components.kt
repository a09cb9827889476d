// material3 stand-in: component composition locals, dimensions and defaults (only read), and a set of ten colours whose mask bits take the unspecified default
package components

object ComponentLocals {
    val local = Any()
}

object ComponentDimensions {
    val size = Any()
}

object DimensionDefault {
    val value = Any()
}

object PrimaryComponentDefault {
    val value = Any()
}

object SecondaryComponentDefault {
    val value = Any()
}

object ColorDefaults {
    const val UNSPECIFIED = 16L
    val local = Any()

    @JvmStatic
    fun create(a: Long, b: Long, c: Long, d: Long, e: Long, f: Long, g: Long, h: Long, i: Long, j: Long, mask: Int) =
        ColorSet(listOf(a, b, c, d, e, f, g, h, i, j).mapIndexed { n, color -> if (mask shr n and 1 != 0) UNSPECIFIED else color })
}

data class ColorSet(val colors: List<Long>)
