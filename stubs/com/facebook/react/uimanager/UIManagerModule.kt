// React Native stand-in: the UI manager module and its implementation, which keeps the batches of view updates it dispatches
package com.facebook.react.uimanager

class UIManagerModule {
    private val implementation = UIImplementation()

    fun getUIImplementation() = implementation
}

class UIImplementation {
    val batches = ArrayList<Int>()

    fun e(batchId: Int) = batches.add(batchId)
}
