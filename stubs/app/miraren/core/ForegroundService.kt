// Notification core stand-in: the foreground service that shows a notification handed to it with the START action;
// a is the id of the notification it shows.
package app.miraren.core

import android.app.Notification
import android.app.Service
import android.content.Intent

class ForegroundService : Service() {
    override fun onBind(intent: Intent?) = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == "app.miraren.core.ForegroundService.START") {
            @Suppress("DEPRECATION")
            startForeground(intent.getIntExtra("hashCode", 0), intent.getParcelableExtra<Notification>("notification"))
            a = intent.getIntExtra("hashCode", 0).toString()
        }
        return START_NOT_STICKY
    }

    companion object {
        @JvmField var a: String? = null
    }
}
