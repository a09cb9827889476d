// media3 stand-in: a media source's event dispatcher for one window and period.
package dispatch

class SourceDispatcher(@JvmField val windowIndex: Int, @JvmField val periodId: Any?)
