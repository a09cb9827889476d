/*
 * Shared helpers for the background tests. repository() rebuilds the database with the given
 * work_data ids, db() and rows() read it back, onDbThread() runs a task through
 * MirarenCoreDatabase.m and waits for it, and worker() builds a ConstraintTrackingWorker from
 * input pairs.
 */
package app.background

import android.content.Context
import androidx.concurrent.futures.*
import androidx.work.*
import androidx.work.impl.workers.*
import app.miraren.core.database.*
import app.ui.TypedHolder
import java.util.UUID
import org.robolectric.RuntimeEnvironment
import work.*

val app: Context get() = RuntimeEnvironment.getApplication()

fun repository(vararg ids: String): TypedHolder {
    // Clears the cached database and holder before getInstance(app) is called, so rows from an
    // earlier test are not seen.
    MirarenCoreDatabase.l?.getOpenHelper()?.close()
    MirarenCoreDatabase.l = null
    TypedHolder.sInstance = null
    return TypedHolder.getInstance(app).also { ids.forEach { id -> db().execSQL("INSERT INTO work_data (id) VALUES (?)", arrayOf(id)) } }
}

fun db() = MirarenCoreDatabase.l.getOpenHelper().writableDatabase

/**
 * Returns ids sorted, so callers compare against sorted lists.
 */
fun rows() = db().rawQuery("SELECT id FROM work_data ORDER BY id", null).use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }

/**
 * get() blocks until the task ends and rethrows a failure wrapped in ExecutionException.
 */
fun onDbThread(task: Runnable) = MirarenCoreDatabase.m.submit(task).get()

/**
 * Runnable::run as the executor runs each task at once on the calling thread.
 */
fun worker(vararg input: Pair<String, Any?>) =
    ConstraintTrackingWorker(app, WorkerParameters(UUID.randomUUID(), WorkData(mapOf(*input)), Runnable::run))

// Finishes with its "result" input, or throws without one.
class Delegate(context: Context, params: WorkerParameters) : ListenableWorker(context, params) {
    override fun startWork() = m<Any?>().apply { set(b.b.b("result") ?: throw IllegalStateException("no result")) }
}
