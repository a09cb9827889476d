// Notification core stand-ins for its scheduled work: the executor its continuations run on, the load of a stored
// work row by id (kind 2) on the database executor, and the completion that finishes the worker's future.
package scheduling

import androidx.concurrent.futures.j_2
import app.miraren.core.Logger
import app.ui.TypedHolder
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import support.WorkDataDaoImpl
import work.WorkData
import work.WorkFailure
import work.WorkSuccess

object SchedulerExecutors {
    @JvmField
    val executor: Executor = Executors.newCachedThreadPool()
}

class WorkCall(kind: Int, private val repository: TypedHolder, private val id: String?) : Callable<Any?> {
    override fun call() = (repository.dao as WorkDataDaoImpl).getById(id)
}

class WorkCompletion(private val completer: j_2<Any?>, input: WorkData, private val id: String?, kind: Int) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        if (task.isSuccessful) {
            completer.b(WorkSuccess.create())
        } else {
            Logger.e("Worker", "scheduled work $id failed", task.exception)
            completer.b(WorkFailure())
        }
    }
}
