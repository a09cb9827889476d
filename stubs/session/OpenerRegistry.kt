// Android datatransport stand-in: the builder of an event, which adds metadata to it.
package session

import events.EventRecord

class OpenerRegistry(private val name: String, private val metadata: HashMap<String, String>) {
    fun put(key: String, value: String) = apply { metadata[key] = value }

    fun build() = EventRecord(name, metadata)
}
