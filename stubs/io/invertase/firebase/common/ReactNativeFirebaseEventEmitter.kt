// React Native Firebase stand-in: its event emitter. An event goes to JS (as "rnfb_" + its name, through the React
// context) when JS listens for its name, the context is there and JS is ready; otherwise it is queued until a flush
// (counted) finds those conditions.
package io.invertase.firebase.common

import com.facebook.react.bridge.ReactContext
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter
import io.invertase.firebase.interfaces.NativeEvent

class ReactNativeFirebaseEventEmitter {
    var sends = 0
    var jsReady = false
    var reactContext: ReactContext? = null
    val jsListeners = HashSet<String>()
    val queuedEvents = ArrayList<NativeEvent>()

    private fun emit(event: NativeEvent): Boolean {
        val context = reactContext
        if (!jsReady || context == null || !context.hasActiveCatalystInstance()) return false
        context.getJSModule(RCTDeviceEventEmitter::class.java).emit("rnfb_" + event.eventName, event.eventBody)
        return true
    }

    companion object {
        @JvmStatic
        fun a(emitter: ReactNativeFirebaseEventEmitter, ready: Boolean?) {
            emitter.jsReady = ready!!
            b(emitter)
        }

        @JvmStatic
        fun b(emitter: ReactNativeFirebaseEventEmitter) {
            emitter.sends++
            for (event in emitter.queuedEvents.filter { it.eventName in emitter.jsListeners }) {
                emitter.queuedEvents.remove(event)
                d(emitter, event)
            }
        }

        @JvmStatic
        fun c(emitter: ReactNativeFirebaseEventEmitter, context: ReactContext?) {
            emitter.reactContext = context
            b(emitter)
        }

        @JvmStatic
        fun d(emitter: ReactNativeFirebaseEventEmitter, event: NativeEvent?) {
            if (event!!.eventName !in emitter.jsListeners || !emitter.emit(event)) emitter.queuedEvents += event
        }
    }
}
