// CameraX stand-in: a video stream session, refreshed after a close request
package stream

class VideoStreamSession {
    var closeRequested = false
    var refreshedClosing: Boolean? = null

    fun refresh() {
        refreshedClosing = closeRequested
    }
}
