// CameraX stand-in: a consumer of events, camerastate's EventSink under this package's name.
package consumers

typealias EventSink = camerastate.EventSink
