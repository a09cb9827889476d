// React Native stand-in: the application's React host; it hands the app's native modules to each new context.
package reacthost;

import android.app.Application;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Collections;
import java.util.List;

public abstract class BaseReactHost {
  public final Application application;
  private final ReactInstanceController instanceManager = new ReactInstanceController(this);

  protected BaseReactHost(Application application) {
    this.application = application;
  }

  public ReactInstanceController getInstanceManager() {
    return instanceManager;
  }

  public l8.r_2 b() {
    return instanceManager;
  }

  protected List<NativeModule> createNativeModules(ReactApplicationContext context) {
    return Collections.emptyList();
  }
}
