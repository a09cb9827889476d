// CameraX stand-in: merged consumers. Kinds 1 and 2 drop a stream session's output surface once its output asks to
// close; kind 3 hands an audio source error to its recorder.
package callbacks

import app.task.SurfaceProvider
import consumers.EventSink
import processing.EffectProcessor
import recording.Recorder

class SwitchConsumer(private val kind: Int, private val target: Any?, private val payload: Any?) : EventSink {
    override fun accept(event: Any?) {
        if (kind == 3) {
            (target as Recorder).audioError = event as Throwable
            return
        }
        val provider = payload as SurfaceProvider
        val session = target as EffectProcessor
        provider.close()
        session.outputSurfaces.remove(provider)?.let(session.renderer::unregisterOutputSurface)
    }
}
