// Media view stand-in: a controller that loads a media uri and can be made the active one.
package mediaview

import android.net.Uri

class MediaController {
    var loading = true
    @JvmField
    var active = false
    var uri: Uri? = null

    fun load(uri: Uri) {
        this.uri = uri
    }

    fun setActive(active: Boolean) {
        this.active = active
    }
}
