// Event bus stand-in: the task that fires an event when it runs.
package tasks

import events.AppEvent

class EventTask(private val event: AppEvent, kind: Int) : Runnable {
    override fun run() = event.fire()
}
