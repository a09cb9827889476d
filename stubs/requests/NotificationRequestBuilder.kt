// Notification core stand-in: a timestamp trigger (also named TriggerSpec) over its bundle: timestamp (ms),
// repeatFrequency (-1 none, 0 hourly, 1 daily, 2 weekly). initialize moves a repeating trigger's past timestamp to its
// next time after now and writes it back; valid tells whether the trigger still lies ahead.
package requests

import android.os.Bundle
import java.util.concurrent.TimeUnit
import util.Utils

class NotificationRequestBuilder(@JvmField val bundle: Bundle) {
    @JvmField var timestamp = 0L
    @JvmField var valid = false

    init {
        initialize()
    }

    fun initialize() {
        timestamp = (bundle.get("timestamp") as? Number)?.toLong() ?: 0L
        val interval = when (Utils.intValue(bundle.get("repeatFrequency"))) {
            0 -> TimeUnit.HOURS.toMillis(1)
            1 -> TimeUnit.DAYS.toMillis(1)
            2 -> TimeUnit.DAYS.toMillis(7)
            else -> 0L
        }
        val now = System.currentTimeMillis()
        if (interval > 0 && timestamp <= now) {
            timestamp += ((now - timestamp) / interval + 1) * interval
            bundle.putLong("timestamp", timestamp)
        }
        valid = timestamp > now
    }
}
