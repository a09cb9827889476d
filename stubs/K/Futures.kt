// Guava/CameraX futures stand-ins under minified names: an already failed future, and a resolver that follows a signal
// future but fails with a timeout after the given time.
package K

import androidx.concurrent.futures.j_2
import androidx.concurrent.futures.k_2
import androidx.concurrent.futures.m
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class FailedFuture(cause: Throwable, kind: Int) : futures.FailedFuture(cause, kind)

class TimeoutResolver(kind: Int, private val timeoutMillis: Long, private val signal: m<*>, private val scheduler: ScheduledExecutorService) : k_2 {
    override fun k(completer: j_2<Any?>): Any {
        completer.future.setFuture(signal)
        scheduler.schedule({ completer.d(TimeoutException("Timed out after $timeoutMillis ms")) }, timeoutMillis, TimeUnit.MILLISECONDS)
        return "TimeoutFuture[$signal]"
    }
}
