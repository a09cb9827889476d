// CameraX stand-in: a capture session's configuration (only passed along).
package captureconfig

class CaptureConfigHolder
