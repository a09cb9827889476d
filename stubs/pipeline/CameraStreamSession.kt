// CameraX stand-in: the camera stream session, an effect processor under this name.
package pipeline

import processing.EffectProcessor

class CameraStreamSession : EffectProcessor()
