// CameraX stand-in: the video encoder a session configures (only passed along).
package encoder

class EncoderResult
