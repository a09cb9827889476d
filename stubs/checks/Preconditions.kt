// AndroidX core stand-in: argument and state checks (also named support.Checks, and the capture session's
// Preconditions).
package checks

object Preconditions {
    @JvmStatic
    fun checkArgument(condition: Boolean, message: String) = require(condition) { message }

    @JvmStatic
    fun checkState(condition: Boolean, message: String) = check(condition) { message }

    @JvmStatic
    fun <T> checkNotNull(value: T?, message: String): T = value ?: throw NullPointerException(message)
}
