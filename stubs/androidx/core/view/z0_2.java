// androidx core stand-in: the window insets controller from API 30, through the platform's controller.
package androidx.core.view;

import android.view.Window;
import android.view.WindowInsetsController;

import insets.DecorViewController;

public class z0_2 extends y0_2 {
  public z0_2(Window window, DecorViewController decorView) {
    super(window, decorView);
  }

  @Override
  public void P(boolean light) {
    int bit = WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;
    window.getInsetsController().setSystemBarsAppearance(light ? bit : 0, bit);
  }
}
