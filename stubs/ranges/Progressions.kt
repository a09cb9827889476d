// Kotlin stdlib stand-in: the last element of a progression with a positive step.
package ranges

object Progressions {
    @JvmStatic
    fun lastElement(start: Int, end: Int, step: Int) = if (start >= end) end else end - Math.floorMod(Math.floorMod(end, step) - Math.floorMod(start, step), step)
}
