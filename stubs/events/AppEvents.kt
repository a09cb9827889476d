// Event bus stand-ins: an event that fires when its task runs, one with an ordering key, a sink that delivers
// events, and the hub (the relay) whose target dispatches them.
package events

typealias EventHub = relay.EventRelay

fun interface AppEvent {
    fun fire()
}

interface KeyedEvent : AppEvent

interface EventSink {
    fun deliver(event: AppEvent)
}
