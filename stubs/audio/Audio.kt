// media3 stand-ins: the audio sink's shared state for releasing audio tracks on a background executor, and an audio
// track's configuration (only passed along).
package audio

import java.util.concurrent.ExecutorService

object AudioSink {
    @JvmField
    val releaseLock = Any()

    @JvmField
    var pendingReleaseCount = 0

    @JvmField
    var releaseExecutor: ExecutorService? = null
}

class AudioTrackConfig
