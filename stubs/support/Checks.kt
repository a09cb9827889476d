// CameraX stand-in: state checks.
package support

object Checks {
    @JvmStatic
    fun checkState(condition: Boolean, message: String) = check(condition) { message }
}
