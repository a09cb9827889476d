// Android datatransport stand-in: the open helper of its event store database, which creates its tables.
package eventstore

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class EventSchemaHelper(context: Context, name: String, version: Int) : SQLiteOpenHelper(context, name, null, version) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER, name TEXT)")
        db.execSQL("CREATE TABLE event_metadata (event_id INTEGER, name TEXT, value TEXT)")
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT, reason INTEGER, events_dropped_count INTEGER, PRIMARY KEY (log_source, reason))")
    }

    /**
     * Upgrades are a no-op in this stub, whereas the datatransport event store migrates its tables
     * on upgrade.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    companion object {
        const val schemaVersion = 1
    }
}
