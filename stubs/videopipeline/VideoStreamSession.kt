// CameraX stand-in: the video (dual camera) stream session, a stream session with a primary and a secondary texture.
package videopipeline

import android.graphics.SurfaceTexture
import android.os.Handler
import java.util.concurrent.Executor
import pipeline.CameraStreamSession

class VideoStreamSession(executor: Executor = Executor(Runnable::run), handler: Handler? = null) :
    CameraStreamSession(executor, handler) {
    var primaryTexture: SurfaceTexture? = null
    var secondaryTexture: SurfaceTexture? = null
}
