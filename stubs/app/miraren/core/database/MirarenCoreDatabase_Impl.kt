// Notification core stand-in: the generated database, whose work_data table holds stored work by id.
package app.miraren.core.database

import android.database.sqlite.SQLiteDatabase
import support.WorkDataDaoImpl

class MirarenCoreDatabase_Impl : MirarenCoreDatabase() {
    private val dao = WorkDataDaoImpl(this)

    override fun p() = dao

    override fun createAllTables(db: SQLiteDatabase) = db.execSQL(
        "CREATE TABLE work_data (id TEXT NOT NULL PRIMARY KEY, notification BLOB, trigger BLOB, " +
            "with_alarm_manager INTEGER NOT NULL DEFAULT 0)",
    )
}
