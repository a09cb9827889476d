// androidx core stand-in: the cast of a listener to an accessibility services listener (API 33)
package H2

import android.view.accessibility.AccessibilityManager

object d_2 {
    @JvmStatic
    fun l(listener: Any?) = listener as AccessibilityManager.AccessibilityServicesStateChangeListener
}
