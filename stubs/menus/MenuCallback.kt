// appcompat stand-ins: the callback of a menu presenter (also menu.MenuCallback), and a menu (the platform's menu
// builder, also menu.MenuTree) that knows its root menu.
package menus

import android.content.Context

interface MenuCallback {
    fun onMenuClosed(menu: MenuModel, closeAll: Boolean)

    fun onSubMenuOpened(menu: MenuModel): Boolean
}

class MenuModel(context: Context, private val parent: MenuModel? = null) : com.android.internal.view.menu.MenuBuilder(context) {
    fun rootMenu(): MenuModel = parent?.rootMenu() ?: this
}
