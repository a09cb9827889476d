// react-native-image-picker stand-in: the picker module's pending launch: its context, options and JS callback.
package com.imagepicker;

import android.content.Context;

import com.facebook.react.bridge.Callback;

public class b_2 {
    public final Context b;
    public Callback c;
    public final Object d;

    public b_2(Context context, Callback callback, Object options) {
        b = context;
        c = callback;
        d = options;
    }
}
