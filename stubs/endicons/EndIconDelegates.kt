// Material text-field stand-ins: the clear-text and dropdown end icons.
package endicons

import android.widget.AutoCompleteTextView

class ClearTextIconDelegate {
    var iconShown = false

    /**
     * Sets the flag at once, whereas Material's clear-text delegate starts an animator to show or
     * hide the icon.
     */
    fun animateIcon(show: Boolean) {
        iconShown = show
    }
}

class DropdownIconDelegate(val autoCompleteTextView: AutoCompleteTextView) {
    @JvmField
    var endIconChecked = true
    var dropdownPopupDirty = true

    fun setEndIconChecked(checked: Boolean) {
        endIconChecked = checked
    }
}
