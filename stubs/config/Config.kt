// CameraX stand-ins: the image reader proxy and its listener (a camera event and its sink), image tags, and use-case
// options kept by key.
package config

import android.view.Surface
import camera.ImageProxy
import cameracore.CameraEvent
import camerastate.EventSink
import java.util.concurrent.Executor

interface ImageReaderSource : CameraEvent {
    fun acquireLatestImage2(): ImageProxy?

    fun acquireNextImage2(): ImageProxy?

    fun getImageFormat(): Int

    fun getHeight(): Int

    fun getWidth(): Int

    fun getMaxImages(): Int

    fun getSurface(): Surface

    fun close()

    fun setOnImageAvailableListener2(listener: ImageListener, executor: Executor)

    fun stopListening()
}

fun interface ImageListener : EventSink

class ImageTags private constructor() {
    companion object {
        @JvmField
        val DEFAULT = ImageTags()
    }
}

/**
 * Options compare by identity here, unlike CameraX's Config.Option, which compares by id, value
 * class and token.
 */
class ConfigOption

class MutableOptions {
    /**
     * Options keep insertion order here, whereas CameraX's MutableOptionsBundle keeps them sorted
     * by option id.
     */
    val options = LinkedHashMap<ConfigOption, Any?>()

    fun insert(option: ConfigOption, value: Any?) {
        options[option] = value
    }
}

class UseCaseConfig(val options: Map<ConfigOption, Any?>) {
    companion object {
        @JvmField
        val OPTION_STRATEGY = ConfigOption()
    }
}

object UseCaseOptions {
    @JvmField
    val OPTION_PRIORITY = ConfigOption()
}

object ImageOutputConfig {
    @JvmField
    val OPTION_ROTATION = ConfigOption()

    @JvmField
    val OPTION_RESOLUTION_SELECTOR = ConfigOption()
}

object DynamicRangeConfig {
    @JvmField
    val OPTION_DYNAMIC_RANGE = ConfigOption()
}
