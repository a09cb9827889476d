/*
 * Feature-flag provider that keeps the React Native defaults but turns Fusebox off in both debug
 * and release builds.
 */
package com.calderix;

import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsDefaults;

public final class AppFeatureFlags extends ReactNativeFeatureFlagsDefaults {

    @Override
    public final boolean fuseboxEnabledDebug() {
        return false;
    }

    @Override
    public final boolean fuseboxEnabledRelease() {
        return false; 
    }
}
