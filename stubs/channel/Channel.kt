// kotlinx.coroutines stand-ins: a channel (cancelled or closed with a cause) and its buffer-overflow policy.
package channel

import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.Channel

enum class Overflow { SUSPEND }

class EventChannel(val channel: Channel<Any?>) {
    fun cancelWith(cause: CancellationException, cancel: Boolean) {
        if (cancel) channel.cancel(cause) else channel.close(cause)
    }
}
