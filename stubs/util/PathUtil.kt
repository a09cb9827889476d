// Stand-in for the minifier's enum helpers: the name of a camera state type kept as an int (0 is null).
package util

object PathUtil {
    private val TYPES = arrayOf("PENDING_OPEN", "OPENING", "OPEN", "CLOSING", "CLOSED")

    @JvmStatic
    fun typeName(type: Int) = TYPES.getOrElse(type - 1) { "null" }
}
