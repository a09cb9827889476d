// Player stand-in: a preview's surface texture and surface, and the listeners whose outputs show it
package preview

import android.graphics.SurfaceTexture
import android.view.Surface

class PreviewSurfaceHolder(var surfaceTexture: SurfaceTexture?, var surface: Surface?) {
    val listeners = ArrayList<SurfaceListener>()
}

class SurfaceListener(val output: SurfaceOutput)

class SurfaceOutput {
    var shown: Surface? = null

    fun setSurface(surface: Surface?) {
        shown = surface
    }
}
