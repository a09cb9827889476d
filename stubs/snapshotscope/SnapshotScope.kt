// Compose runtime stand-in: the current snapshot of this thread and its read observer; reads can be made
// unobserved for a while.
package snapshotscope

class Snapshot(private val observer: Any?) {
    fun readObserver() = observer
}

object SnapshotScope {
    private val current = ThreadLocal<Snapshot?>()

    @JvmStatic
    fun current(): Snapshot? = current.get()

    @JvmStatic
    fun enterNonObservable(snapshot: Snapshot?): Any? = current.get().also { current.set(Snapshot(null)) }

    @JvmStatic
    fun restore(snapshot: Snapshot?, previous: Any?, observer: Any?) = current.set(previous as Snapshot?)
}
