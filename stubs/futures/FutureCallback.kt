// Guava stand-in: the callback for a future's outcome, the same shape as callbacks.ResultCallback.
package futures

interface FutureCallback<T> : callbacks.ResultCallback<T>
