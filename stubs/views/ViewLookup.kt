// Espresso-like stand-in: finds the first view in a tree (root first, depth first) that a matcher accepts.
package views

import android.view.View
import android.view.ViewGroup
import matchers.ViewMatcher

class ViewLookup {
    companion object {
        @JvmStatic
        fun findView(root: View, matcher: ViewMatcher): View? {
            if (matcher.matches(root)) return root
            if (root is ViewGroup) for (i in 0 until root.childCount) findView(root.getChildAt(i), matcher)?.let { return it }
            return null
        }
    }
}
