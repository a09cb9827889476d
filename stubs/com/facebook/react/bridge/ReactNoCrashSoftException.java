// React Native stand-in: a soft exception that must not crash the app.
package com.facebook.react.bridge;

public class ReactNoCrashSoftException extends RuntimeException {
  public ReactNoCrashSoftException(String message) {
    super(message);
  }
}
