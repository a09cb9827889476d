/*
 * Application class that owns the single React host and installs secondary dex files when the
 * runtime lacks multidex support. Its onCreate does the process-wide setup: native library
 * loading, React Native feature flags, an optional Intercom start and Firebase Analytics. The host
 * is built in a field initializer, so it already exists and is registered in AppHostRegistry
 * before attachBaseContext runs.
 */
package com.calderix;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.facebook.react.internal.featureflags.ReactNativeFeatureFlags;
import com.facebook.react.soloader.OpenSourceMergedSoMapping;
import com.facebook.soloader.SoLoader;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.intercom.android.sdk.Intercom;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;

import multidex.DexInstaller;

import reacthost.ReactHostProvider;

public class MainApplication extends Application implements ReactHostProvider {

  public final AppReactHost reactHost = new AppReactHost(this);

  @Override
  public final AppReactHost getReactHost() {
    return reactHost;
  }

  @Override
  public final void attachBaseContext(Context context) {
    super.attachBaseContext(context);
    Log.i("MultiDex", "Installing application");
    // When the runtime supports multidex, nothing is installed.
    if (DexInstaller.vmHasMultidexSupport) {
      Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
    } else {
      try {
        ApplicationInfo applicationInfo;
        try {
          applicationInfo = getApplicationInfo();
        } catch (RuntimeException e) {
          Log.w("MultiDex",
            "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
            e);
          applicationInfo = null;
        }
        // Without ApplicationInfo there is no APK path or data directory to install from, so the
        // method returns without installing.
        if (applicationInfo == null) {
          Log.i("MultiDex",
            "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
          return;
        }
        DexInstaller.install(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
      } catch (Exception e) {
        Log.e("MultiDex", "MultiDex installation failure", e);
        // Rethrowing aborts application startup instead of continuing with a partial install.
        throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
      }
      Log.i("MultiDex", "install done");
    }
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    try {
      OpenSourceMergedSoMapping mapping = OpenSourceMergedSoMapping.a;
      // The mapping is assigned under the SoLoader class lock and before SoLoader.init.
      synchronized (SoLoader.class) {
        SoLoader.o = mapping;
      }
      SoLoader.init(this, 0);
    } catch (IOException e) {
      throw new RuntimeException("Cannot initialize SoLoader", e);
    }

    // Resetting first lets this override replace whatever provider or values were already in
    // place.
    ReactNativeFeatureFlags.dangerouslyReset();
    ReactNativeFeatureFlags.override(new AppFeatureFlags());

    // Intercom starts only when both string resources are non-empty and neither is "0"; an
    // AD_INTER_ID of "0" skips it, and a failed lookup also counts as a skip.
    boolean initIntercom;
    try {
      String interId = getString(R.string.AD_INTER_ID);
      String interKey = getString(R.string.AD_INTER_KEY);
      initIntercom = !TextUtils.isEmpty(interId) && !"0".equals(interId) &&
        !TextUtils.isEmpty(interKey) && !"0".equals(interKey);
    } catch (Exception e) {
      initIntercom = false;
    }
    if (initIntercom) {
      try {
        // Intercom is initialized through reflection
        Method initialize = Intercom.class.getMethod(
          "initialize",
          Application.class,
          String.class,
          String.class
        );
        // initialize is static, so the receiver is null; any exception from the reflection or from
        // initialize itself is logged and startup carries on.
        initialize.invoke(null, this,
          getString(R.string.AD_INTER_ID),
          getString(R.string.AD_INTER_KEY)
        );
      } catch (Exception e) {
        Log.e("Intercom", "Initialization failed", e);
      }
    } else {
      Log.d("Intercom", "Skipped init (AD_INTER_KEY=0)");
    }
    FirebaseAnalytics.getInstance(this);
    WebView.setWebContentsDebuggingEnabled(true);
  }

  @Override
  public final Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
    // On Android 14 and later, with a target of 14 or higher, a receiver registered without an
    // export flag is rejected, so every receiver registered through the application is marked not
    // exported and other apps cannot send to it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      return super.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    } else {
      return super.registerReceiver(receiver, filter);
    }
  }
}
