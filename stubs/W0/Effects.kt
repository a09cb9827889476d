// material3 stand-in: the block that shows a tooltip on a host's long press (as z_2 shows it), and a holder of the insets left to a container
package W0

class J_2(host: p1.t_2, state: V0.H5_2, completion: kotlin.coroutines.Continuation<*>?) : z_2(state, completion)

class j0 {
    val a = Y0.l0_2<Any?>(null)
}
