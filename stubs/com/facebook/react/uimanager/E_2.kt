// React Native stand-in: merged static helpers: the centre of a packed float size
package com.facebook.react.uimanager

object E_2 {
    @JvmStatic
    fun q(size: Long): Long {
        val w = Float.fromBits((size shr 32).toInt()) / 2
        val h = Float.fromBits(size.toInt()) / 2
        return w.toRawBits().toLong() shl 32 or (h.toRawBits().toLong() and 0xffffffffL)
    }
}
