// React Native Gesture Handler stand-in: the provider of its view managers (12: root view, 13: button)
package gesture

import com.facebook.react.bridge.NativeModule
import com.swmansion.gesturehandler.react.RNGestureHandlerButtonViewManager
import com.swmansion.gesturehandler.react.RNGestureHandlerRootViewManager

class ViewManagerProvider(private val kind: Int) : () -> NativeModule {
    override fun invoke() = if (kind == 12) RNGestureHandlerRootViewManager() else RNGestureHandlerButtonViewManager()
}
