// kotlinx.coroutines stand-in: Channel() with its default mask (bit 2: no undelivered-element handler), handing on
// to kotlinx.
package channelfactory

import channel.EventChannel
import channel.Overflow
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

object ChannelFactory {
    @JvmStatic
    fun create(capacity: Int, mask: Int, overflow: Overflow) =
        EventChannel(Channel(capacity, BufferOverflow.valueOf(overflow.name)))
}
