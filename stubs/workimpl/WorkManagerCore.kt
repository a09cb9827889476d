// WorkManager stand-in: the work manager's stored work specs, the constraints the device meets now and its
// task executor.
package workimpl

import android.content.Context
import kotlinx.coroutines.Dispatchers

class WorkManagerCore private constructor() {
    val workDatabase = WorkDatabase()
    val trackers = Trackers()
    val workTaskExecutor = TaskExecutor()

    companion object {
        private val instance = WorkManagerCore()

        @JvmStatic
        fun getInstance(context: Context) = instance
    }
}

typealias WorkDatabase = androidx.work.impl.WorkDatabase

class WorkSpecDao {
    val specs = HashMap<String, WorkSpec>()

    fun getWorkSpec(id: String) = specs[id]
}

class WorkSpec(val constraints: Set<String>)

class Trackers {
    val met = HashSet<String>()
}

class TaskExecutor {
    val taskCoroutineDispatcher: Any = Dispatchers.Default
}
