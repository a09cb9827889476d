// media3 stand-in: an event handed to each listener.
package listeners

fun interface ListenerEvent {
    fun invoke(listener: Any?)
}
