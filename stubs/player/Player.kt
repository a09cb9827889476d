// media3 stand-ins: the player (its video output and size, and its listeners and analytics collector, which hand each
// event to every listener they hold) and the component listener that reaches it (as output, its other name).
package player

import analytics.EventSnapshot
import android.view.Surface
import listeners.ListenerEvent
import media.VideoSize

class PlayerComponentListener(@JvmField val player: PlayerImpl) {
    val output get() = player
}

class PlayerImpl {
    var videoSize: VideoSize? = null
    val listeners = ListenerSet()
    val analyticsCollector = AnalyticsCollector()
    var shown: Surface? = null

    fun setVideoOutput(surface: Surface?) {
        shown = surface
    }

    fun setSurface(surface: Surface?) = setVideoOutput(surface)
}

open class ListenerSet {
    val listeners = ArrayList<Any?>()

    fun sendEvent(flag: Int, event: ListenerEvent) = listeners.forEach(event::invoke)
}

class AnalyticsCollector : ListenerSet() {
    fun generateEventTime() = EventSnapshot()

    fun sendEvent(eventTime: EventSnapshot, eventId: Int, event: ListenerEvent) = sendEvent(eventId, event)
}
