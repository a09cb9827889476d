// Guava ListenableFuture stand-in: a future that runs listeners on an executor once it is done (ListeningFuture holds
// only the listener part, ListenableFuture is the whole future).
package concurrent

interface ListeningFuture {
    fun addListener(listener: Runnable, executor: java.util.concurrent.Executor)
}

interface ListenableFuture<T> : ListeningFuture, java.util.concurrent.Future<T>
