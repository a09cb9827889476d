// androidx.appcompat stand-ins: a command performed on a view (d1_2) and a search view's query listener (w1_2).
package androidx.appcompat.widget

import android.view.View

interface d1_2 {
    fun perform(view: View): Boolean
}

interface w1_2 {
    fun onQueryTextChange(newText: String?): Boolean

    fun onQueryTextSubmit(query: String?): Boolean
}
