// React Native stand-in: the spec of the device event manager module.
package reactbridge

abstract class NativeDeviceEventManager
