// material3 stand-in: picker, card and theme types that are only passed along, the dial's press position, the picker colours, the time-picker click action, a tooltip state, a list holder and its match predicate, and the sheet's partial expand
package V0

interface t1_2

interface t5_2

interface C0_2

class o_2

class R4_2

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

class d5_2(val scope: zd.z_2?, val state: o_2?, val maxDist: Float, val autoSwitchToMinute: Boolean, val center: Y0.d0_2<*>?, val parentCenter: Y0.d0_2<*>?)

class H5_2 {
    var isVisible = false
}

class g4_2

class X1_2(val a: g4_2, val b: MutableList<Any?>, val c: Y0.RecomposeScope?)

class w1_2(private val value: g4_2, private val kind: Int) : (Any?) -> Boolean {
    override fun invoke(item: Any?) = item == value
}

class h3_2(private val sheet: d4_2, completion: fd.d_2?) : hd.i_2(2, completion), (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?) = invokeSuspend(bd.z_2.a)

    override fun invokeSuspend(result: Any?): Any? {
        sheet.e.currentValue = e4_2.PartiallyExpanded
        sheet.e.d().positions[e4_2.PartiallyExpanded]?.let { sheet.e.j.i(it) }
        return bd.z_2.a
    }
}
