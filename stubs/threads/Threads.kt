// CameraX stand-in: the main-thread check, the one of utils.CommonUtils
package threads

typealias Threads = utils.CommonUtils
