// Notification core stand-ins: a work_data row (id, notification bytes also named content and notification, trigger
// bytes also named trigger, whether it runs through the alarm manager) and the helpers under this package's name.
package support

open class RepeatSchedule(@JvmField val id: String?, @JvmField val content: ByteArray?, @JvmField val triggerBytes: ByteArray?, @JvmField val withAlarmManager: Boolean) {
    @JvmField val notificationBytes = content
    val notification get() = content
    val trigger get() = triggerBytes
}

class ResolverUtils : util.Utils()
