// CameraX stand-ins: the stream session and encoder session under their other names, a pending snapshot, a surface
// output that hands its surface to whoever listens for its events, the release of an input surface once its consumer
// lets go, a processed surface and a GL renderer holding its output callback.
package app.task

import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.concurrent.futures.j_2
import camera.SurfaceRequest
import consumers.EventSink
import functional.ValueConsumer
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference
import processing.EffectProcessor

typealias CameraStreamSession = EffectProcessor
typealias EncoderSession = recording.EncoderSession

class FileManifestEntry(val quality: Int, val rotation: Int, val completer: j_2<Any?>)

class SurfaceProvider(private val surface: Surface) {
    val sink = AtomicReference<EventSink>()
    var closed = false

    fun getSurface(executor: Executor, listener: EventSink): Surface {
        sink.set(listener)
        return surface
    }

    fun close() {
        closed = true
    }
}

open class SurfaceReleaseCallback(
    private val session: EffectProcessor,
    private val request: SurfaceRequest?,
    private val texture: SurfaceTexture,
    private val surface: Surface,
) : ValueConsumer<Int> {
    override fun accept(value: Int) {
        request?.clearListener()
        texture.setOnFrameAvailableListener(null)
        texture.release()
        surface.release()
        session.inputSurfaceCount--
    }
}

class ProcessedSurface

class GlRenderer(val outputCallback: Any)
