// React Native Gesture Handler stand-ins: handlers with their state (0 undetermined, 1 failed, 2 began, 4 active,
// 5 end); a delayed handler activates when its delay elapses.
package gestures

open class GestureHandler(var state: Int = 0) {
    fun activate(force: Boolean) {
        state = 4
    }

    fun end() {
        state = 5
    }

    fun finish(success: Boolean) {
        state = if (success) 5 else 1
    }

    fun onDelayElapsed() = activate(false)
}

class HoldGestureHandler : GestureHandler()

class PressGestureHandler : GestureHandler()

class PanGestureHandler : GestureHandler()

class FlingGestureHandler : GestureHandler()

class TapGestureHandler : GestureHandler()
