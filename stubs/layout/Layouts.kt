// Compose foundation stand-in: a layout composition local (only read) and a layout default, a single INSTANCE
package layout

object LayoutLocals {
    val local = Any()
}

class LayoutDefault private constructor() {
    companion object {
        @JvmField val INSTANCE = LayoutDefault()
    }
}
