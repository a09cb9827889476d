// Room stand-in: the generated work-data DAO with its shared delete statements, and the database builder.
package support

import android.content.Context
import persistence.Database
import persistence.DatabaseBuilder
import persistence.SharedStatement

class WorkDataDaoImpl(val database: Database) {
    val deleteByIdStatement = WorkDataStatement(database, "DELETE FROM work_data WHERE id = ?")
    val deleteAllStatement = WorkDataStatement(database, "DELETE FROM work_data")
}

class WorkDataStatement(database: Database, private val sql: String) : SharedStatement(database) {
    override fun createQuery() = sql
}

object Preconditions {
    @JvmStatic
    fun databaseBuilder(context: Context, type: Class<*>, name: String) = DatabaseBuilder(context, type, name)
}
