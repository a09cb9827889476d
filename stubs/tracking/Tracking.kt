// WorkManager and Compose stand-ins: the job that listens to a work spec's constraints for a worker, and an index
// tracker value.
package tracking

import androidx.work.impl.workers.ConstraintTrackingWorker
import constraints.ConstraintsChecker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import workimpl.WorkSpec

object ConstraintListening {
    @JvmStatic
    fun listen(checker: ConstraintsChecker, spec: WorkSpec, dispatcher: CoroutineDispatcher, worker: ConstraintTrackingWorker) =
        Job()
}

class IndexTracker(val index: Int, val flag: Boolean, val value: Any?)
