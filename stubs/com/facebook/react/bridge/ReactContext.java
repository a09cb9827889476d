// React Native stand-in for the bridge and the JS side: holds the registered native modules, lets JS callers
// reach their @ReactMethods by module name, and records every call that native code makes to a JS module.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReactContext extends ContextWrapper {
  private final Map<String, NativeModule> nativeModules = new LinkedHashMap<>();
  // Each JS call as [module interface, method name, arguments...].
  public final List<Object[]> jsCalls = new ArrayList<>();
  public boolean destroyed;

  public ReactContext(Context base) {
    super(base);
  }

  public void registerNativeModule(NativeModule module) {
    nativeModules.put(module.getName(), module);
  }

  public NativeModule getNativeModule(String name) {
    return nativeModules.get(name);
  }

  // Calls the module's @ReactMethod of that name, as a JS caller does.
  public void callNativeMethod(String moduleName, String methodName, Object... args) throws Exception {
    NativeModule module = nativeModules.get(moduleName);
    if (module == null) {
      throw new IllegalArgumentException("No native module " + moduleName);
    }
    for (Method method : module.getClass().getMethods()) {
      if (method.getName().equals(methodName) && method.isAnnotationPresent(ReactMethod.class)
          && method.getParameterCount() == args.length) {
        method.invoke(module, args);
        return;
      }
    }
    throw new NoSuchMethodException(moduleName + "." + methodName);
  }

  public boolean hasActiveCatalystInstance() {
    return !destroyed;
  }

  public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
    return jsInterface.cast(Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[] {jsInterface},
        (proxy, method, args) -> {
          List<Object> call = new ArrayList<>(Arrays.asList(jsInterface.getSimpleName(), method.getName()));
          if (args != null) {
            call.addAll(Arrays.asList(args));
          }
          synchronized (jsCalls) {
            jsCalls.add(call.toArray());
          }
          return null;
        }));
  }
}
