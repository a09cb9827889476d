// React Native stand-in: the instance manager; it makes React contexts with the host's modules and applies them
// through the app's ReactContextTask (mode 0 recreates, mode 1 applies the pending context).
package reacthost;

import com.calderix.ReactContextTask;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

import reactcontext.ContextRequest;

public class ReactInstanceController implements l8.r_2 {
  private final BaseReactHost host;
  public boolean initialContextRequested;
  public ContextRequest pendingContext;
  private ReactContext currentContext;

  public ReactInstanceController(BaseReactHost host) {
    this.host = host;
  }

  public ReactContext getCurrentContext() {
    return currentContext;
  }

  public void createContextInBackground() {
    if (!initialContextRequested) {
      initialContextRequested = true;
      recreateContext();
    }
  }

  public void recreateContext() {
    ReactApplicationContext context = new ReactApplicationContext(host.application);
    for (NativeModule module : host.createNativeModules(context)) {
      context.registerNativeModule(module);
    }
    pendingContext = new ContextRequest(context);
    new ReactContextTask(this, 1).run();
  }

  public void applyContext(ContextRequest request) {
    currentContext = request.context;
  }

  @Override
  public void reload(String reason) {
    new ReactContextTask(this, 0).run();
  }
}
