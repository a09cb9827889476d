// CameraX stand-in: the repository of lifecycle cameras by their owner and camera key, each with its bound use cases
package lifecycle

class CameraRepository {
    val lock = Any()
    val cameras = LinkedHashMap<CameraKey, MutableList<Any?>>()

    fun unbindAll() = cameras.values.forEach { it.clear() }

    fun remove(owner: Any?) = cameras.keys.removeAll { it.owner == owner }
}

data class CameraKey(val owner: Any?, val cameraId: String)
