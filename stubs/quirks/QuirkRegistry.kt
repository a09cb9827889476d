// CameraX stand-in: the device quirks under their other name.
package quirks

typealias QuirkRegistry = devicequirks.DeviceQuirkList
