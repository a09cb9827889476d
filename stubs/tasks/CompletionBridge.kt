// kotlinx.coroutines/androidx stand-in: the completion handler that finishes a completer with its deferred's value,
// failure or cancellation.
package tasks

import androidx.concurrent.futures.j_2
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import java.util.concurrent.CancellationException

class CompletionBridge(kind: Int, private val completer: j_2<Any?>, private val task: Deferred<*>) : (Throwable?) -> Unit {
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(cause: Throwable?) {
        when (cause) {
            null -> completer.b(task.getCompleted())
            is CancellationException -> completer.future.cancel(false)
            else -> completer.d(cause)
        }
    }
}
