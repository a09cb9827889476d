// Library stand-in: a delay window in milliseconds.
package timing

class DelayWindow(val millis: Long)
