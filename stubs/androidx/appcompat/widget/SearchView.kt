// androidx.appcompat stand-in: the search view's close listener.
package androidx.appcompat.widget

class SearchView {
    fun interface OnCloseListener {
        fun onClose(): Boolean
    }
}
