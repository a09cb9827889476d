// React Native Gesture Handler stand-in: its module, which counts the UI-thread updates posted to it.
package com.swmansion.gesturehandler.react

@annotations.ModuleDescriptor(name = "RNGestureHandlerModule")
class RNGestureHandlerModule {
    var updates = 0

    companion object {
        @JvmStatic
        fun a(module: RNGestureHandlerModule) {
            module.updates++
        }
    }
}
