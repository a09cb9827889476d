// Intercom SDK stand-in: the messenger's entry point; it keeps the client it was initialized with and sends nothing.
package io.intercom.android.sdk

import android.app.Application

class Intercom private constructor(val application: Application, val apiKey: String, val appId: String) {
    companion object {
        var client: Intercom? = null

        @JvmStatic
        fun initialize(application: Application, apiKey: String, appId: String) {
            client = Intercom(application, apiKey, appId)
        }
    }
}
