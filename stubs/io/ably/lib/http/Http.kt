// Ably stand-ins: a request body run by the HTTP layer with its scheduler and callback, and that scheduler.
package io.ably.lib.http

import io.ably.lib.types.AblyException
import io.ably.lib.types.Callback

class Http {
    fun interface Execute {
        @Throws(AblyException::class)
        fun execute(scheduler: HttpScheduler, callback: Callback)
    }
}

class HttpScheduler
