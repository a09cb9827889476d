// Guava stand-in: a function handed to a future's transform.
package functions

class FunctionAdapter(private val function: (Any?) -> Any?, kind: Int) {
    fun apply(input: Any?) = function(input)
}
