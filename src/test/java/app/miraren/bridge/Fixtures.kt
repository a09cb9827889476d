/*
 * Shared fixtures for the bridge tests: notification models built from bundles, bundles of boolean
 * flags, Tasks that already hold a result, and lookup of posted notifications through the shadow
 * NotificationManager.
 */
package app.miraren.bridge

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import app.background.app
import app.miraren.core.model.NotificationModel
import com.google.android.gms.tasks.Task
import org.robolectric.Shadows.shadowOf

/**
 * The android bundle passed in is changed in place and always gets channelId "alerts".
 */
fun model(id: String, android: Bundle = Bundle()) = NotificationModel(Bundle().apply {
    putString("id", id)
    putString("title", "Title $id")
    putBundle("android", android.apply { putString("channelId", "alerts") })
})

fun android(vararg flags: String) = Bundle().apply { flags.forEach { putBoolean(it, true) } }

fun <T> done(result: T) = Task<T>().apply { setResult(result) }

/**
 * Notifications are looked up by tag and by the hashCode of the model id.
 */
fun posted(tag: String?, id: String): Notification? = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(tag, id.hashCode())
