// Navigation stand-in: a navigator's back stack, popped up to and including an entry; a cache-directory factory (only passed along)
package G4

import android.content.Context

class s_2 {
    val entries = ArrayList<F4.j_2>()

    fun e(entry: F4.j_2, saveState: Boolean) {
        val index = entries.indexOf(entry)
        if (index >= 0) entries.subList(index, entries.size).clear()
    }
}

class t_2(context: Context, kind: Int)
