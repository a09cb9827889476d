/*
 * React Native host activity that sets up the splash screen and system bars when created, keeps
 * the current locale in a static field, rebroadcasts configuration changes and forwards deep-link
 * URIs to JavaScript. onNewIntent stores each incoming intent so that the onResume that follows
 * reads its data. onResume then emits that data as an applinkUrl event through the React context
 * of the host held in AppHostRegistry.
 */
package com.calderix;

import holder.ValueHolder;

import insets.DecorViewController;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.A0_2;
import androidx.core.view.y0_2;
import androidx.core.view.z0_2;
import androidx.lifecycle.Y_2;

import com.facebook.react.ReactActivity;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import splash.SplashScreenRunnable;

import windowing.WindowSetup;

import java.lang.ref.WeakReference;
import java.util.Objects;

public class MainActivity extends ReactActivity {

  /**
   * Set in onCreate; onConfigurationChanged reads it and so needs onCreate to have run first.
   */
  public static String currentLocale;

  @Override
  public final void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    String newLocale = newConfig.locale.toString();
    if (!currentLocale.equals(newLocale)) {
      currentLocale = newLocale;
    }
    // Every configuration change is rebroadcast, not just locale changes, with the new
    // Configuration in the newConfig extra.
    Intent intent = new Intent("onConfigurationChanged");
    intent.putExtra("newConfig", newConfig);
    this.sendBroadcast(intent);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {

    com.bumptech.glide.e_2.b = new WeakReference<>(this);
    // onCreate runs on the UI thread, so runOnUiThread runs this at once, before super.onCreate.
    runOnUiThread(new SplashScreenRunnable(this, R.style.SplashScreenTheme, true));

    super.onCreate(savedInstanceState);

    WindowSetup.configure(this.getWindow(), true);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    getWindow().setNavigationBarColor(Color.BLACK);
    Window window = getWindow();
    View decorView = getWindow().getDecorView();
    DecorViewController decorViewController = new DecorViewController(decorView);
    int sdkVersion = Build.VERSION.SDK_INT;
    // The insets controller implementation depends on the running API level
    (sdkVersion >= Build.VERSION_CODES.VANILLA_ICE_CREAM
      ? new A0_2(window, decorViewController)
      : (sdkVersion >= Build.VERSION_CODES.R
      ? new z0_2(window, decorViewController)
      : new y0_2(window, decorViewController))).P(false);
    if (sdkVersion >= Build.VERSION_CODES.Q) {
      Y_2.n(this.getWindow());
    }

    // Writes the preferences file and key that React Native's I18nUtil reads, which allows
    // right-to-left layouts.
    SharedPreferences sharedPref = getSharedPreferences("com.facebook.react.modules.i18nmanager.I18nUtil", Context.MODE_PRIVATE);
    SharedPreferences.Editor edit = sharedPref.edit();
    edit.putBoolean("RCTI18nUtil_allowRTL", true);
    edit.apply();


    currentLocale = getResources().getConfiguration().locale.toString();


    if (sdkVersion >= Build.VERSION_CODES.S) {
      androidx.core.view.c_2.B(this.getWindow());
    }


  }

  @Override
  public final void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Replacing the stored intent lets the next onResume read this link instead of the one that
    // started the activity.
    setIntent(intent);
  }

  @Override
  public final void onResume() {
    super.onResume();
    System.out.println("ON RESUME CALLED");
    System.out.println(getIntent().getData());
    Uri deepLinkData = getIntent().getData();
    if (deepLinkData != null) {
      String deepLinkDataAsString = deepLinkData.toString();
      System.out.println("SEND EVENT CALLED " + deepLinkDataAsString);
      WritableMap map = Arguments.createMap();
      // A URI u arrives in JavaScript as {applink: u}.
      map.putString("applink", deepLinkDataAsString);
      try {
        ReactContext reactContext =
          ((AppReactHost) ((ValueHolder) AppHostRegistry.hostHolder).value).getInstanceManager().getCurrentContext();
        Objects.requireNonNull(reactContext);
        reactContext
          .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
          .emit("applinkUrl", map);
        // Cleared only once sent: without a React context yet, the link stays for a later resume.
        getIntent().setData(null);
      } catch (Exception e) {
        // A missing holder, a failed cast or a null context ends up here and is only logged.
        Log.e("ReactNative", "Caught Exception: " + e.getMessage());
      }
    }
  }

}
