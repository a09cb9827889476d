// CameraX stand-ins: an effect processor (a surface processor, also the camera stream session: its pending snapshots,
// input surface count, output surfaces, executor and frame handler; it counts the frames it is told of) and its GL
// renderer (its processor, by its other name), set up when made on a GL thread or once by configure, for a dynamic
// range and shader overrides, on the calling thread, which keeps its outputs and input format and counts its
// reconfigurations (it renders nothing); the snapshot resolver that has the processor queue a JPEG snapshot request on
// its executor, and the forwarder of a provided surface's result to its completer.
package processing

import android.graphics.SurfaceTexture
import android.os.Handler
import android.view.Surface
import androidx.concurrent.futures.j_2
import androidx.concurrent.futures.k_2
import app.task.FileManifestEntry
import app.task.SurfaceProvider
import app.task.SwitchRunnable
import camera.DynamicRangeSpec
import functional.ValueConsumer
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import rendering.InputFormat

open class EffectProcessor @JvmOverloads constructor(
    @JvmField val renderer: EffectRenderer = EffectRenderer(),
    @JvmField val executor: Executor = Executor(Runnable::run),
    @JvmField val handler: Handler? = null,
) : SurfaceTexture.OnFrameAvailableListener {
    @JvmField
    val processor = renderer
    val entries = ArrayList<FileManifestEntry>()
    val outputSurfaces = LinkedHashMap<SurfaceProvider, Surface>()
    var inputSurfaceCount = 0
    var framesAvailable = 0

    override fun onFrameAvailable(texture: SurfaceTexture) {
        framesAvailable++
    }
}

class EffectRenderer @JvmOverloads constructor(glThread: Thread? = null, @JvmField val config: Any? = null) {
    @JvmField
    val initialized = AtomicBoolean(glThread != null)

    @JvmField
    var glThread = glThread

    @JvmField
    var inputFormat = InputFormat.DEFAULT
    var reconfigurations = 0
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

    fun reconfigure(config: Any?) {
        reconfigurations++
    }

    fun registerOutputSurface(surface: Surface) {
        outputSurfaces += surface
    }

    fun unregisterOutputSurface(surface: Surface) {
        outputSurfaces -= surface
    }
}

class SnapshotResolver(private val processor: EffectProcessor, private val quality: Int, private val rotation: Int) : k_2 {
    override fun k(completer: j_2<Any?>): Any {
        processor.executor.execute(SwitchRunnable(0, processor, FileManifestEntry(quality, rotation, completer)))
        return "DefaultSurfaceProcessor#snapshot"
    }
}

class ResultForwarder(private val completer: j_2<Any?>, kind: Int) : ValueConsumer<Int> {
    override fun accept(value: Int) {
        completer.b(value)
    }
}
