// Firebase Database stand-ins: the App Check and auth token providers' steps that pass a new token to the listener.
package com.google.firebase.database.android

import com.google.firebase.appcheck.AppCheckTokenResult
import com.google.firebase.database.core.TokenProvider
import com.google.firebase.internal.InternalTokenResult

class AndroidAppCheckTokenProvider {
    companion object {
        @JvmStatic
        fun f(listener: TokenProvider.TokenChangeListener, result: AppCheckTokenResult?) = listener.onTokenChange(result!!.token)
    }
}

class AndroidAuthTokenProvider {
    companion object {
        @JvmStatic
        fun c(listener: TokenProvider.TokenChangeListener, result: InternalTokenResult?) = listener.onTokenChange(result!!.token)
    }
}
