// media3 stand-in: kind 23 tells the audio sink's listener (the holder's value) that the track with this
// configuration was released.
package tasks

import compat.CompatHolder
import functional.ValueConsumer

class ListenerTask(kind: Int, private val listener: CompatHolder, private val config: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() = (listener.value as ValueConsumer<Any?>).accept(config)
}
