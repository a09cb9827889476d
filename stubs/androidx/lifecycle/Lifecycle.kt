// androidx.lifecycle stand-in: a lifecycle owner whose lifecycle keeps its observers, the lifecycle event, and a lifecycle value (only passed along)
package androidx.lifecycle

open class A_2 {
    val lifecycle = LifecycleObservers()
}

class LifecycleObservers {
    val observers = LinkedHashSet<Any?>()

    fun a(observer: Any?) = observers.add(observer)

    fun c(observer: Any?) = observers.remove(observer)
}

enum class r_2 { ON_RESUME }

class h0_2
