// Firebase stand-in: the result of an auth token request.
package com.google.firebase.internal

class InternalTokenResult(val token: String?)
