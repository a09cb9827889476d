// Stand-in for the minifier's outline that appends three strings to a builder.
package format

object StyleTaskKeys {
    @JvmStatic
    fun join(builder: StringBuilder, first: String, second: String, third: String): String =
        builder.append(first).append(second).append(third).toString()
}
