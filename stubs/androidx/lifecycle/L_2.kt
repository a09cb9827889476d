// androidx.lifecycle stand-in: live data (J_2; L_2 holds a value) that hands each new value to its observers (M_2),
// each kept with a wrapper (I_2) that knows the owner it is bound to.
package androidx.lifecycle

import android.os.Looper
import host.ObserverHost
import java.util.AbstractMap.SimpleEntry
import java.util.concurrent.CopyOnWriteArrayList

open class J_2 {
    // Iterators see a snapshot, so observers may be removed while one runs.
    @JvmField
    val b = CopyOnWriteArrayList<MutableMap.MutableEntry<M_2, I_2>>()

    fun observe(owner: ObserverHost?, observer: M_2) {
        if (b.none { it.key == observer }) b += SimpleEntry(observer, I_2(owner))
    }

    fun i(observer: M_2) {
        b.removeIf { it.key == observer }
    }

    companion object {
        @JvmStatic
        fun a(method: String) = check(Looper.getMainLooper().isCurrentThread) { "$method must run on the main thread" }
    }
}

class I_2(private val owner: ObserverHost?) {
    fun d(owner: ObserverHost?) = owner != null && owner === this.owner
}

open class L_2<T> : J_2() {
    private var value: Any? = null

    fun d() = value

    fun observeForever(observer: M_2) = observe(null, observer)

    fun setValue(value: T) {
        this.value = value
        b.forEach { it.key.onChanged(value) }
    }
}

fun interface M_2 {
    fun onChanged(value: Any?)
}
