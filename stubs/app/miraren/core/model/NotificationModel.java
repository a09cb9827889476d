// Notification core stand-in: a notification as a Bundle (a), with its id (a()).
package app.miraren.core.model;

import android.os.Bundle;

public class NotificationModel {
  public final Bundle a;

  public NotificationModel(Bundle bundle) {
    a = bundle;
  }

  public String a() {
    return a.getString("id");
  }

  public Bundle toBundle() {
    return new Bundle(a);
  }
}
