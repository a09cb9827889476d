// Espresso-like stand-in: matches a text view showing the given text.
package matchers

import android.view.View
import android.widget.TextView

class ViewMatcher(private val text: String, kind: Int) {
    fun matches(view: View) = view is TextView && view.text.toString() == text
}
