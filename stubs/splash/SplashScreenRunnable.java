// Splash screen stand-in: shows the splash dialog in the given theme over the activity.
package splash;

import android.app.Activity;
import android.app.Dialog;
import android.view.WindowManager;

public final class SplashScreenRunnable implements Runnable {
  public static Dialog dialog;
  private final Activity activity;
  private final int themeResId;
  private final boolean fullScreen;

  public SplashScreenRunnable(Activity activity, int themeResId, boolean fullScreen) {
    this.activity = activity;
    this.themeResId = themeResId;
    this.fullScreen = fullScreen;
  }

  @Override
  public void run() {
    if (activity.isFinishing()) {
      return;
    }
    dialog = new Dialog(activity, themeResId);
    dialog.setCancelable(false);
    if (fullScreen) {
      dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
          WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
    dialog.show();
  }
}
