// React Native stand-ins: the native view hierarchy manager (n_2, also NativeViewHierarchyManager), which resolves the
// views it holds by tag, and the UI blocks run with it (W_2.e and UIBlock.execute).
package com.facebook.react.uimanager

import android.view.View

class n_2 {
    val views = HashMap<Int, View>()

    fun resolveView(tag: Int): View? = views[tag]
}

typealias NativeViewHierarchyManager = n_2

fun interface W_2 {
    fun e(manager: n_2)
}

fun interface UIBlock {
    fun execute(manager: NativeViewHierarchyManager?)
}
