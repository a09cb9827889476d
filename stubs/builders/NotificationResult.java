// androidx core stand-in: a notification builder (the same builder as notifications.NotificationResult) that keeps
// its title, text, large icon, style and extras and builds a real android.app.Notification; and its style.
package builders;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

public class NotificationResult {
  private final Notification.Builder builder;
  public Bundle extras;
  public Bitmap largeIcon;
  public StyleResult style;

  public NotificationResult(Context context, String channelId, CharSequence title, CharSequence text) {
    builder = new Notification.Builder(context, channelId).setSmallIcon(context.getApplicationInfo().icon).setContentTitle(title).setContentText(text);
  }

  public void setLargeIcon(Bitmap icon) {
    largeIcon = icon;
  }

  public void setStyle(StyleResult style) {
    this.style = style;
  }

  public Notification build() {
    builder.setLargeIcon(largeIcon).setExtras(extras);
    if (style != null) {
      builder.setStyle(style.style);
    }
    return builder.build();
  }
}
