// appcompat stand-ins: the window delegate with its panels; it tells the window's callback when an open panel's menu
// closes, and closing a panel notes whether its callback is due.
package delegate

import android.view.Window
import menu.MenuTree

class WindowDelegate(val window: Window, val hasActionBar: Boolean, val panels: Array<PanelState?>?) {
    var destroyed = false

    fun notifyPanelClosed(featureId: Int, panel: PanelState, menu: MenuTree) {
        if (panel.open && !destroyed) window.callback?.onPanelClosed(featureId, menu)
    }

    fun closePanel(panel: PanelState, doCallback: Boolean) {
        panel.open = false
        panel.closedWithCallback = doCallback
    }
}

class PanelState(val featureId: Int, val menu: MenuTree?) {
    var open = true
    var closedWithCallback = false
}
