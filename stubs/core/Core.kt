// CameraX and Compose stand-ins: a merged runnable (kind 13 runs a video setup again, counting its attempt) and the software keyboard's show and hide for a view
package core

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class TaskRunnable(private val setup: recording.VideoSetup, owner: Any?, listener: Any?, kind: Int) : Runnable {
    override fun run() {
        setup.attempt++
    }
}

class KeyboardHandler(private val view: View) {
    private val manager get() = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    fun show() = manager.showSoftInput(view, 0)

    fun hide() = manager.hideSoftInputFromWindow(view.windowToken, 0)
}
