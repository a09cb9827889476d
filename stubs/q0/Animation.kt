// Compose animation stand-in: an animatable's current value, and a state holding a scale
package q0

class d_2(var value: Any?) {
    fun d() = value
}

class z0_2(val j: Y0.b1_2)
