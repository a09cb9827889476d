/*
 * Starts the real MainActivity under Robolectric and checks what startup leaves behind: the
 * feature flag provider, the splash dialog, the navigation bar colour, the RTL preference, the
 * stored locale and the registered host. It follows a view intent's URI to a single JS "emit" call
 * and checks that the intent's data is cleared afterwards, including the case where the React
 * context only becomes reachable later. It also checks that configuration changes are rebroadcast
 * with the new locale, and how receivers registered through the application are flagged. js()
 * reads the current React context, whose recorded jsCalls the deep-link tests inspect.
 */
package com.calderix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.internal.featureflags.ReactNativeFeatureFlags;
import com.facebook.soloader.SoLoader;

import io.intercom.android.sdk.Intercom;

import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import splash.SplashScreenRunnable;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

  /**
   * Goes through the application's reactHost on each call, so a context created or replaced during
   * a test is the one returned.
   */
  private static ReactContext js() {
    return ((MainApplication) RuntimeEnvironment.getApplication()).reactHost.getInstanceManager().getCurrentContext();
  }

  @Test
  public void appStartsWithSplashWindowSetupAndRtlPreference() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    assertTrue(SoLoader.a);
    assertTrue(ReactNativeFeatureFlags.provider instanceof AppFeatureFlags);
    assertNull("Intercom stays off with AD_INTER_KEY=0", Intercom.Companion.getClient());
    assertTrue(SplashScreenRunnable.dialog.isShowing());
    assertEquals(Color.BLACK, activity.getWindow().getNavigationBarColor());
    // The preference file and key are those of React Native's I18nUtil, so true here means
    // right-to-left layouts are allowed.
    assertTrue(activity.getSharedPreferences("com.facebook.react.modules.i18nmanager.I18nUtil", Context.MODE_PRIVATE)
        .getBoolean("RCTI18nUtil_allowRTL", false));
    assertEquals(activity.getResources().getConfiguration().locale.toString(), MainActivity.currentLocale);
    // The registry's holder must wrap the same host the application exposes; the deep-link
    // delivery below depends on reaching it.
    assertEquals(((MainApplication) RuntimeEnvironment.getApplication()).reactHost,
        ((holder.ValueHolder) AppHostRegistry.hostHolder).value);
  }

  @Test
  public void deepLinkIsSentToJsOnceAndCleared() {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("calderix://course/7?tab=2"));
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();

    // Each recorded call is an array whose entries 1 to 3 are the method name, the event name and
    // the payload map. Exactly one call means the link was sent once, during setup.
    List<Object[]> calls = js().jsCalls;
    assertEquals(1, calls.size());
    assertEquals("emit", calls.get(0)[1]);
    assertEquals("applinkUrl", calls.get(0)[2]);
    assertEquals("calderix://course/7?tab=2", ((ReadableMap) calls.get(0)[3]).getString("applink"));
    // Clearing the data after sending is what keeps a later resume from sending the same link
    // again.
    assertNull(controller.get().getIntent().getData());

    controller.pause().resume();
    assertEquals("no data, no event", 1, js().jsCalls.size());
  }

  @Test
  public void deepLinkWaitsForTheReactContext() {
    MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
    // Constructed only for its side effect. After it, setup leaves the link on the intent unsent.
    new AppReactHost(app);
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("calderix://course/8"));
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
    assertEquals("calderix://course/8", controller.get().getIntent().getDataString());

    // Putting the application's host back in the registry lets the next resume reach the React
    // context, send the stored link and clear it.
    AppHostRegistry.hostHolder = new holder.ValueHolder(app.reactHost);
    controller.pause().resume();
    assertEquals("calderix://course/8", ((ReadableMap) js().jsCalls.get(0)[3]).getString("applink"));
    assertNull(controller.get().getIntent().getData());
  }

  @Test
  public void configurationChangeIsBroadcastAndKeepsTheNewLocale() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    Intent[] received = new Intent[1];
    activity.registerReceiver(new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        received[0] = intent;
      }
    }, new IntentFilter("onConfigurationChanged"));
    Configuration config = new Configuration(activity.getResources().getConfiguration());
    config.setLocale(Locale.FRANCE);

    activity.onConfigurationChanged(config);
    // The broadcast is delivered through the main looper, so it must be idled before received[0]
    // is set.
    shadowOf(activity.getMainLooper()).idle();

    // currentLocale follows the new configuration: Locale.FRANCE gives "fr_FR".
    assertEquals("fr_FR", MainActivity.currentLocale);
    assertEquals(Locale.FRANCE, ((Configuration) received[0].getParcelableExtra("newConfig")).locale);
  }

  @Test
  public void receiversStayPrivateFromApi34Targets() {
    MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
    BroadcastReceiver receiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
      }
    };
    // Registered once under Robolectric's default target SDK and once after lowering the target to
    // 33. These two registrations are the last two entries of the list, so receivers registered
    // earlier at startup don't shift the indexes read below.
    app.registerReceiver(receiver, new IntentFilter("a"));
    app.getApplicationInfo().targetSdkVersion = 33;
    app.registerReceiver(receiver, new IntentFilter("b"));

    List<org.robolectric.shadows.ShadowApplication.Wrapper> registered = shadowOf(app).getRegisteredReceivers();
    // Under the default target the flags are exactly RECEIVER_NOT_EXPORTED. At target 33 the
    // exported bit is still not set.
    assertEquals(Context.RECEIVER_NOT_EXPORTED, registered.get(registered.size() - 2).flags);
    assertFalse((registered.get(registered.size() - 1).flags & Context.RECEIVER_EXPORTED) != 0);
  }
}
