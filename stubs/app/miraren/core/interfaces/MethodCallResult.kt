// Notification core stand-in: the callback of an asynchronous call, given its error or its result.
package app.miraren.core.interfaces

fun interface MethodCallResult<in T> {
    fun onComplete(e: Exception?, result: T?)
}
