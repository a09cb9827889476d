// Notification core stand-in: its entry point, which hands out the application's context and looks up a notification
// channel or channel group as a bundle (id, name, blocked; null when there is none).
package app.miraren.core

import android.app.ActivityThread
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import app.miraren.core.interfaces.MethodCallResult

class Miraren {
    private val manager get() = getContext().getSystemService(NotificationManager::class.java)!!

    fun getChannel(id: String?, callback: MethodCallResult<Bundle>) = callback.onComplete(null, manager.getNotificationChannel(id)?.let {
        bundle(it.id, it.name, it.importance == NotificationManager.IMPORTANCE_NONE)
    })

    fun getChannelGroup(id: String?, callback: MethodCallResult<Bundle>) = callback.onComplete(null, manager.getNotificationChannelGroup(id)?.let {
        bundle(it.id, it.name, it.isBlocked)
    })

    private fun bundle(id: String, name: CharSequence?, blocked: Boolean) = Bundle().apply {
        putString("id", id)
        putString("name", name?.toString())
        putBoolean("blocked", blocked)
    }

    companion object {
        private val instance = Miraren()

        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        fun getContext(): Context = ActivityThread.currentApplication()
    }
}
