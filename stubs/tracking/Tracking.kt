// WorkManager and Compose stand-ins: the job that listens to a work spec's constraints for a worker, and an index
// tracker value.
package tracking

import androidx.work.impl.workers.ConstraintTrackingWorker
import constraints.ConstraintsChecker
import coroutines.CoroutineJob
import coroutines.TaskDispatcher
import workimpl.WorkSpec

object ConstraintListening {
    @JvmStatic
    fun listen(checker: ConstraintsChecker, spec: WorkSpec, dispatcher: TaskDispatcher, worker: ConstraintTrackingWorker) =
        CoroutineJob()
}

class IndexTracker(val index: Int, val flag: Boolean, val value: Any?)
