// CameraX stand-in: a use case's effect pipeline, holding its processor.
package pipeline

class PipelineHolder(@JvmField val processor: Any?)
