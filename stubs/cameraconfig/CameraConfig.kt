// CameraX stand-ins: config options (retrieve throws IllegalArgumentException for an absent option) and a capture
// stage's settings, a session's config holder with its tags and stream listeners, and camera state callbacks.
package cameraconfig

class OptionKey

class OptionBundle(private val values: Map<OptionKey, Any?>) {
    fun retrieve(key: OptionKey): Any? = if (key in values) values[key] else throw IllegalArgumentException("Option does not exist")
}

class RequestSettings(@JvmField val options: OptionBundle) {
    companion object {
        @JvmField val QUALITY_OPTION = OptionKey()
        @JvmField val ROTATION_OPTION = OptionKey()
    }
}

class TagBundle {
    @JvmField val values = HashMap<String, Any?>()
}

class SessionHolder {
    @JvmField val config = Config()

    class Config {
        @JvmField val tags = TagBundle()
        val listeners = ArrayList<Any>()

        fun addListener(listener: Any) {
            listeners += listener
        }
    }
}

interface StateSource

fun interface StateCallback {
    fun onStateChanged(source: StateSource)
}
