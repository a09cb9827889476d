// Player stand-ins: a controller whose listener counts change notices, and a session's count of pending operations
package playback

class PlaybackController {
    val listener = ChangeListener()
}

class ChangeListener {
    var changes = 0

    fun notifyChanged() {
        changes++
    }
}

class PlaybackSession(var pendingOperations: Int)
