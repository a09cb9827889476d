// Compose runtime stand-in: the composer and its helpers under their descriptive names; the composer is Y0's one type
package runtime

typealias NodeComposerImpl = Y0.s_2

object Composers {
    val EMPTY: Any = Y0.m.a
}

object NodeUpdater {
    // Stores the value in the next slot and applies it to the current node when it is new or changed.
    fun set(composer: NodeComposerImpl, value: Any?, setter: (Any?, Any?) -> Unit) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            setter(composer.node, value)
        }
    }
}

class ValueState {
    var value: Any? = null
}
