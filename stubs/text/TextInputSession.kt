// Compose text input stand-in: a text input session: its view, queued commands, handler and frame callback
package text

class TextInputSession(val view: Any, val commands: Any, val handler: Any) {
    var frameCallback: Any? = null
}
