// react-native-worklets stand-in: the UI scheduler's pending flag and its UI-thread trigger (counted; it runs no native code)
package com.swmansion.worklets

import java.util.concurrent.atomic.AtomicBoolean

class AndroidUIScheduler {
    val b = AtomicBoolean()
    var triggers = 0

    fun triggerUI() {
        triggers++
    }
}
