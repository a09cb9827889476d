// Compose foundation text stand-in: a text link scope with its annotators, the annotators' scope, and the selection handles
package I0

class q0_2(var b: U1.g_2)

class S0_2(var b: U1.g_2, val c: List<(q0_2) -> Unit>)

enum class P_2 { Cursor, SelectionStart, SelectionEnd }
