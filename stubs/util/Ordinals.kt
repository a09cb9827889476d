// Stand-in for the minifier's enum helper: a state's code (an enum's ordinal, or the int itself).
package util

object Ordinals {
    @JvmStatic
    fun of(state: Any?) = if (state is Enum<*>) state.ordinal else state as Int
}
