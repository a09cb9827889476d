// media3 stand-in: the device's API level under its other name.
package platform

typealias DeviceInfo = mediautil.DeviceInfo
