// React Native stand-in: a Fabric surface's mounting manager; on the UI thread its root view takes the surface id
// and the root view counts as attached.
package com.facebook.react.fabric.mounting

import android.view.View

class SurfaceMountingManager(val surfaceId: Int) {
    var rootViewAttached = false

    companion object {
        @JvmStatic
        fun b(manager: SurfaceMountingManager, rootView: View?) {
            rootView!!.id = manager.surfaceId
            manager.rootViewAttached = true
        }
    }
}
