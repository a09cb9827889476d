// CameraX stand-ins: a dynamic range, a use-case config builder, image info, a camera state error, the image-close
// listener, a request processor, and the surface request and image under the names other folders use.
package camera

import android.graphics.Matrix
import config.ImageTags
import config.MutableOptions
import config.UseCaseConfig
import internal.MetadataBuilder
import java.util.concurrent.ExecutorService
import views.ViewLookup

typealias SurfaceRequest = D.z0_2
typealias CameraImage = ImageProxy

interface SurfaceRequestHandle

// Encodings: 0 unspecified, 1 SDR, 2 HDR unspecified, 3 and up a given HDR format; bit depth 0 is unspecified.
data class DynamicRangeSpec(@JvmField val encoding: Int, @JvmField val bitDepth: Int) {
    fun isFullySpecified() = encoding != 0 && encoding != 2 && bitDepth != 0

    companion object {
        @JvmField
        val DEFAULT = DynamicRangeSpec(1, 8)
    }
}

class ConfigBuilder(kind: Int) {
    @JvmField
    val config = MutableOptions()

    fun build() = UseCaseConfig(LinkedHashMap(config.options))
}

class BasicImageInfo(
    private val tags: ImageTags,
    private val timestamp: Long,
    private val rotationDegrees: Int,
    private val matrix: Matrix,
) : ImageInfo {
    override fun getTagBundle() = tags

    override fun addCallback(builder: MetadataBuilder) {
        builder.orientationDegrees = rotationDegrees
    }

    override fun getTimestamp() = timestamp

    override fun getRotationDegrees() = rotationDegrees

    override fun getSensorToBufferMatrix() = matrix
}

data class OfflineDownloadTask(val code: Int, val cause: Throwable?)

fun interface CompletionListener {
    @Throws(Exception::class)
    fun cleanup(result: CompletionResult?)
}

class CompletionResult

class ProcessingRequest

class RequestProcessor {
    val processed = ArrayList<ProcessingRequest>()

    fun process(request: ProcessingRequest, executor: ExecutorService, callback: ViewLookup?) =
        executor.execute { synchronized(processed) { processed += request } }
}
