// androidx core stand-in: the notification manager, which posts a notification under its tag and id.
package notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public class NotificationPoster {
  private final NotificationManager manager;

  public NotificationPoster(Context context) {
    manager = context.getSystemService(NotificationManager.class);
  }

  public void show(String tag, int id, Notification notification) {
    manager.notify(tag, id, notification);
  }
}
