// CameraX, media3 and react-native-image-picker stand-ins: the recorder's audio source callback (its error consumer
// and recorder), the player's event dispatchers (their renderer or component listener), and the picker's responses:
// the picked files as assets ({uri, fileName, type}) or an error.
package bridge

import android.content.Context
import android.net.Uri
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap

class AudioSourceCallback(val errorConsumer: Any, val recorder: Any)

class PlayerEventBridge(val renderer: Any)

class PlayerEventForwarder(val listener: Any)

object PickerResponses {
    @JvmStatic
    fun buildResponse(uris: List<*>?, options: Any?, context: Context): Any {
        val assets = JavaOnlyArray()
        for (uri in uris!!.map { it as Uri }) {
            assets.pushMap(JavaOnlyMap().apply {
                putString("uri", uri.toString())
                putString("fileName", uri.lastPathSegment)
                putString("type", context.contentResolver.getType(uri))
            })
        }
        return JavaOnlyMap().apply { putArray("assets", assets) }
    }

    @JvmStatic
    fun buildError(code: String, message: String?): Any = JavaOnlyMap().apply {
        putString("errorCode", code)
        putString("errorMessage", message)
    }
}
