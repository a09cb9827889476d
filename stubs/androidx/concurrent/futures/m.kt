// androidx concurrent-futures stand-in: the settable future a callback completes (m) and its completer (j_2).
package androidx.concurrent.futures

import concurrent.ListeningFuture
import futures.CancellationMarker
import java.util.concurrent.CancellationException
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.Future

open class m<T> : CompletableFuture<T>(), ListeningFuture {
    val value: Any?
        get() = if (isCancelled) CancellationMarker else if (isDone && !isCompletedExceptionally) join() else null

    fun set(value: T): Boolean = complete(value)

    @Suppress("UNCHECKED_CAST")
    fun setFuture(future: ListeningFuture) = future.addListener({
        try {
            complete((future as Future<T>).get())
        } catch (e: ExecutionException) {
            completeExceptionally(e.cause ?: e)
        } catch (e: CancellationException) {
            cancel(false)
        }
    }, Runnable::run)

    override fun addListener(listener: Runnable, executor: Executor) {
        whenComplete { _, _ -> executor.execute(listener) }
    }
}

class j_2<T>(val future: m<T> = m()) {
    @Suppress("UNCHECKED_CAST")
    fun b(value: T?): Boolean = future.set(value as T)

    fun d(t: Throwable): Boolean = future.completeExceptionally(t)
}
