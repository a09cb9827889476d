// CameraX stand-ins: a camera stream session (a surface processor: its queued snapshots, input surface count, output
// surfaces, executor and frame handler; it counts the frames it is told of) and its GL renderer, which sets up once,
// for a dynamic range and shader overrides, on the calling thread, and keeps its outputs (it renders nothing).
package pipeline

import android.graphics.SurfaceTexture
import android.os.Handler
import android.view.Surface
import app.task.FileManifestEntry
import app.task.SurfaceProvider
import camera.DynamicRangeSpec
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

open class CameraStreamSession(
    @JvmField val executor: Executor = Executor(Runnable::run),
    @JvmField val handler: Handler? = null,
) : SurfaceTexture.OnFrameAvailableListener {
    @JvmField
    val processor = SurfaceProcessor()

    @JvmField
    val renderer = processor
    val entries = ArrayList<FileManifestEntry>()
    val outputSurfaces = LinkedHashMap<SurfaceProvider, Surface>()
    var inputSurfaceCount = 0
    var framesAvailable = 0

    override fun onFrameAvailable(texture: SurfaceTexture) {
        framesAvailable++
    }
}

class SurfaceProcessor {
    @JvmField
    val initialized = AtomicBoolean()

    @JvmField
    var glThread: Thread? = null
    var dynamicRange: DynamicRangeSpec? = null
    val textureId = 1
    val primaryTextureId = 1
    val secondaryTextureId = 2
    val outputSurfaces = LinkedHashSet<Surface>()

    fun configure(range: DynamicRangeSpec, shaderOverrides: Map<*, *>) {
        check(initialized.compareAndSet(false, true)) { "GlRenderer is already initialized" }
        dynamicRange = range
        glThread = Thread.currentThread()
    }

    fun registerOutputSurface(surface: Surface) {
        outputSurfaces += surface
    }

    fun unregisterOutputSurface(surface: Surface) {
        outputSurfaces -= surface
    }
}
