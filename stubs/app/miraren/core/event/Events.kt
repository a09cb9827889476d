// Notification core stand-ins: the events posted to the app's event bus: a block state (a type, b blocked, c the
// channel or group bundle, d the callback that finishes the work, e whether it came from the app) and a notification
// event (type 3 delivered).
package app.miraren.core.event

import android.os.Bundle
import app.miraren.core.model.NotificationModel

class BlockStateEvent {
    @JvmField var a = 0
    @JvmField var b = false
    @JvmField var c: Bundle? = null
    @JvmField var d: Any? = null
    @JvmField var e = false
}

class NotificationEvent(@JvmField val type: Int, @JvmField val notification: NotificationModel)
