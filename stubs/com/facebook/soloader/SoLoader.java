// SoLoader stand-in: loads no native library; it keeps the library mapping and whether it was initialized, and records
// the application context where React Native's helpers read it (E_2.b).
package com.facebook.soloader;

import android.content.Context;

import com.facebook.react.soloader.OpenSourceMergedSoMapping;

import java.io.IOException;

public class SoLoader {
  public static boolean a;
  public static OpenSourceMergedSoMapping o;

  public static void init(Context context, int flags) throws IOException {
    a = true;
    com.facebook.react.uimanager.E_2.b = context.getApplicationContext();
  }
}
