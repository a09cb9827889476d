// Android datatransport stand-in: an action run inside the store's critical section.
package guard

fun interface GuardedAction {
    fun execute(): Any?
}
