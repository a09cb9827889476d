// kotlinx.coroutines stand-ins: a job that can be cancelled, a task dispatcher, and a continuation that resumes once.
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

class CoroutineJob {
    var cancelled = false

    fun cancel(cause: Throwable?) {
        cancelled = true
    }
}

class TaskDispatcher

class ResumableContinuation<T> : Continuation<T> {
    var result: Result<T>? = null
    override val context = EmptyCoroutineContext

    fun canResume() = result == null

    override fun resumeWith(result: Result<T>) {
        check(canResume()) { "Already resumed" }
        this.result = result
    }
}
