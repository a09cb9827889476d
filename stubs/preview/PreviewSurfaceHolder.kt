// Player stand-in: a preview's surface texture and surface, and the listeners (the player's component listeners)
// whose outputs show it
package preview

import android.graphics.SurfaceTexture
import android.view.Surface
import java.util.concurrent.CopyOnWriteArrayList

typealias SurfaceListener = player.PlayerComponentListener
typealias SurfaceOutput = player.PlayerImpl

class PreviewSurfaceHolder(var surfaceTexture: SurfaceTexture?, var surface: Surface?) {
    val listeners: MutableList<SurfaceListener> = CopyOnWriteArrayList()
}
