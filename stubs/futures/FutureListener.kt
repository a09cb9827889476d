// Guava stand-in: the callback for a future's outcome under its other name.
package futures

typealias FutureListener<T> = callbacks.ResultCallback<T>
