// CameraX stand-ins: the video capture use case (compared by class), the listener that finishes a stream update's
// completer (kept with its flag and session), and the video output handler (only passed along).
package video

import androidx.concurrent.futures.j_2
import cameraconfig.SessionHolder
import java.util.concurrent.atomic.AtomicBoolean

class VideoCaptureUseCase

class StreamUpdateListener(val cancelled: AtomicBoolean, val completer: j_2<Any?>, val holder: SessionHolder)

class VideoOutputHandler
