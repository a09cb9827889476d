// Guava ListenableFuture stand-in: a future that runs listeners on an executor once it is done.
package concurrent

interface ListeningFuture {
    fun addListener(listener: Runnable, executor: java.util.concurrent.Executor)
}
