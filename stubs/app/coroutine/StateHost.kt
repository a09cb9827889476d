// Compose material stand-in: a state host (the active state and its rendering, which draws nothing) and a state that ends when its completion completes
package app.coroutine

import kotlinx.coroutines.CompletableDeferred
import runtime.NodeComposerImpl
import runtime.ValueState

class StateHost {
    val activeState = ValueState()

    fun render(onAction: () -> Unit, composer: NodeComposerImpl, changed: Int) {
        Y0.s_2.record(composer, "StateHost.render", onAction, changed)
    }
}

class ObservableState {
    val completion = CompletableDeferred<Unit>()
}
