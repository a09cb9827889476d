// Compose ui stand-in: a styling composition local (only read)
package styling

object StylingLocals {
    val local = Any()
}
