// CameraX stand-in: the video encoder session under its other name.
package app.task

typealias EncoderSession = recording.EncoderSession
