// WorkManager stand-ins: a scheduler that keeps the ids of the work scheduled on it, and the dispatch that hands the
// stored work specs to each scheduler.
package scheduling

import androidx.work.impl.WorkDatabase
import worksettings.WorkSettings

class WorkScheduler {
    val scheduled = LinkedHashSet<String>()

    fun cancel(workSpecId: String) {
        scheduled -= workSpecId
    }

    fun schedule(workSpecIds: Collection<String>) {
        scheduled += workSpecIds
    }
}

object SchedulerDispatch {
    @JvmStatic
    fun schedule(settings: WorkSettings, database: WorkDatabase, schedulers: List<WorkScheduler>) {
        val ids = database.workSpecDao().specs.keys
        schedulers.forEach { it.schedule(ids) }
    }
}
