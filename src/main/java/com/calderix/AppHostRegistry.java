package com.calderix;

public final class AppHostRegistry {
    // A holder.ValueHolder of the application's AppReactHost, set when the application creates its host.
    public static Object hostHolder;
}
