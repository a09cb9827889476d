// Material stand-in: a side sheet's behavior with its state (2 = settling) and the drag helper that settles it.
package com.google.android.material.sidesheet

class SideSheetBehavior<V>(var h: Int, val i: DragHelper?) {
    fun x(state: Int) {
        h = state
    }
}

class DragHelper(private var steps: Int) {
    fun continueSettling() = steps-- > 0
}
