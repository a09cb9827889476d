// Notification core stand-ins: a notification's Android options (its "android" bundle) and its style, whose task
// builds a big-text style (type 1) on the given executor.
package app.miraren.core.model

import android.app.Notification
import android.os.Bundle
import builders.StyleResult
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor

class NotificationAndroidModel(private val bundle: Bundle) {
    fun getStyle() = bundle.getBundle("style")?.let { NotificationAndroidStyleModel(it) }

    fun hasLargeIcon() = bundle.containsKey("largeIcon")

    fun getLargeIcon() = bundle.getString("largeIcon")

    fun getCircularLargeIcon() = bundle.getBoolean("circularLargeIcon")

    fun getLoopSound() = bundle.getBoolean("loopSound")

    fun getFlags() = bundle.getIntArray("flags")

    fun getLightUpScreen() = bundle.getBoolean("lightUpScreen")

    fun getAsForegroundService() = bundle.getBoolean("asForegroundService")

    fun getTag() = bundle.getString("tag")

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle?) = NotificationAndroidModel(bundle ?: Bundle())
    }
}

class NotificationAndroidStyleModel(private val bundle: Bundle) {
    /**
     * Only a big-text style (type 1) is built in this stub; any other type gives null, while the
     * library's own model also builds its other style types.
     */
    fun getStyleTask(executor: Executor): Task<StyleResult>? = if (bundle.getInt("type") != 1) null else
        Tasks.call(executor) { StyleResult(Notification.BigTextStyle().bigText(bundle.getString("text"))) }
}
