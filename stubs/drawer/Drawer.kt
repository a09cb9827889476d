// DrawerLayout stand-in: a drawer view is open while it is visible; closing hides it. The lock mode (2 = locked
// open) is given.
package drawer

import android.view.View

class Drawer(private val lockMode: Int) {
    fun lockModeFor(view: View) = lockMode

    fun close(view: View) {
        view.visibility = View.INVISIBLE
    }

    companion object {
        @JvmStatic
        fun isOpen(view: View) = view.visibility == View.VISIBLE
    }
}
