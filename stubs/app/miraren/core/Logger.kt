// Notification core stand-in: its logger, writing to Android's log.
package app.miraren.core

import android.util.Log

object Logger {
    @JvmStatic
    fun d(tag: String, message: String) = Log.d(tag, message)

    @JvmStatic
    fun v(tag: String, message: String) = Log.v(tag, message)

    @JvmStatic
    fun w(tag: String, message: String) = Log.w(tag, message)

    @JvmStatic
    fun e(tag: String, message: String) = Log.e(tag, message)

    @JvmStatic
    fun e(tag: String, message: String, error: Throwable?) = Log.e(tag, message, error)
}
