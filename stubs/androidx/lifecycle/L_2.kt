// androidx.lifecycle stand-in: live data (L_2) that holds a value and hands each new value to its observers (M_2).
package androidx.lifecycle

open class L_2<T> {
    private val observers = LinkedHashSet<M_2>()
    private var value: Any? = null

    fun d() = value

    fun i(observer: M_2) {
        observers -= observer
    }

    fun observeForever(observer: M_2) {
        observers += observer
    }

    fun setValue(value: T) {
        this.value = value
        observers.toList().forEach { it.onChanged(value) }
    }
}

fun interface M_2 {
    fun onChanged(value: Any?)
}
