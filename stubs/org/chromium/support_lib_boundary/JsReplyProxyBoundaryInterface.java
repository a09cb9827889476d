// androidx.webkit stand-in: the boundary interface of the proxy that replies to a page's message.
package org.chromium.support_lib_boundary;

public interface JsReplyProxyBoundaryInterface extends IsomorphicObjectBoundaryInterface {
}
