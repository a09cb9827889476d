// androidx core stand-in: the notification builder under this package's name.
package notifications;

import android.content.Context;

public class NotificationResult extends builders.NotificationResult {
  public NotificationResult(Context context, String channelId, CharSequence title, CharSequence text) {
    super(context, channelId, title, text);
  }
}
