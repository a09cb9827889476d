// Room stand-in: the generated work-data DAO with its shared delete statements, its load by id and insert, and the
// database builder.
package support

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import persistence.Database
import persistence.DatabaseBuilder
import persistence.SharedStatement

class WorkDataDaoImpl(val database: Database) {
    val deleteByIdStatement = WorkDataStatement(database, "DELETE FROM work_data WHERE id = ?")
    val deleteAllStatement = WorkDataStatement(database, "DELETE FROM work_data")

    fun getById(id: String?): RepeatSchedule? {
        database.assertNotMainThread()
        return database.getOpenHelper().readableDatabase
            .rawQuery("SELECT id, notification, trigger, with_alarm_manager FROM work_data WHERE id = ?", arrayOf(id)).use {
                if (it.moveToFirst()) RepeatSchedule(it.getString(0), it.getBlob(1), it.getBlob(2), it.getInt(3) != 0) else null
            }
    }

    fun insert(row: RepeatSchedule) {
        database.assertNotMainThread()
        database.getOpenHelper().writableDatabase.insertWithOnConflict("work_data", null, ContentValues().apply {
            put("id", row.id)
            put("notification", row.content)
            put("trigger", row.triggerBytes)
            put("with_alarm_manager", row.withAlarmManager)
        }, SQLiteDatabase.CONFLICT_REPLACE)
    }
}

class WorkDataStatement(database: Database, private val sql: String) : SharedStatement(database) {
    override fun createQuery() = sql
}

object Preconditions {
    /**
     * Unlike Room.databaseBuilder, which throws IllegalArgumentException for a blank database
     * name, this stub builds a DatabaseBuilder for any name without checking it.
     */
    @JvmStatic
    fun databaseBuilder(context: Context, type: Class<*>, name: String) = DatabaseBuilder(context, type, name)
}
