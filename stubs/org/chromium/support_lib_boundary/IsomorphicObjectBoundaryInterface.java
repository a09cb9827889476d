// androidx.webkit stand-in: a boundary object that keeps one peer object made by the given factory.
package org.chromium.support_lib_boundary;

import java.util.concurrent.Callable;

public interface IsomorphicObjectBoundaryInterface {
  Object getOrCreatePeer(Callable<Object> factory);
}
