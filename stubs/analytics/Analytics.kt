// media3 stand-ins: an analytics event's time (only passed along) and the analytics listener of a flag change.
package analytics

class EventSnapshot

fun interface PlaybackObserver {
    fun onFlagChanged(eventTime: EventSnapshot, flag: Boolean, reason: Int)
}
