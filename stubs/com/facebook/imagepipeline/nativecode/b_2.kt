// Root check library stand-in under a minified name: its verbose (C) and error (g) log lines.
package com.facebook.imagepipeline.nativecode

import android.util.Log

object b_2 {
    @JvmStatic
    fun C(message: String) = Log.v("RootCheck", message)

    @JvmStatic
    fun g(message: String) = Log.e("RootCheck", message)
}
