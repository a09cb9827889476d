// emoji2 stand-in: the loader of an emoji font's metadata, given the font its provider returns, with its callback
package emoji

import android.content.Context
import android.net.Uri

class FontMetadataLoader(val context: Context, private val font: FontInfo) {
    val lock = Any()
    var callback: LoaderCallback? = null

    fun fetchFont() = font

    fun cleanUp() {
        callback = null
    }
}

class FontInfo(val uri: Uri, val resultCode: Int)

class LoaderCallback {
    var loaded: emojidata.MetadataRepo? = null
    var failure: Throwable? = null

    fun onLoaded(repo: emojidata.MetadataRepo) {
        loaded = repo
    }

    fun onFailed(error: Throwable) {
        failure = error
    }
}
