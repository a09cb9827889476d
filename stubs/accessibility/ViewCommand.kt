// androidx stand-in: an accessibility action run on a view.
package accessibility

import android.view.View

interface ViewCommand {
    fun perform(view: View): Boolean
}
