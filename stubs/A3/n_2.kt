// Compose foundation stand-in: a lazy layout's key-index map over the items of its nearest range (kept as given)
package A3

data class n_2(val range: td.g_2, val content: Any)
