// react-native-screens stand-ins: a search bar view with its close listener and the tracker of its back-press target,
// the search handler that counts the close events it sends, a view tag, and a view that re-applies its props.
package search

import android.content.Context
import android.view.View
import androidx.appcompat.widget.SearchView

class SearchBarView {
    var closeListener: SearchView.OnCloseListener? = null
    val focusTracker = FocusTracker()

    class FocusTracker {
        var active = false
        var target: Any? = null
    }
}

class SearchHandler {
    var closeEvents = 0

    companion object {
        @JvmStatic
        fun handleClose(handler: SearchHandler) {
            handler.closeEvents++
        }
    }
}

class ViewTagHolder(val viewTag: Int)

class RefreshableView(context: Context) : View(context) {
    var updates = 0

    fun update() {
        updates++
    }
}
