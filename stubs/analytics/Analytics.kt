// media3 stand-ins: an analytics event's time (only passed along), the analytics listener (of a flag change and a
// released video decoder) and the event that tells it a video decoder was released (kind 1).
package analytics

import listeners.ListenerEvent

class EventSnapshot

fun interface PlaybackObserver {
    fun onFlagChanged(eventTime: EventSnapshot, flag: Boolean, reason: Int)

    fun onVideoDecoderReleased(eventTime: EventSnapshot, decoderName: String?) {}
}

class StringEventInvocation(private val eventTime: EventSnapshot, private val name: String?, kind: Int) : ListenerEvent {
    override fun invoke(listener: Any?) = (listener as PlaybackObserver).onVideoDecoderReleased(eventTime, name)
}
