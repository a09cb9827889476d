// Firebase stand-in: the result of an App Check token request.
package com.google.firebase.appcheck

abstract class AppCheckTokenResult {
    abstract val token: String
}
