// AndroidX core stand-in: argument checks (also the Preconditions the capture session uses).
package checks

object Preconditions {
    @JvmStatic
    fun checkArgument(condition: Boolean, message: String) = require(condition) { message }

    @JvmStatic
    fun <T> checkNotNull(value: T?, message: String): T = value ?: throw NullPointerException(message)
}
