// VisionCamera stand-in: a frame processor that is given each frame.
package frameprocessing

import com.mrousavy.camera.frameprocessors.Frame

interface FrameSink {
    fun process(frame: Frame)
}
