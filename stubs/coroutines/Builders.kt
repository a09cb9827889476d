// kotlinx.coroutines stand-ins: launch with its default mask (bit 0: no context, bit 1: default start) and
// the launched job, handing on to kotlinx.
package coroutines

import back.BackFlowTask
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object Builders {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: BackFlowTask, mask: Int) = TaskJob(
        scope.launch(
            if (mask and 1 != 0) EmptyCoroutineContext else context!!,
            if (mask and 2 != 0) CoroutineStart.DEFAULT else start!!,
        ) { block.invoke() },
    )
}

class TaskJob(val job: Job) {
    fun cancel(cause: CancellationException?) = job.cancel(cause)
}
