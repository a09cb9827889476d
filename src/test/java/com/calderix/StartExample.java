/*
 * Boots the app under Robolectric from a view intent, then reaches the React context held by the
 * application's host and drives it as the JS side would. The JS calls recorded by the end of
 * startup are printed first. Then each native method gets a fresh promise, and the promise's value
 * is printed as soon as the call returns.
 */
package com.calderix;

import android.content.Intent;
import android.net.Uri;

import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactContext;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The start: launches the app with a deep link, then calls NativeAdapter as JS does and prints the answers.
@RunWith(RobolectricTestRunner.class)
public class StartExample {

  @Test
  public void start() throws Exception {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("calderix://module/42"));
    // setup() takes the activity through create, start and resume, so startup has run before the
    // context is read.
    Robolectric.buildActivity(MainActivity.class, intent).setup();
    ReactContext js = ((MainApplication) RuntimeEnvironment.getApplication()).reactHost.getInstanceManager()
        .getCurrentContext();
    for (Object[] call : js.jsCalls) {
      System.out.println("JS received: " + Arrays.toString(call));
    }
    for (String method : new String[] {"checkVpnActive", "getSigningSignatures", "checkDeviceTampering"}) {
      PromiseImpl promise = new PromiseImpl();
      js.callNativeMethod("NativeAdapter", method, promise);
      // The value is read straight after the call, so a value that is set later is not what gets
      // printed.
      System.out.println("NativeAdapter." + method + " -> " + promise.value);
    }
    PromiseImpl video = new PromiseImpl();
    // The URL argument comes before the promise, which is the last argument here as in the calls
    // above.
    js.callNativeMethod("NativeAdapter", "initVideo", "https://cdn.example/Files/course/intro%20one.mp4?v=1", video);
    System.out.println("NativeAdapter.initVideo -> " + video.value);
  }
}
