// androidx stand-in: turns off the navigation bar's forced contrast scrim (API 29+).
package androidx.lifecycle;

import android.view.Window;

public final class Y_2 {
  public static void n(Window window) {
    window.setNavigationBarContrastEnforced(false);
  }
}
