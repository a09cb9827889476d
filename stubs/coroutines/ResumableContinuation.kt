// kotlinx.coroutines stand-in: a continuation that resumes once.
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

class ResumableContinuation<T> : Continuation<T> {
    var result: Result<T>? = null
    override val context = EmptyCoroutineContext

    fun canResume() = result == null

    /**
     * Resuming only stores the result here, whereas a kotlinx continuation would resume its
     * coroutine.
     */
    override fun resumeWith(result: Result<T>) {
        check(canResume()) { "Already resumed" }
        this.result = result
    }
}
