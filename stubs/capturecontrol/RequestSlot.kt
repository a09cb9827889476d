// CameraX stand-in: the slot that holds the request in progress.
package capturecontrol

class RequestSlot(val request: Any?)
