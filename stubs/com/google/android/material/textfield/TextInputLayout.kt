// Material stand-in: a text input layout around its input frame, with its context and error text.
package com.google.android.material.textfield

class TextInputLayout(val d: android.view.View) {
    val context get() = d.context
    var error: CharSequence? = null
}
