// CameraX stand-in under a minified name: merged camera tasks; kind 5 runs the on-screen flash (a, the flash
// sequence) and finishes its completer (c), kind 6 runs a focus action (c) on the focus controller (a) and finishes
// its completer (b).
package org.otwebrtc

import androidx.concurrent.futures.j_2
import session.FlashSequence
import session.FocusController

class o_2(private val a: Any?, private val b: Any?, private val c: Any?, private val kind: Int) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        if (kind == 5) {
            (a as FlashSequence).flashes++
            (c as j_2<Any?>).b(null)
        } else {
            (a as FocusController).actions += c
            (b as j_2<Any?>).b(null)
        }
    }
}
