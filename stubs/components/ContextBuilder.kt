// Android datatransport stand-in: the builder of an event's delivery context.
package components

import events.DeliveryContext
import priorities.Urgency

class ContextBuilder {
    private var backend = ""
    @JvmField var urgency = Urgency.DEFAULT
    @JvmField var extras: ByteArray? = null

    fun setBackend(backend: String) = apply { this.backend = backend }

    fun build() = DeliveryContext(backend, urgency, extras)
}
