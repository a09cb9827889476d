// Compose ui stand-in: a size packed as width (high 32 bits) and height (low 32 bits) floats
package q1

class e_2(@JvmField val a: Long)
