// CameraX stand-ins: an image analyzer, and the event a surface output sends when it is asked to close.
package camera

import app.task.SurfaceProvider

interface FrameAnalyzer {
    fun analyze(image: CameraImage)
}

class SurfaceEvent(val output: SurfaceProvider)
