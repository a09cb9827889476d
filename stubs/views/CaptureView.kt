// Library stand-in: a view whose content can be scroll-captured.
package views

import android.content.Context
import android.view.View

class CaptureView(context: Context) : View(context)
