// androidx.activity stand-ins: a back callback (enabled or not) and the job of one back gesture, which hands the
// gesture's events (the holder's channel, as a flow) to the handler while the callback is enabled.
package back

import backhandling.BackEventHandler
import camera.ImageReaderHolder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.consumeAsFlow

class BackCallbackOwner(@Volatile var isEnabled: Boolean)

class BackFlowTask(
    private val owner: BackCallbackOwner,
    private val handler: BackEventHandler,
    private val holder: ImageReaderHolder,
    completion: Continuation<*>?,
) {
    suspend fun invoke() {
        if (owner.isEnabled) handler.handle((holder.resource as ReceiveChannel<*>).consumeAsFlow())
    }
}
