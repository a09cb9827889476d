// Material stand-in: a text input layout around its input frame.
package com.google.android.material.textfield

class TextInputLayout(val d: android.view.View)
