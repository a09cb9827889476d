package app.ui

import shared.RepeatSchedule
import support.WorkDataDaoImpl

/**
 * Saves a work_data row through the repository's DAO, replacing any row with the same id.
 */
class SaveRepeatTask(@JvmField val repository: TypedHolder, @JvmField val schedule: RepeatSchedule, @JvmField val kind: Int) : Runnable {
    override fun run() = (repository.dao as WorkDataDaoImpl).insert(schedule)
}
