// Intercom SDK stand-in: the home screen's status bar tint from its colour state, and its plain "powered by" view tagged with the model (draws nothing)
package io.intercom.android.sdk.m5.home.ui;

import android.content.Context;
import android.view.View;
import android.view.Window;

import kotlin.Unit;

public final class HomeScreenKt {
    public static Object d(Window window, Y0.d0_2<Object> statusBarColor) {
        window.setStatusBarColor((Integer) statusBarColor.getValue());
        return Unit.INSTANCE;
    }

    public static Object b(io.intercom.android.sdk.models.PoweredBy poweredBy, Context context) {
        View view = new View(context);
        view.setTag(poweredBy);
        return view;
    }
}
