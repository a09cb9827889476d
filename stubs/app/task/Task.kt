// CameraX stand-ins: the stream session and encoder session under their other names, a pending snapshot, a surface
// output that hands its surface to whoever listens for its events, the release of an input surface once its consumer
// lets go, a processed surface and a GL renderer holding its output callback.
package app.task

import android.graphics.SurfaceTexture
import android.view.Surface
import camera.SurfaceRequest
import consumers.EventSink
import functional.ValueConsumer
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference
import pipeline.CameraStreamSession as StreamSession

typealias CameraStreamSession = StreamSession
typealias EncoderSession = recording.EncoderSession

class FileManifestEntry(val quality: Int, val rotation: Int)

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
    private val session: StreamSession,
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
