// React Native stand-in: the promise that a @ReactMethod settles for its JS caller.
package com.facebook.react.bridge;

public interface Promise {
  void resolve(Object value);

  void reject(String code, String message);
}
