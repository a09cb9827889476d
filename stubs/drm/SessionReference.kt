// media3 DRM stand-ins: a preacquired session reference, the session it holds and a pending operation.
package drm

class SessionReference(val manager: DrmManager, val eventDispatcher: Any?) {
    var released = false
    var session: DrmSession? = null
}

class DrmSession {
    var released = false

    fun release(eventDispatcher: Any?) {
        released = true
    }
}

class PendingOperation {
    var finished = false

    fun finish(error: Exception?) {
        finished = true
    }
}
