// CameraX stand-in: a handle on a camera.
package shared

class CameraHandle(val camera: Any?)
