// kotlinx.serialization stand-in: a descriptor built element by element, the enum descriptor and the enum serializer's values
package Nd

open class X_2(private val serialName: String, elementsCount: Int) : Ld.g_2 {
    private val names = ArrayList<String>(elementsCount)

    fun k(name: String, isOptional: Boolean) {
        names.add(name)
    }

    override fun e(): Any = "CLASS"

    override fun f() = names.size

    override fun g(index: Int) = names[index]

    override fun h(index: Int): List<Annotation> = emptyList()

    override fun toString() = serialName
}

class v_2(serialName: String, elementsCount: Int) : X_2(serialName, elementsCount) {
    override fun e(): Any = Ld.l.b
}

class w_2(val a: Array<out Enum<*>>)
