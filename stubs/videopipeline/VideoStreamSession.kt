// CameraX stand-in: the video (dual camera) stream session, an effect processor with a primary and a secondary texture.
package videopipeline

import android.graphics.SurfaceTexture
import android.os.Handler
import java.util.concurrent.Executor
import processing.EffectProcessor
import processing.EffectRenderer

class VideoStreamSession(executor: Executor = Executor(Runnable::run), handler: Handler? = null) :
    EffectProcessor(EffectRenderer(), executor, handler) {
    var primaryTexture: SurfaceTexture? = null
    var secondaryTexture: SurfaceTexture? = null
}
