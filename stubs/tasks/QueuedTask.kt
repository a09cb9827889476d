// Task stand-ins: a queued task, a runner of pending tasks, and the block that collects a task input for its owner
// up to an index, then aborts the collection with the owner's own exception.
package tasks

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation

fun interface QueuedTask : Runnable

class TaskRunner {
    var runs = 0

    fun runPending() {
        runs++
    }
}

class TaskInput(val values: Iterable<Any?>, val collected: MutableList<Any?>)

class OwnedCancellationException(val owner: Any?) : CancellationException("Collection aborted")

class TaskBlock(private val owner: Any, private val index: Int, private val input: TaskInput, completion: Continuation<*>?) {
    suspend fun invoke() {
        for (value in input.values) {
            input.collected += value
            if (input.collected.size >= index) throw OwnedCancellationException(owner)
        }
    }
}
