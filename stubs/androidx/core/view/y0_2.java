// androidx core stand-in: the window insets controller before API 30, through the decor view's UI flags.
package androidx.core.view;

import android.view.View;
import android.view.Window;

import insets.DecorViewController;

public class y0_2 {
  protected final Window window;
  protected final DecorViewController decorView;

  public y0_2(Window window, DecorViewController decorView) {
    this.window = window;
    this.decorView = decorView;
  }

  // Light (dark-icon) navigation bar on or off.
  public void P(boolean light) {
    View view = decorView.view;
    int flags = view.getSystemUiVisibility();
    view.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        : flags & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
  }
}
