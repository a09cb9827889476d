// CameraX stand-in: a video use case's output: its current surface-update future, its source state (1 streaming,
// 2 not streaming, 3 inactive) and the observer that keeps each state it is told.
package video

import androidx.concurrent.futures.m

class VideoOutput(@JvmField var surfaceFuture: m<*>?) {
    @JvmField
    var state = 0
    private val observer = SourceStateObserver()

    fun stateObserver() = observer
}

class SourceStateObserver {
    val states = ArrayList<Int>()

    fun update(state: Int) {
        states += state
    }
}
