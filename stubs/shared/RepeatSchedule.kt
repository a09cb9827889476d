// Notification core stand-ins: the work_data row and the helpers under this package's name.
package shared

class RepeatSchedule(id: String?, content: ByteArray?, triggerBytes: ByteArray?, withAlarmManager: Boolean) :
    support.RepeatSchedule(id, content, triggerBytes, withAlarmManager)

class ResolverUtils : util.Utils()
