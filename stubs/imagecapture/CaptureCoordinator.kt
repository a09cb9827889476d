// CameraX stand-ins: the take-picture coordinator with its owning use case, and the video capture use case with its
// effect pipeline (null until it is ready).
package imagecapture

import pipeline.PipelineHolder

class CaptureCoordinator(@JvmField val owner: Owner) {
    class Owner(@JvmField val useCase: Any?)
}

class VideoCaptureUseCase(@JvmField val pipeline: PipelineHolder?)
