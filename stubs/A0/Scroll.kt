// Compose foundation stand-in: a scrollable's orientation and the value its scroll action is handed (only passed along)
package A0

class t_2(val p: u0.i0_2)

class v_2
