// Guava stand-in: a callback for the result of a future.
package callbacks

interface ResultCallback<T> {
    fun onSuccess(result: T)

    fun onFailure(t: Throwable)
}
