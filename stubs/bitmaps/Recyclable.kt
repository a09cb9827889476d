// Fresco stand-ins: a resource that can be recycled, and the handler callback that recycles the one a message carries.
package bitmaps

import android.os.Handler
import android.os.Message

fun interface Recyclable {
    fun recycle()
}

class RecycleCallback(kind: Int) : Handler.Callback {
    override fun handleMessage(message: Message): Boolean {
        if (message.what == 1) (message.obj as Recyclable).recycle()
        return true
    }
}
