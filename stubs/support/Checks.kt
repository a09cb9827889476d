// CameraX stand-in: state checks, one with checks.Preconditions.
package support

typealias Checks = checks.Preconditions
