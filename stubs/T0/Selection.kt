// Compose foundation text stand-in: a text field's selection manager and state (kept as given), its layout proxy, identity offset mapping, and a suspend block that runs a block
package T0

class g0_2(private val dragPosition: q1.b_2?, private val transformed: U1.g_2?, private val value: Z1.v_2, val d: LegacyTextFieldState?) {
    val b = OffsetMap()
    val q = Y0.l0_2<I0.P_2?>(null)

    fun i() = dragPosition

    fun m() = transformed

    fun n() = value
}

class TextDelegate(val a: U1.g_2?)

class LegacyTextFieldState(val a: TextDelegate, private val layout: LayoutResultProxy?) {
    fun d() = layout
}

// The decoration box sits at the text's origin, so positions need no translation.
class LayoutResultProxy(val a: U1.M_2) {
    fun d(position: Long) = position
}

class OffsetMap {
    fun r(offset: Int) = offset
}

class o0_2(private val block: (Any?) -> Any?, completion: kotlin.coroutines.Continuation<*>?) : hd.i_2(2, completion), (Any?, Any?) -> Any? {
    private var continuation: Any? = null

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        this.continuation = continuation
        return invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?) = block(continuation)
}
