// React Native stand-in: the image store module; reads the image at a URI and hands it back base64-encoded, or the
// error's message.
package com.facebook.react.modules.camera

import android.content.Context
import android.net.Uri
import android.util.Base64
import com.facebook.react.bridge.Callback
import java.io.IOException

class ImageStoreManager(private val context: Context) {
    companion object {
        @JvmStatic
        fun a(manager: ImageStoreManager, uri: String, success: Callback, error: Callback) = try {
            manager.context.contentResolver.openInputStream(Uri.parse(uri))!!.use {
                success.invoke(Base64.encodeToString(it.readBytes(), Base64.NO_WRAP))
            }
        } catch (e: IOException) {
            error.invoke(e.message)
        }
    }
}
