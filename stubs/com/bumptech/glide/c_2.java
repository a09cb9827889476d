// React Native stand-in: assertions (assertCondition).
package com.bumptech.glide;

public final class c_2 {
  public static void c(boolean condition, String message) {
    if (!condition) {
      throw new AssertionError(message);
    }
  }
}
