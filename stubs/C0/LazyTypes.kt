// Compose foundation stand-in: lazy-layout pinned items, prefetch state, measure policy (only passed along), nearest-range state and saveable-state holder (kept as given)
package C0

class X_2

class a0_2

interface Q_2

class V_2(val value: td.g_2)

data class p0_2(val registry: h1.f_2, val restored: Map<*, *>, val holder: h1.d_2)
