// React Native stand-in: logs soft exceptions to Android's log.
package com.facebook.react.bridge;

import android.util.Log;

public class ReactSoftExceptionLogger {
  public static void logSoftException(String category, Throwable cause) {
    Log.e(category, "Soft exception", cause);
  }
}
