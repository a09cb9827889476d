// androidx window stand-in: lets the window draw its own status bar background, transparent when asked.
package windowing;

import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

public final class WindowSetup {
  public static void configure(Window window, boolean transparentStatusBar) {
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    if (transparentStatusBar) {
      window.setStatusBarColor(Color.TRANSPARENT);
    }
  }
}
