// material3 stand-in: the accessibility state listener with its optional touch-exploration and services listeners (switch and spoken feedback services), the API 33 services listener registration
package W0

import android.accessibilityservice.AccessibilityServiceInfo
import android.view.accessibility.AccessibilityManager

class f0_2(val d: TouchListener?, val e: ServicesListener?) : AccessibilityManager.AccessibilityStateChangeListener {
    val c = Y0.l0_2<Any?>(false)

    override fun onAccessibilityStateChanged(enabled: Boolean) {
        c.value = enabled
    }

    companion object {
        /**
         * Any enabled generic-feedback service counts here, whereas material3 counts only switch
         * access services among them.
         */
        @JvmStatic
        fun a(manager: AccessibilityManager) = enabled(manager, AccessibilityServiceInfo.FEEDBACK_GENERIC)

        @JvmStatic
        fun c(manager: AccessibilityManager) = enabled(manager, AccessibilityServiceInfo.FEEDBACK_SPOKEN)

        private fun enabled(manager: AccessibilityManager, feedback: Int) = manager.getEnabledAccessibilityServiceList(feedback).isNotEmpty()
    }
}

class TouchListener : AccessibilityManager.TouchExplorationStateChangeListener {
    val a = Y0.l0_2<Any?>(false)

    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        a.value = enabled
    }
}

class ServicesListener : AccessibilityManager.AccessibilityServicesStateChangeListener {
    val a = Y0.l0_2<Any?>(false)
    val b = Y0.l0_2<Any?>(false)

    override fun onAccessibilityServicesStateChanged(manager: AccessibilityManager) {
        a.value = f0_2.a(manager)
        b.value = f0_2.c(manager)
    }
}

object c0 {
    @JvmStatic
    fun a(manager: AccessibilityManager, listener: AccessibilityManager.AccessibilityServicesStateChangeListener) =
        manager.addAccessibilityServicesStateChangeListener(listener)

    @JvmStatic
    fun b(manager: AccessibilityManager, listener: AccessibilityManager.AccessibilityServicesStateChangeListener) =
        manager.removeAccessibilityServicesStateChangeListener(listener)
}
