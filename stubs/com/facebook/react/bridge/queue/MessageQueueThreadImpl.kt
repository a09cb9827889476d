// React Native stand-in: the message queue thread's step that sets a future from a callable's result.
package com.facebook.react.bridge.queue

import com.facebook.react.common.futures.SimpleSettableFuture
import java.util.concurrent.Callable

class MessageQueueThreadImpl {
    companion object {
        @JvmStatic
        fun c(future: SimpleSettableFuture<Any?>, callable: Callable<Any?>) {
            try {
                future.set(callable.call())
            } catch (e: Exception) {
                future.setException(e)
            }
        }
    }
}
