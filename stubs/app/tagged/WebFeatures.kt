// androidx.webkit stand-ins: the WebView's web-message array-buffer feature (the WebView reports it unsupported unless
// told), and the proxy that replies to a page's message.
package app.tagged

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface

object FeatureFlags {
    @JvmField
    val messageArrayBuffer = WebFeature()
}

class WebFeature {
    var supported = false

    fun isSupported() = supported
}

class OfflineDownloadTask(val proxy: JsReplyProxyBoundaryInterface)
