// React Native stand-in: an array held on the Java side only.
package com.facebook.react.bridge;

import java.util.ArrayList;

public class JavaOnlyArray implements WritableArray {
  private final ArrayList<Object> values = new ArrayList<>();

  @Override
  public void pushMap(WritableMap map) {
    values.add(map);
  }

  @Override
  public String toString() {
    return values.toString();
  }
}
