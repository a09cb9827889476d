// Material stand-ins: a date selector's text watcher (its text input layouts, date format and selection listener)
// and the listener of an incomplete selection.
package com.google.android.material.datepicker

import com.google.android.material.textfield.TextInputLayout
import java.text.DateFormat

class A_2(
    @JvmField val a: TextInputLayout,
    @JvmField val c: DateFormat,
    @JvmField val i: SelectionListener,
    @JvmField val j: TextInputLayout,
)

fun interface SelectionListener {
    fun a()
}
