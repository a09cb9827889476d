// JSON writer stand-in: the escape of each ASCII character: 0 none, 1 its replacement ("\u00XX" for controls),
// or the character written after a backslash.
package jsonescape

object EscapeTable {
    val flags = ByteArray(128)
    val replacements = arrayOfNulls<String>(128)

    init {
        for (c in 0 until 32) {
            flags[c] = 1
            replacements[c] = "\\u%04x".format(c)
        }
        for ((c, escape) in listOf('"' to '"', '\\' to '\\', '\n' to 'n', '\r' to 'r', '\t' to 't', '\b' to 'b', '\u000c' to 'f')) {
            flags[c.code] = escape.code.toByte()
        }
    }
}
