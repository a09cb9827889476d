// React Native stand-in: a future that is set once with a value or an exception.
package com.facebook.react.common.futures

import java.util.concurrent.CompletableFuture

class SimpleSettableFuture<T> : CompletableFuture<T>() {
    fun set(value: T) {
        complete(value)
    }

    fun setException(exception: Exception) {
        completeExceptionally(exception)
    }
}
