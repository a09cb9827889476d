// Library stand-ins: a condition on a value, and a state check (common.Checks).
package common

fun interface Condition {
    fun apply(value: Any?): Boolean
}

object Checks {
    @JvmStatic
    fun check(condition: Boolean) = kotlin.check(condition)
}
