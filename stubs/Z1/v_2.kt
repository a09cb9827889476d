// Compose ui text input stand-in: a text field value's selection and composition ranges (packed start and end), compared by value; built with a defaults mask (bit 1: selection) it keeps no text
package Z1

data class v_2(val b: Long, val c: Long?) {
    constructor(text: String?, selection: Long, mask: Int) : this(if (mask and 2 != 0) 0L else selection, null)
}
