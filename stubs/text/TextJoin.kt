// Stand-in for the minifier's outline that appends a string and a character to a builder.
package text

object TextJoin {
    @JvmStatic
    fun wrap(builder: StringBuilder, value: String?, last: Char): String = builder.append(value).append(last).toString()
}
