// androidx core stand-in: the notification builder; b() builds a real android.app.Notification from the fields
// (e title, f text, j sub-text, l priority, D visibility, r/s/t progress max/value/indeterminate, M the
// notification's icon and flags); builders.NotificationResult is the same builder under its other names.
package v2;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;

public class v_2 {
  private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;
  private final Context context;
  private final String channelId;
  public Bitmap largeIcon;
  private CharSequence ticker;
  private q_2 style;
  public final Notification M = new Notification();
  public CharSequence e;
  public CharSequence f;
  public CharSequence j;
  public int l;
  public int D;
  public int r;
  public int s;
  public boolean t;

  public v_2(Context context, String channelId) {
    this.context = context;
    this.channelId = channelId;
    M.when = System.currentTimeMillis();
  }

  public static CharSequence c(CharSequence text) {
    if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
      return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
    }
    return text;
  }

  public void i(int flag, boolean on) {
    M.flags = on ? M.flags | flag : M.flags & ~flag;
  }

  public void j(Bitmap icon) {
    largeIcon = icon;
  }

  public void n(CharSequence text) {
    ticker = c(text);
  }

  public void h(CharSequence text) {
    j = c(text);
  }

  public void m(q_2 style) {
    this.style = style;
  }

  protected Notification.Style platformStyle() {
    return style == null ? null : new Notification.BigTextStyle().bigText(style.e);
  }

  @SuppressWarnings("deprecation")
  public Notification b() {
    Notification.Builder builder = new Notification.Builder(context, channelId)
        .setWhen(M.when)
        .setSmallIcon(M.icon)
        .setContentTitle(e)
        .setContentText(f)
        .setSubText(j)
        .setTicker(ticker)
        .setLargeIcon(largeIcon)
        .setPriority(l)
        .setVisibility(D)
        .setProgress(r, s, t);
    builder.setStyle(platformStyle());
    Notification notification = builder.build();
    notification.flags |= M.flags;
    return notification;
  }
}
