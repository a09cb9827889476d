// CameraX stand-in: the function handed to a future's transform, a Guava Function over a Kotlin function.
package functions

import com.google.common.base.Function

class FunctionAdapter(private val function: (Any?) -> Any?, kind: Int) : Function<Any?, Any?> {
    override fun apply(input: Any?) = function(input)
}
