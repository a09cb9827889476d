// React Native stand-in: the text shadow node (its prepared text, font size, shrink-to-fit, line limit and layout
// event settings, and its themed context) and the layout of its text.
package com.facebook.react.views.text;

import android.text.Layout;
import android.text.Spannable;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.facebook.react.bridge.ReactContext;

import measuring.MeasureMode;

public class d_2 {
  public static final TextPaint d1 = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
  public Spannable b1;
  public boolean S;
  public final Attributes z = new Attributes();
  public float T;
  public int G = -1;
  public boolean c1;
  public Themed d;
  public int a;

  public static Layout J(d_2 node, Spannable text, float width, MeasureMode mode) {
    int w = mode == MeasureMode.UNDEFINED ? (int) Math.ceil(Layout.getDesiredWidth(text, d1)) : (int) width;
    return StaticLayout.Builder.obtain(text, 0, text.length(), d1, w).build();
  }

  public static final class Attributes {
    public int fontSize;

    public int a() {
      return fontSize;
    }
  }

  public static final class Themed {
    public final ReactContext a;

    public Themed(ReactContext a) {
      this.a = a;
    }
  }
}
