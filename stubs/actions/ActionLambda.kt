// Compose ui stand-in: an action on a state, handed to its host (nothing triggers it here)
package actions

import runtime.ValueState

data class ActionLambda(val state: ValueState, val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}
