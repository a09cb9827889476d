// material3 stand-in: picker, card and theme types that are only passed along, the dial's press position, the picker colours, the time-picker state and click action, the menu and scrim click actions, a layout listener, colour producers, a tooltip state, a list holder and its match predicate, the sheet's partial expand and predictive-back scale
package V0

interface t1_2

interface t5_2

interface C0_2

// f: the selector's angle in radians; i(): the dial's size in dp.
class o_2(@JvmField val f: q0.d_2 = q0.d_2(0f), private val size: Float = 0f) {
    fun i() = size
}

class R4_2(@JvmField val b: Long = 0L, @JvmField val e: Long = 0L)

class L4_2

class Q1_2

fun interface G4_2 {
    fun a(): Long
}

// The animated colour of a container.
class t2_2(@JvmField val y: q0.d_2?)

// The menu's click action.
class P1_2(val menu: Q1_2, val focus: K1.S0_2) : () -> Boolean {
    override fun invoke() = true
}

// Kind 0 runs the action and reports it handled.
class Q2_2(private val action: Function0<*>, kind: Int) : () -> Boolean {
    override fun invoke(): Boolean {
        action.invoke()
        return true
    }
}

// Runs the action on each global layout of the view until disposed.
class V1_2(private val view: android.view.View, private val action: Function0<*>) : android.view.ViewTreeObserver.OnGlobalLayoutListener {
    init {
        view.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        action.invoke()
    }

    fun dispose() = view.viewTreeObserver.removeOnGlobalLayoutListener(this)
}

class H0_2

class P_2

class T_2

class e0_2

class U3_2

class M5_2

enum class e4_2 { Hidden, Expanded, PartiallyExpanded }

class c0 {
    @JvmField var u = 0f
    @JvmField var v = 0f
}

class z0_2 {
    @JvmField var b = 0L
}

class d5_2(val scope: kotlinx.coroutines.CoroutineScope?, val state: o_2?, val maxDist: Float, val autoSwitchToMinute: Boolean, val center: Y0.d0_2<*>?, val parentCenter: Y0.d0_2<*>?)

class H5_2 {
    var isVisible = false
}

class g4_2

class X1_2(val a: g4_2, val b: MutableList<Any?>, val c: Y0.RecomposeScope?)

class w1_2(private val value: g4_2, kind: Int) : (Any?) -> Boolean {
    override fun invoke(item: Any?) = item == value
}

class h3_2(private val sheet: d4_2, completion: kotlin.coroutines.Continuation<*>?) : hd.i_2(2, completion), (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?) = invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        sheet.e.currentValue = e4_2.PartiallyExpanded
        sheet.e.d().positions[e4_2.PartiallyExpanded]?.let { sheet.e.j.i(it) }
        return Unit
    }
}

// A sheet's predictive-back scale for the back progress: it shrinks by up to a tenth across and a twentieth down.
object j3_2 {
    @JvmStatic
    fun d(layer: r1.L_2, progress: Float) = 1f - progress / 10

    @JvmStatic
    fun e(layer: r1.L_2, progress: Float) = 1f - progress / 20
}
