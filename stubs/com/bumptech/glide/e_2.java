// Library stand-in: static helpers; b holds the current activity.
package com.bumptech.glide;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class e_2 {
  public static WeakReference<Activity> b;
}
