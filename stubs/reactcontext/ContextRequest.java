// React Native stand-in: a React context that is made and waits to be applied.
package reactcontext;

import com.facebook.react.bridge.ReactApplicationContext;

public final class ContextRequest {
  public final ReactApplicationContext context;

  public ContextRequest(ReactApplicationContext context) {
    this.context = context;
  }
}
