// androidx core stand-in: lets the window's content draw behind the system bars (API 30+).
package androidx.core.view;

import android.view.Window;

public final class c_2 {
  public static void B(Window window) {
    window.setDecorFitsSystemWindows(false);
  }
}
