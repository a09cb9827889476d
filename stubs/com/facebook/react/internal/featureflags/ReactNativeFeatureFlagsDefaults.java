// React Native stand-in: the default values of React Native's feature flags.
package com.facebook.react.internal.featureflags;

public class ReactNativeFeatureFlagsDefaults {
  public boolean fuseboxEnabledDebug() {
    return true;
  }

  public boolean fuseboxEnabledRelease() {
    return false;
  }
}
