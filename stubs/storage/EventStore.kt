// Android datatransport stand-ins: the SQLite event store (on eventstore.EventSchemaHelper's tables):
// events of one backend and priority by id, drop counts per source, an id list for SQL; its settings, a stored event, a
// metadata row, and a function run with its database.
package storage

import android.database.sqlite.SQLiteDatabase
import drops.DropReason
import events.DeliveryContext
import events.EventRecord

class StoreConfig(@JvmField val loadBatchSize: Int)

class StoredEvent(@JvmField val id: Long, @JvmField val context: DeliveryContext, @JvmField val event: EventRecord)

data class MetadataEntry(@JvmField val name: String, @JvmField val value: String)

fun interface DatabaseFunction {
    fun applyTo(database: Any?): Any?
}

class EventStore(private val database: SQLiteDatabase, @JvmField val config: StoreConfig) {
    fun getDatabase() = database

    fun loadEvents(db: SQLiteDatabase, context: DeliveryContext, max: Int): ArrayList<StoredEvent> {
        val args = arrayOf(context.backend, context.urgency.ordinal.toString(), max.toString())
        return db.rawQuery("SELECT _id, name FROM events WHERE backend_name = ? AND priority = ? ORDER BY _id LIMIT ?", args).use {
            ArrayList<StoredEvent>().apply { while (it.moveToNext()) add(StoredEvent(it.getLong(0), context, EventRecord(it.getString(1), emptyMap()))) }
        }
    }

    fun recordDrop(count: Long, reason: DropReason, source: String) = database.execSQL(
        "INSERT INTO log_event_dropped VALUES (?, ?, ?) ON CONFLICT (log_source, reason) DO UPDATE SET events_dropped_count = events_dropped_count + excluded.events_dropped_count",
        arrayOf(source, reason.ordinal, count),
    )

    companion object {
        @JvmStatic
        fun toIdList(ids: Iterable<*>) = ids.joinToString(",", "(", ")")
    }
}
