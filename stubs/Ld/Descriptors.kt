// kotlinx.serialization stand-in: a serial descriptor (kind, elements' names and annotations) and the enum kind
package Ld

interface g_2 {
    fun e(): Any

    fun f(): Int

    fun g(index: Int): String

    fun h(index: Int): List<Annotation>
}

object l {
    const val b = "ENUM"
}
