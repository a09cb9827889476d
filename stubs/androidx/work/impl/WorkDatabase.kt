// WorkManager stand-in: its database of stored work specs (also workimpl.WorkDatabase).
package androidx.work.impl

import workimpl.WorkSpecDao

class WorkDatabase {
    private val dao = WorkSpecDao()

    fun workSpecDao() = dao
}
