// Guava/CameraX futures stand-in: an already failed future (a cancelled one when its cause is a CancellationException).
package futures

import androidx.concurrent.futures.m

open class FailedFuture(cause: Throwable, kind: Int) : m<Any?>() {
    init {
        completeExceptionally(cause)
    }
}
