// React Native stand-ins: the dev loading view (keeps the progress text it would show) and the dev support manager,
// which fetches a split bundle from its URL into a file and then calls back.
package com.facebook.react.devsupport

import java.io.File
import java.io.IOException
import java.net.URL

class DefaultDevLoadingViewImplementation {
    var text: String? = null

    companion object {
        @JvmStatic
        fun a(done: Int?, total: Int?, view: DefaultDevLoadingViewImplementation, status: String?) {
            view.text = if (done != null && total != null) "$status $done/$total" else status
        }
    }
}

class DevSupportManagerBase {
    interface CallbackWithBundleLoader {
        fun onSuccess(bundle: File)

        fun onError(url: String, cause: Throwable)
    }

    companion object {
        @JvmStatic
        fun n(manager: DevSupportManagerBase, url: String, file: File, callback: CallbackWithBundleLoader) = try {
            URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
            callback.onSuccess(file)
        } catch (e: IOException) {
            callback.onError(url, e)
        }
    }
}
