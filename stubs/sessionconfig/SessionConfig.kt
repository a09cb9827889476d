// CameraX stand-ins: a deferrable surface (its use case's class, size, format and surface; closing it ends it once it
// is no longer in use), an output surface, the surfaces handed to a session processor, a session config with its
// extra output, the validating config builder (one template), and the exception for a closed surface.
package sessionconfig

import android.util.Size
import android.view.Surface
import androidx.concurrent.futures.m
import camerastate.DeferredSurface
import java.util.concurrent.Future

open class DeferrableSurface(surface: Surface?, @JvmField val size: Size, @JvmField val format: Int, @JvmField val containerClass: Class<*>?) :
    DeferredSurface(m<Any?>()) {
    private val surfaceFuture = m<Surface?>().apply { set(surface) }

    fun getSurface(): Future<Surface?> = surfaceFuture

    fun close() = synchronized(lock) {
        closed = true
        endIfUnused()
    }

    @Suppress("UNCHECKED_CAST")
    fun endIfUnused() {
        if (closed && useCount == 0) (terminationFuture as m<Any?>).set(null)
    }
}

class OutputSurface(@JvmField val surface: Surface?, @JvmField val size: Size, @JvmField val format: Int)

class ProcessorSurfaces(@JvmField val preview: OutputSurface?, @JvmField val capture: OutputSurface?, @JvmField val analysis: OutputSurface?, @JvmField val extra: OutputSurface?)

class ProcessingSessionConfig(private val surfaces: List<DeferrableSurface>, @JvmField val output: Output?, @JvmField val template: Int) {
    fun getSurfaces() = surfaces

    class Output(@JvmField val surface: DeferrableSurface)
}

class SessionConfigBuilder {
    @JvmField val surfaces = ArrayList<DeferrableSurface>()
    @JvmField val captureBuilder = CaptureBuilder()
    @JvmField var valid = true
    @JvmField var templateSet = false
    private var template = -1

    fun add(config: ProcessingSessionConfig) {
        surfaces += config.getSurfaces()
        captureBuilder.surfaceSet += config.getSurfaces()
        if (config.template != -1) {
            if (templateSet && template != config.template) valid = false
            template = config.template
            templateSet = true
        }
    }

    fun build() = ProcessingSessionConfig(ArrayList(surfaces), null, template)

    class CaptureBuilder {
        @JvmField val surfaceSet = HashSet<DeferrableSurface>()
    }
}

class SurfaceClosedException(message: String, @JvmField val surface: DeferrableSurface) : Exception(message)
