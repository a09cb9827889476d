// CameraX stand-ins: a recorder (its audio amplitude and audio source error), a recording event and the dispatcher
// that hands events to its listener, an observer of a source's state, the callback that holds a surface output, and
// a use case's surface session, whose surface is dropped when reset.
package recording

import app.task.ProcessedSurface
import functional.ValueConsumer
import preview.SurfaceOutput

class Recorder {
    var audioAmplitude = 0.0
    var audioError: Throwable? = null
}

class RecordEvent

class EventDispatcher(val listener: ValueConsumer<RecordEvent?>)

class SourceObserver

class SurfaceOutputCallback(val surfaceHandler: SurfaceOutput)

class SurfaceSession(var deferrableSurface: ProcessedSurface?) {
    fun resetSurface() {
        deferrableSurface = null
    }
}
