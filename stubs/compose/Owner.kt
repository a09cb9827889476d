// Compose ui Android owner stand-ins: the host view's pending hover exit and the motion events it sends, and the layout owner's measure, layout and semantics passes (counted)
package compose

import android.view.MotionEvent

class ComposeHostView {
    var hoverExitScheduled = false
    var previousMotionEvent: MotionEvent? = null
    val sent = ArrayList<MotionEvent>()

    fun sendMotionEvent(event: MotionEvent) = sent.add(event)
}

class ComposeLayoutOwner {
    val measureAndLayoutDelegate = MeasureAndLayoutDelegate()
    var layoutPending = true
    var semanticsChecks = 0

    fun checkForSemanticsChanges() {
        semanticsChecks++
    }
}

class MeasureAndLayoutDelegate {
    val passes = ArrayList<Boolean>()

    fun measureAndLayout(sendPointerUpdate: Boolean) = passes.add(sendPointerUpdate)
}
