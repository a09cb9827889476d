// CameraX stand-in: the result of a saved capture.
package captureresult

class SaveResult
