// appcompat stand-in: the toolbar action bar's menu host: its window callback, and the toolbar's decor, which counts
// the popup menus it is told to dismiss.
package windowing

import android.view.Window

class ActionMenuHost(val windowCallback: Window.Callback) {
    val toolbar = Toolbar()

    class Toolbar {
        val decor = Decor()
    }

    class Decor {
        var dismissals = 0

        fun dismissPopupMenus() {
            dismissals++
        }
    }
}
