// Material stand-ins: a date selector's text watcher (its text input layouts, date format, selection listener and
// selector), the selector's error and the listener of an incomplete selection.
package com.google.android.material.datepicker

import com.google.android.material.textfield.TextInputLayout
import java.text.DateFormat

class A_2(
    @JvmField val a: TextInputLayout,
    @JvmField val c: DateFormat,
    @JvmField val i: SelectionListener,
    @JvmField val j: TextInputLayout,
    @JvmField val k: DateSelector,
)

class DateSelector {
    var error: CharSequence? = null
}

fun interface SelectionListener {
    fun a()
}
