// androidx.webkit stand-in: the factory of a boundary object's peer; kind 9 makes the reply proxy.
package bridge

import app.tagged.OfflineDownloadTask
import java.util.concurrent.Callable
import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface

class PeerFactory(private val boundary: IsomorphicObjectBoundaryInterface, kind: Int) : Callable<Any> {
    override fun call(): Any = OfflineDownloadTask(boundary as JsReplyProxyBoundaryInterface)
}
