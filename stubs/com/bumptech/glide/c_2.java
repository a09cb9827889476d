// React Native stand-in: assertions (assertCondition, assertNotNull).
package com.bumptech.glide;

public final class c_2 {
  public static void c(boolean condition, String message) {
    if (!condition) {
      throw new AssertionError(message);
    }
  }

  /**
   * Unlike React Native's assertNotNull, f and e return no value.
   */
  public static void f(Object value, String message) {
    c(value != null, message);
  }

  public static void e(Object value) {
    c(value != null, "value is null");
  }
}
