// material3 stand-in: picker, card and theme types that are only passed along, the dial's press position, the picker colours and the time-picker click action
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
