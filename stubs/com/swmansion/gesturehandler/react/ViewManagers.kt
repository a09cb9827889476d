// React Native Gesture Handler stand-in: its root view and button view managers (named only)
package com.swmansion.gesturehandler.react

import com.facebook.react.bridge.NativeModule

class RNGestureHandlerRootViewManager : NativeModule {
    override fun getName() = "RNGestureHandlerRootView"
}

class RNGestureHandlerButtonViewManager : NativeModule {
    override fun getName() = "RNGestureHandlerButton"
}
