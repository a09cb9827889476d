/*
 * React host whose only native module is a NativeAdapter, and which makes itself reachable through
 * AppHostRegistry as soon as it is built.
 */
package com.calderix;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import holder.ValueHolder;

import java.util.Collections;
import java.util.List;

import reacthost.BaseReactHost;

public final class AppReactHost extends BaseReactHost {
    public AppReactHost(MainApplication ownerApplication) {
        super(ownerApplication);
        // Wrapped in a ValueHolder so MainActivity can reach this host when it forwards deep
        // links; each new host replaces the one held before.
        AppHostRegistry.hostHolder = new ValueHolder(this);
    }

    @Override
    protected List<NativeModule> createNativeModules(ReactApplicationContext context) {
        return Collections.singletonList(new NativeAdapter(context));
    }
}
