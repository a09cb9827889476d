// androidx core stand-in: a notification style, holding the platform style it stands for.
package builders;

import android.app.Notification;

public class StyleResult {
  public final Notification.Style style;

  public StyleResult(Notification.Style style) {
    this.style = style;
  }
}
