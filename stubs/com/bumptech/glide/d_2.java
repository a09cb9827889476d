// React Native stand-in: pixel conversion (dp to px).
package com.bumptech.glide;

import android.content.res.Resources;

public final class d_2 {
  public static float x(float dp) {
    return dp * Resources.getSystem().getDisplayMetrics().density;
  }
}
