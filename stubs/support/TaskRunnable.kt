// CameraX stand-ins: the task run when a processing session's processor surface ends (releases the session's output
// surfaces and its extra surface), and ceiling division.
package support

import capture.CaptureSessionImpl
import sessionconfig.DeferrableSurface
import surfaces.SurfaceListUtil

class TaskRunnable(kind: Int, private val session: CaptureSessionImpl, private val extra: DeferrableSurface?) : Runnable {
    override fun run() {
        SurfaceListUtil.release(session.outputSurfaces)
        if (extra != null) SurfaceListUtil.release(listOf(extra))
    }
}

object AspectMath {
    @JvmStatic
    fun divide(dividend: Int, divisor: Int) = -Math.floorDiv(-dividend, divisor)
}
