// CameraX stand-in: the recorder, a source of camera state.
package components

class RecorderController : cameraconfig.StateSource
