// React Native stand-in: a map passed between native code and JS.
package com.facebook.react.bridge;

public interface ReadableMap {
  String getString(String name);
}
