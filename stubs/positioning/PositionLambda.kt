// Compose ui stand-in: an on-positioned callback of a state (nothing is laid out, so nothing calls it)
package positioning

import runtime.ValueState

data class PositionLambda(val state: ValueState, val kind: Int) : (Any?) -> Unit {
    override fun invoke(coordinates: Any?) {
    }
}
