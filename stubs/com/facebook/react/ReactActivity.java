// React Native stand-in: the activity that hosts the JS app; it asks the app's host for its React context.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

import reacthost.ReactHostProvider;

public class ReactActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ((ReactHostProvider) getApplication()).getReactHost().getInstanceManager().createContextInBackground();
  }
}
