// media3 stand-in: the player event that tells a listener of a new video size (kind 21).
package playerevents

import listeners.ListenerEvent
import media.VideoSize
import render.VideoSizeListener

class ListenerInvocation(private val size: VideoSize, kind: Int) : ListenerEvent {
    override fun invoke(listener: Any?) = (listener as VideoSizeListener).onVideoSizeChanged(size)
}
