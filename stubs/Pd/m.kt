// kotlinx.serialization json stand-in: the naming strategy lookup and the names map's put, which refuses a name already taken
package Pd

object m {
    @JvmStatic
    fun o(descriptor: Ld.g_2, json: Od.c_2) = if (descriptor.e() == Ld.l.b) null else json.a.namingStrategy

    @JvmStatic
    fun g(map: MutableMap<String, Int>, descriptor: Ld.g_2, name: String, index: Int) {
        val taken = map[name]
        if (taken != null) {
            throw IllegalArgumentException("The suggested name '$name' for ${descriptor.g(index)} is already one of the names for ${descriptor.g(taken)} in $descriptor")
        }
        map[name] = index
    }
}
