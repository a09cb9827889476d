// CameraX stand-in: the GL state checks under their other name.
package gl

typealias GlChecks = rendering.GlChecks
