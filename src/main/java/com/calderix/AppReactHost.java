package com.calderix;

import reacthost.BaseReactHost;

public final class AppReactHost extends BaseReactHost {
    public AppReactHost(MainApplication ownerApplication) {
        super(ownerApplication);
    }
}
