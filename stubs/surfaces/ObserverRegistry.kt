// CameraX stand-in: a state observable's registry of observers: all of them (in its state) and the active ones.
package surfaces

typealias ObserverRegistryImpl = ObserverRegistry

class ObserverRegistry {
    val state = ObserverState()
    val activeObservers = HashSet<Any>()
}

class ObserverState {
    val observers: Any = ArrayList<Any?>()
}
