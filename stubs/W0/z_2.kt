// material3 stand-in: the suspend block that shows a tooltip
package W0

open class z_2(private val state: V0.H5_2, completion: kotlin.coroutines.Continuation<*>?) : hd.i_2(2, completion), (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?) = invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        state.isVisible = true
        return Unit
    }
}
