// React Native Firebase stand-in: its event emitter, counting the sends of its queued events
package io.invertase.firebase.common

class ReactNativeFirebaseEventEmitter {
    var sends = 0

    companion object {
        @JvmStatic
        fun b(emitter: ReactNativeFirebaseEventEmitter) {
            emitter.sends++
        }
    }
}
