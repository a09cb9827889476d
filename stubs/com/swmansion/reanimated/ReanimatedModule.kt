// Reanimated stand-in: its module, which runs its queued UI operations with the view hierarchy manager.
package com.swmansion.reanimated

import com.facebook.react.uimanager.W_2
import com.facebook.react.uimanager.n_2

class ReanimatedModule {
    companion object {
        @JvmStatic
        fun a(module: ReanimatedModule, operations: ArrayList<*>, manager: n_2) {
            operations.forEach { (it as W_2).e(manager) }
            operations.clear()
        }
    }
}
