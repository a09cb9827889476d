// React Native stand-in: the feature flags in force, from the defaults or an app's override.
package com.facebook.react.internal.featureflags;

public class ReactNativeFeatureFlags {
  public static ReactNativeFeatureFlagsDefaults provider = new ReactNativeFeatureFlagsDefaults();

  public static void override(ReactNativeFeatureFlagsDefaults flags) {
    provider = flags;
  }

  public static void dangerouslyReset() {
    provider = new ReactNativeFeatureFlagsDefaults();
  }
}
