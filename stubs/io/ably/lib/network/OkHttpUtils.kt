// Ably stand-in: its OkHttp proxy authenticator body, which retries the request with basic proxy credentials.
package io.ably.lib.network

import okhttp3.Credentials
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

object OkHttpUtils {
    @JvmStatic
    fun a(user: String, password: String, route: Route?, response: Response): Request =
        response.request.newBuilder().header("Proxy-Authorization", Credentials.basic(user, password)).build()
}
