// Compose runtime stand-in: mutableStateOf, a Y0.l0_2 state
package state

object States {
    @JvmStatic
    fun stateOf(value: Any?) = Y0.l0_2(value)
}
