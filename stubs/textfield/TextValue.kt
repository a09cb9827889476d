// Compose foundation stand-in: a text field's text.
package textfield

class TextValue(val text: String)
