// Reanimated stand-in: once a view's exit animation ends, the view leaves its parent and the views it had flattened
// are added to the parent in its place, through the parent's manager.
package com.swmansion.reanimated.layoutReanimation

import android.view.View
import android.view.ViewGroup
import com.facebook.react.uimanager.ViewGroupManager

class ReanimatedNativeHierarchyManager {
    companion object {
        @JvmStatic
        fun e(views: ArrayList<View>, view: View, manager: ViewGroupManager, parent: ViewGroup) {
            var index = parent.indexOfChild(view)
            parent.removeView(view)
            for (child in views) manager.addView(parent, child, index++)
        }
    }
}
