// Compose text input stand-ins: a text input command, and a text field value (Z1.v_2)
package input

enum class Event { StartInput, StopInput, ShowKeyboard, HideKeyboard }

typealias TextInputValue = Z1.v_2
