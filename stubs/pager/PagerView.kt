// ViewPager2 stand-in: a pager view with its current page and whether the user may scroll it.
package pager

import android.content.Context
import android.widget.FrameLayout

class PagerView(context: Context) : FrameLayout(context) {
    var currentItem = 0
    var scrollEnabled = true

    fun scrollTo(item: Int, smooth: Boolean) {
        currentItem = item
    }
}
