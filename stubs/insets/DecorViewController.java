// androidx core stand-in: the window's decor view, which the insets controllers read and change.
package insets;

import android.view.View;

public final class DecorViewController {
  public final View view;

  public DecorViewController(View view) {
    this.view = view;
  }
}
