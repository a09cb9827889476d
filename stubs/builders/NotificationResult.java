// androidx core stand-in: the notification builder (v2.v_2) under the names the notification core calls, with its
// extras and a platform style; and its style.
package builders;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

public class NotificationResult extends v2.v_2 {
  public Bundle extras;
  public StyleResult style;

  public NotificationResult(Context context, String channelId, CharSequence title, CharSequence text) {
    super(context, channelId);
    e = title;
    f = text;
    M.icon = context.getApplicationInfo().icon;
  }

  public void setLargeIcon(Bitmap icon) {
    j(icon);
  }

  public void setStyle(StyleResult style) {
    this.style = style;
  }

  @Override
  protected Notification.Style platformStyle() {
    return style == null ? null : style.style;
  }

  public Notification build() {
    Notification notification = b();
    if (extras != null) {
      notification.extras.putAll(extras);
    }
    return notification;
  }
}
