// React Native stand-in: the module that carries device events to JS and counts default back presses.
package com.facebook.react.modules.core;

import com.facebook.react.bridge.JavaScriptModule;

import reactbridge.NativeDeviceEventManager;

public class DeviceEventManagerModule extends NativeDeviceEventManager {
  public int backPresses;

  public static void a(NativeDeviceEventManager module) {
    ((DeviceEventManagerModule) module).backPresses++;
  }

  public interface RCTDeviceEventEmitter extends JavaScriptModule {
    void emit(String eventName, Object data);
  }
}
