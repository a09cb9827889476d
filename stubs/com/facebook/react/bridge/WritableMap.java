// React Native stand-in: a map that native code fills for JS.
package com.facebook.react.bridge;

public interface WritableMap extends ReadableMap {
  void putString(String key, String value);

  void putDouble(String key, double value);

  void putArray(String key, WritableArray value);
}
