// androidx core stand-in: ActivityOptions compat that lets a sent PendingIntent start its activity from the background (API 34)
package D4;

import android.app.ActivityOptions;

public final class z_2 {
    public static ActivityOptions d(ActivityOptions options) {
        return options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
    }
}
