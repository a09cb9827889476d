// appcompat stand-ins: the callback of a menu presenter, and a menu (the platform's menu builder).
package menus

import android.content.Context

interface MenuCallback {
    fun onMenuClosed(menu: MenuModel, closeAll: Boolean)

    fun onSubMenuOpened(menu: MenuModel): Boolean
}

class MenuModel(context: Context) : com.android.internal.view.menu.MenuBuilder(context)
