// slf4j stand-in: a logger that queues its events until logging is set up, handing on to slf4j's substitute logger.
package logimpl

import java.util.concurrent.LinkedBlockingQueue
import logs.LoggerApi
import org.slf4j.event.SubstituteLoggingEvent
import org.slf4j.helpers.SubstituteLogger

class QueuedLogger(name: String, queue: LinkedBlockingQueue<SubstituteLoggingEvent>, postInitialization: Boolean) :
    SubstituteLogger(name, queue, postInitialization), LoggerApi
