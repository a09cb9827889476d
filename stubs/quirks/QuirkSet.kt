// CameraX stand-in: a set of quirks, looked up by class.
package quirks

class QuirkSet(private val quirks: List<Any>) {
    fun get(type: Class<*>) = quirks.firstOrNull { type.isInstance(it) }
}
