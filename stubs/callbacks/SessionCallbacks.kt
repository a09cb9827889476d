// CameraX stand-ins: the cancel action of a stream update (marks it cancelled and removes its listener), and the
// callback of a processing session's open, which marks the session started (3) or closed (5).
package callbacks

import capture.CaptureSessionImpl
import cameraconfig.SessionHolder
import com.google.common.util.concurrent.FutureCallback
import java.util.concurrent.atomic.AtomicBoolean
import video.StreamUpdateListener

class CancelAction(private val cancelled: AtomicBoolean, private val holder: SessionHolder, private val listener: StreamUpdateListener, kind: Int) : Runnable {
    override fun run() {
        cancelled.set(true)
        holder.config.listeners.remove(listener)
    }
}

class SessionCallback(private val session: CaptureSessionImpl) : FutureCallback<Any?> {
    override fun onSuccess(result: Any?) {
        session.state = 3
    }

    override fun onFailure(t: Throwable) {
        session.state = 5
    }
}
