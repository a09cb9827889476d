// Android datatransport stand-ins: the context an event is delivered in (backend, priority, extras) and an event
// (a name and its metadata), whose builder is session.OpenerRegistry.
package events

import components.ContextBuilder
import priorities.Urgency
import session.OpenerRegistry

class DeliveryContext(@JvmField val backend: String, @JvmField val urgency: Urgency, @JvmField val extras: ByteArray?) {
    companion object {
        @JvmStatic
        fun builder() = ContextBuilder()
    }
}

class EventRecord(@JvmField val name: String, @JvmField val metadata: Map<String, String>) {
    fun toBuilder() = OpenerRegistry(name, HashMap(metadata))
}
