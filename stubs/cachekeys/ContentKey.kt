// Fresco stand-in: a cache key, which refers to a URI when its text contains it.
package cachekeys

import android.net.Uri

class ContentKey(private val key: String) {
    fun containsUri(uri: Uri) = key.contains(uri.toString())
}
