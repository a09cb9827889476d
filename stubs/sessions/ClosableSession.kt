// CameraX stand-in: a session that can be closed.
package sessions

class ClosableSession {
    var closed = false

    fun close() {
        closed = true
    }
}
