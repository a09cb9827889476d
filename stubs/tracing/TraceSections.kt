// androidx tracing stand-in: a trace section's label, cut to the 127 characters a section may have
package tracing

object TraceSections {
    @JvmStatic
    fun name(label: String) = label.take(127)
}
