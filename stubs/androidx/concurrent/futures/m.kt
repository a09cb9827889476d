// androidx concurrent-futures stand-in: the settable future a callback completes (m), its completer (j_2, also named
// CallbackToFutureAdapter.Completer), the resolver that is handed the completer (k_2, also Resolver) and getFuture.
package androidx.concurrent.futures

import com.google.common.util.concurrent.ListenableFuture
import futures.CancellationMarker
import java.util.concurrent.CancellationException
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.Future

open class m<T> : CompletableFuture<T>(), ListenableFuture<T> {
    val value: Any?
        get() = if (isCancelled) CancellationMarker else if (isDone && !isCompletedExceptionally) join() else null

    fun set(value: T): Boolean = complete(value)

    /**
     * Unlike the library's setFuture, this returns nothing, lets set still complete it meanwhile,
     * and never cancels the given future when this one is cancelled.
     */
    @Suppress("UNCHECKED_CAST")
    fun setFuture(future: ListenableFuture<*>) = future.addListener({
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

open class j_2<T>(val future: m<T> = m()) {
    @Suppress("UNCHECKED_CAST")
    fun b(value: T?): Boolean = future.set(value as T)

    fun d(t: Throwable): Boolean = future.completeExceptionally(t)

    fun a(listener: Runnable, executor: Executor) = future.addListener({ if (future.isCancelled) executor.execute(listener) }, Runnable::run)
}

fun interface k_2 {
    @Throws(Exception::class)
    fun k(completer: j_2<Any?>): Any?
}

object CallbackToFutureAdapter {
    class Completer<T> : j_2<T>() {
        fun set(value: T) = b(value)
    }

    fun interface Resolver<T> : k_2 {
        fun attachCompleter(completer: Completer<T>): Any?

        @Suppress("UNCHECKED_CAST")
        override fun k(completer: j_2<Any?>) = attachCompleter(completer as Completer<T>)
    }

    /**
     * A completer dropped unset leaves the future pending, whereas androidx's future then fails.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> getFuture(resolver: k_2): m<T> {
        val completer = Completer<T>()
        try {
            resolver.k(completer as j_2<Any?>)
        } catch (e: Exception) {
            completer.d(e)
        }
        return completer.future
    }
}
