// Library stand-ins: a merged holder (an event dispatcher that runs each task on its executor and keeps the keys it
// was given, and a pager's host), and an object pool that is only passed along.
package util

import events.KeyedEvent
import java.util.concurrent.Executor
import tasks.EventTask

class SharedHolder(private val executor: Executor, @JvmField val pager: Any?) {
    val keys = ArrayList<KeyedEvent?>()

    fun dispatch(key: KeyedEvent?, task: EventTask) {
        keys += key
        executor.execute(task)
    }
}

class ObjectPool
