// CameraX stand-ins: a processing capture session (its processor, the capture session it opens, its output surfaces
// and state, and the processor surfaces still tracked), the capture session (it opens at once and keeps the configs
// it opened with), a synchronized session opener with its registry, and the merged device state callback: a camera
// device's compat wrapper (delegate) or the callback of an opener's open future.
package capture

import android.hardware.camera2.CameraDevice
import android.os.Handler
import android.util.Log
import androidx.concurrent.futures.j_2
import androidx.concurrent.futures.m
import com.google.common.util.concurrent.FutureCallback
import compat.CompleterHolder
import executors.CaptureExecutor
import java.util.Collections
import sessionconfig.DeferrableSurface
import sessionconfig.ProcessingSessionConfig
import sessionconfig.ProcessorSurfaces

fun interface SessionProcessor {
    fun initSession(camera: Any?, surfaces: ProcessorSurfaces): ProcessingSessionConfig
}

class CaptureSession {
    val opened = ArrayList<ProcessingSessionConfig>()

    fun open(config: ProcessingSessionConfig, device: CameraDevice?, opener: CameraOpener?): com.google.common.util.concurrent.ListenableFuture<*> {
        opened += config
        return m<Any?>().apply { set(null) }
    }
}

class CaptureSessionImpl(@JvmField val sessionProcessor: SessionProcessor, @JvmField val outputSurfaces: List<DeferrableSurface>) {
    @JvmField val sessionId = 0
    @JvmField var state = 0
    @JvmField var processorConfig: ProcessingSessionConfig? = null
    @JvmField val camera: Any? = null
    @JvmField val executor = CaptureExecutor()
    @JvmField val captureSession = CaptureSession()

    companion object {
        @JvmField val trackedSurfaces: MutableList<DeferrableSurface> = Collections.synchronizedList(ArrayList())
    }
}

class OpenerRegistry {
    @JvmField val lock = Any()
    @JvmField val pendingOpeners = LinkedHashSet<CameraOpener>()
    @JvmField val openers = ArrayList<CameraOpener>()

    fun getOpeners() = synchronized(lock) { ArrayList(openers) }
}

class CameraOpener(@JvmField val registry: OpenerRegistry, @JvmField val options: Options, @JvmField val handler: Handler?) {
    @JvmField val lock = Any()
    @JvmField var disabled = false
    @JvmField var openFuture: m<Any?>? = null
    @JvmField var heldSurfaces: MutableList<DeferrableSurface>? = null
    @JvmField var openCompleter: j_2<Any?>? = null
    var closed = false

    fun closeSession() {
        closed = true
    }

    fun log(message: String) = Log.d("CaptureSession", "[$this] $message")

    class Options(@JvmField val closeOtherSessions: Boolean)
}

class DeviceStateCallback : FutureCallback<Any?> {
    @JvmField val delegate: Any?
    private val opener: CameraOpener?

    constructor(device: CameraDevice?, handler: Handler?) {
        delegate = CompleterHolder()
        opener = null
    }

    constructor(opener: CameraOpener) {
        delegate = null
        this.opener = opener
    }

    override fun onSuccess(result: Any?) {}

    override fun onFailure(t: Throwable) {
        synchronized(opener!!.registry.lock) { opener.registry.pendingOpeners.remove(opener) }
        opener.closeSession()
    }
}
