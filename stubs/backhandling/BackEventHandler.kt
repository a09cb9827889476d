// androidx.activity stand-in: the handler of a back gesture's events.
package backhandling

import kotlinx.coroutines.flow.Flow

fun interface BackEventHandler {
    suspend fun handle(events: Flow<Any?>)
}
