// React Native Firebase stand-in: an event for JS, by name, with its body.
package io.invertase.firebase.interfaces

interface NativeEvent {
    val eventName: String
    val eventBody: Any?
}
