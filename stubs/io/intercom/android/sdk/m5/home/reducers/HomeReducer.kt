// Intercom SDK stand-in: the home screen's reducer and its factory
package io.intercom.android.sdk.m5.home.reducers

class HomeReducer {
    companion object {
        @JvmStatic
        fun a() = HomeReducer()
    }
}
