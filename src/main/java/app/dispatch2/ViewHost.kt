package app.dispatch2

import android.view.View

/** A host of a view. */
interface ViewHost

class ViewHostImpl(private val view: View) : ViewHost {
    fun hostView() = view
}
