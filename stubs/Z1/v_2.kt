// Compose ui text input stand-in: a text field value's selection and composition ranges (packed start and end), compared by value
package Z1

data class v_2(val b: Long, val c: Long?)
