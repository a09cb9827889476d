// React Native stand-in: the manager of a view group, adding children to it.
package com.facebook.react.uimanager

import android.view.View
import android.view.ViewGroup

open class ViewGroupManager {
    fun addView(parent: ViewGroup, child: View, index: Int) = parent.addView(child, index)
}
