// CameraX stand-in: the set of pending requests, whose completer fires when the last one leaves.
package requests

class PendingSet(var completer: Any?) {
    val lock = Any()
    val pending = HashSet<Any?>()
    var releaseFuture: Any? = null
}
