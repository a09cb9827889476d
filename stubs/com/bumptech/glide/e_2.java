// Library stand-in: static helpers; b holds the current activity, C rounds half away from zero and o is the distance
// between two points (handing on to ZXing's math helpers).
package com.bumptech.glide;

import android.app.Activity;

import com.google.zxing.common.detector.MathUtils;

import java.lang.ref.WeakReference;

public final class e_2 {
  public static WeakReference<Activity> b;

  public static int C(float value) {
    return MathUtils.round(value);
  }

  public static float o(int aX, int aY, int bX, int bY) {
    return MathUtils.distance(aX, aY, bX, bY);
  }
}
