// CameraX stand-in: the video (dual camera) stream session and its surface processor.
package videopipeline

import pipeline.SurfaceProcessor

class VideoStreamSession {
    @JvmField
    val processor = SurfaceProcessor()
}
