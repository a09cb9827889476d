// material3 stand-in: the accessibility state listener with its optional touch-exploration and services listeners, the API 33 services listener removal
package W0

import android.view.accessibility.AccessibilityManager

class f0_2(val d: AccessibilityManager.TouchExplorationStateChangeListener?, val e: Any?) : AccessibilityManager.AccessibilityStateChangeListener {
    val c = Y0.l0_2<Any?>(false)

    override fun onAccessibilityStateChanged(enabled: Boolean) {
        c.value = enabled
    }
}

object c0 {
    @JvmStatic
    fun b(manager: AccessibilityManager, listener: AccessibilityManager.AccessibilityServicesStateChangeListener) =
        manager.removeAccessibilityServicesStateChangeListener(listener)
}
