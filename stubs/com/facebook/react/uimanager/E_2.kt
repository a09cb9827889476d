// React Native stand-in: merged static helpers: the centre of a packed float size, and the application context (b),
// which React Native's start (SoLoader.init) records
package com.facebook.react.uimanager

import android.content.Context

object E_2 {
    @JvmStatic
    lateinit var b: Context

    @JvmStatic
    fun q(size: Long): Long {
        val w = Float.fromBits((size shr 32).toInt()) / 2
        val h = Float.fromBits(size.toInt()) / 2
        return w.toRawBits().toLong() shl 32 or (h.toRawBits().toLong() and 0xffffffffL)
    }
}
