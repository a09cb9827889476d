// CameraX stand-in: a consumer of events.
package consumers

interface EventSink {
    fun accept(event: Any?)
}
