// androidx core stand-in: the window insets controller from API 35.
package androidx.core.view;

import android.view.Window;

import insets.DecorViewController;

public class A0_2 extends z0_2 {
  public A0_2(Window window, DecorViewController decorView) {
    super(window, decorView);
  }
}
