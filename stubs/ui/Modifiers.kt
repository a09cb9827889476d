// Compose ui stand-in: the Modifier type (k1's), its empty value, alignments and the materializer
package ui

typealias UiModifier = k1.s_2

class EmptyModifier {
    companion object {
        val INSTANCE: UiModifier = k1.p_2.a
    }
}

object Alignments {
    val START: Any = "TopStart"
}

object ModifierMaterializer {
    fun materialize(composer: runtime.NodeComposerImpl, modifier: UiModifier) = modifier
}
