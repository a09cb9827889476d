// kotlinx.coroutines stand-in: CoroutineStart and launch with its default mask (bit 0: no context, bit 1: default start), handing on to kotlinx
package zd

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

typealias A_2 = kotlinx.coroutines.CoroutineStart

object B {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun B(scope: z_2, context: CoroutineContext?, start: A_2?, block: Any, mask: Int) = scope.launch(
        if (mask and 1 != 0) EmptyCoroutineContext else context!!,
        if (mask and 2 != 0) A_2.DEFAULT else start!!,
        block as suspend CoroutineScope.() -> Unit
    )
}
