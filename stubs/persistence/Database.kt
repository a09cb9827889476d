// Room stand-in: a database over Android's SQLite with its builder, migrations and shared statements.
package persistence

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.database.sqlite.SQLiteStatement
import android.os.Looper
import java.util.concurrent.atomic.AtomicBoolean

abstract class Database(private val version: Int) {
    private lateinit var helper: SQLiteOpenHelper

    protected abstract fun createAllTables(db: SQLiteDatabase)

    fun open(context: Context, name: String, migrations: List<Migration>) {
        helper = object : SQLiteOpenHelper(context, name, null, version) {
            override fun onCreate(db: SQLiteDatabase) = createAllTables(db)

            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
                var at = oldVersion
                while (at < newVersion) {
                    // Takes the first added migration that starts at the current version, even one
                    // ending past newVersion; Room instead chooses steps ending at or below the
                    // target, preferring the largest.
                    val step = migrations.find { it.startVersion == at }
                        ?: throw IllegalStateException("No migration from version $at to $newVersion")
                    step.migrate(db)
                    at = step.endVersion
                }
            }
        }
    }

    fun getOpenHelper() = helper

    /**
     * Always checked here; Room skips this check when main-thread queries are allowed, an option
     * this builder lacks.
     */
    fun assertNotMainThread() =
        check(Looper.getMainLooper().thread !== Thread.currentThread()) { "Cannot access the database on the main thread" }

    // This stand-in has no suspending transactions, so there is none to be inside of.
    fun assertNotSuspendingTransaction() {}

    fun beginTransaction() {
        assertNotMainThread()
        helper.writableDatabase.beginTransaction()
    }

    fun setTransactionSuccessful() = helper.writableDatabase.setTransactionSuccessful()

    fun endTransaction() = helper.writableDatabase.endTransaction()
}

abstract class Migration(val startVersion: Int, val endVersion: Int) {
    abstract fun migrate(db: SQLiteDatabase)
}

class DatabaseBuilder(private val context: Context, private val type: Class<*>, private val name: String) {
    private val migrations = ArrayList<Migration>()

    fun addMigrations(vararg migrations: Migration) = apply { this.migrations += migrations }

    fun build(): Any = (Class.forName(type.name + "_Impl").getDeclaredConstructor().newInstance() as Database)
        .apply { open(context, name, migrations) }
}

abstract class SharedStatement(private val database: Database) {
    private val inUse = AtomicBoolean()
    private var statement: SQLiteStatement? = null

    protected abstract fun createQuery(): String

    private fun compile() = database.getOpenHelper().writableDatabase.compileStatement(createQuery())

    fun acquire(): SQLiteStatement {
        database.assertNotMainThread()
        if (!inUse.compareAndSet(false, true)) return compile()
        return statement ?: compile().also { statement = it }
    }

    fun release(statement: SQLiteStatement) {
        if (statement === this.statement) inUse.set(false)
    }
}
