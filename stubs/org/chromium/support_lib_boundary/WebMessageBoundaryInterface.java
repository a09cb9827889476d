// androidx.webkit stand-in: the boundary interface of a posted web message.
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

public interface WebMessageBoundaryInterface {
  String getData();

  InvocationHandler[] getPorts();

  InvocationHandler getMessagePayload();
}
