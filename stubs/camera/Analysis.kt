// CameraX stand-ins: an image analyzer, and the event a surface output sends when it is asked to close.
package camera

interface FrameAnalyzer {
    fun analyze(image: CameraImage)
}
