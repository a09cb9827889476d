// CameraX stand-in: the handle of a retried step, holding its setup
package retry

class RetryHandle(val setup: Any?)
