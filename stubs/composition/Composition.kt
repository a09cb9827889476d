// Compose and lifecycle stand-ins: a composition local (only read) and a merged initializer (kind 3 makes the screen's view model)
package composition

object CompositionDefaults {
    val local = Any()
}

class IndexedFactory(kind: Int) : (Any?) -> Any? {
    override fun invoke(extras: Any?) = viewmodels.ScreenViewModel()
}
