// Guava/CameraX futures stand-in: an already failed future, and the future utilities (also named FutureUtils): a copy
// that does not pass cancellation on, callbacks, a list of all results (null for a failed one) and a transform;
// ImmediateFutures.empty is a future done with null.
package futures

import androidx.concurrent.futures.m
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.ListenableFuture
import functions.FunctionAdapter
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.Future

open class FailedFuture(cause: Throwable, kind: Int) : m<Any?>() {
    init {
        completeExceptionally(cause)
    }
}

typealias FutureUtils = Futures

object Futures {
    @JvmStatic
    fun wrap(future: Future<*>): m<Any?> = m<Any?>().apply { setFuture(future as ListenableFuture<*>) }

    @JvmStatic
    fun protect(future: Future<*>) = wrap(future)

    @JvmStatic
    fun addCallback(future: Future<*>, callback: FutureCallback<Any?>, executor: Executor) = (future as ListenableFuture<*>).addListener({
        try {
            callback.onSuccess(future.get())
        } catch (e: ExecutionException) {
            callback.onFailure(e.cause ?: e)
        } catch (e: Exception) {
            callback.onFailure(e)
        }
    }, executor)

    @JvmStatic
    fun collect(futures: List<Any?>): m<Any?> {
        val all = m<Any?>()
        val results = arrayOfNulls<Any?>(futures.size)
        var left = futures.size
        futures.forEachIndexed { i, f ->
            (f as ListenableFuture<*>).addListener({
                results[i] = runCatching { (f as Future<*>).get() }.getOrNull()
                if (synchronized(results) { --left } == 0) all.set(results.toList())
            }, Runnable::run)
        }
        return all
    }

    @JvmStatic
    fun transform(future: ListenableFuture<*>, function: FunctionAdapter, executor: Executor): m<Any?> {
        val out = m<Any?>()
        future.addListener({
            try {
                out.set(function.apply(future.get()))
            } catch (e: ExecutionException) {
                out.completeExceptionally(e.cause ?: e)
            } catch (e: Exception) {
                out.completeExceptionally(e)
            }
        }, executor)
        return out
    }
}

object ImmediateFutures {
    @JvmField
    val empty: ListenableFuture<*> = m<Any?>().apply { set(null) }
}
