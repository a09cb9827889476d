// React Native Gesture Handler stand-in: the owner of a gesture handler.
package gesturehost

class HandlerOwner(val handler: gestures.GestureHandler?)
