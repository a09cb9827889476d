// kotlinx.coroutines stand-ins: a job's completion handle and a deferred value, handing on to kotlinx's Deferred.
package coroutines

import kotlinx.coroutines.CompletableDeferred

interface TaskHandle {
    fun onCompletion(handler: (Throwable?) -> Unit)
}

class DeferredTask(val deferred: CompletableDeferred<Any?>) : TaskHandle {
    override fun onCompletion(handler: (Throwable?) -> Unit) {
        deferred.invokeOnCompletion(handler)
    }
}
