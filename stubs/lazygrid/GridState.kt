// Compose lazy-grid stand-ins: the grid state with its layout info and prefetch scheduler, and the callback of a
// prefetched line.
package lazygrid

import holder.ValueHolder
import kotlin.jvm.internal.Ref

class GridState(val useCachedInfo: Boolean, val cachedInfo: GridLayoutInfo?, val infoState: ValueHolder, val prefetchScheduler: PrefetchScheduler)

class GridLayoutInfo(val lineItems: (Int) -> List<*>)

fun interface PrefetchScheduler {
    fun schedule(index: Int, constraints: Long, urgent: Boolean, callback: PrefetchCallback): Any?
}

class PrefetchCallback(val owner: Any?, val counter: Ref.IntRef, val items: List<*>, val line: Int, val info: GridLayoutInfo)
