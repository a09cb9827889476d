// Notification core stand-in: its entry point, which hands out the application's context.
package app.miraren.core

import android.app.ActivityThread
import android.content.Context

class Miraren {
    companion object {
        @JvmStatic
        fun getContext(): Context = ActivityThread.currentApplication()
    }
}
