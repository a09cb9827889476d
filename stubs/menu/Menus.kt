// appcompat stand-ins: a menu builder (a platform menu that knows its root menu), the presenter callback, and the
// minifier's outline of a linear blend.
package menu

import android.content.Context
import com.android.internal.view.menu.MenuBuilder

class MenuTree(context: Context, private val parent: MenuTree? = null) : MenuBuilder(context) {
    fun rootMenu(): MenuTree = parent?.rootMenu() ?: this
}

interface MenuCallback {
    fun onOpenSubMenu(menu: MenuTree): Boolean

    fun onCloseMenu(menu: MenuTree, allowClose: Boolean)
}

object Interpolation {
    @JvmStatic
    fun blend(a: Float, b: Float, t: Float, c: Float) = (a - b) * t + c
}
