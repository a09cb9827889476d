// Compose runtime stand-in: a mutable vector's backing array and size
package vectors

class ObjectVector<T>(@JvmField var content: Array<Any?>, @JvmField var size: Int) {
    fun clear() {
        content.fill(null, 0, size)
        size = 0
    }
}
