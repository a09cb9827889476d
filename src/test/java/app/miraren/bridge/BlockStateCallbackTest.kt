/*
 * Tests the two uses of BlockStateCallback: built from a snapshot, a flag and a reason, invoke
 * passes those values to a playback observer; built from a completer, an id and a flag, emit posts
 * a BlockStateEvent. The event's callback then completes the completer's future with WorkSuccess.
 */
package app.miraren.bridge

import analytics.*
import android.os.Bundle
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import app.callbacks.MultiCallback
import app.miraren.core.event.BlockStateEvent
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import support.EventPoster
import work.WorkSuccess

@RunWith(RobolectricTestRunner::class)
class BlockStateCallbackTest {
    @Test
    fun analyticsListenerGetsTheFlagChange() {
        val time = EventSnapshot()
        var got: List<Any?>? = null
        // The listener must receive the three constructor values unchanged and in order.
        BlockStateCallback(time, true, 2).invoke(PlaybackObserver { t, flag, reason -> got = listOf(t, flag, reason) })
        assertEquals(listOf(time, true, 2), got)
    }

    @Test
    fun blockStateEventIsPostedWithItsWorkCallback() {
        val completer = Completer<Any?>()
        val channel = Bundle()
        BlockStateCallback(completer, 6, true).emit(channel)
        // The event is taken as the last one posted, so it must be the most recent post.
        val event = EventPoster.posted.last() as BlockStateEvent
        assertEquals(listOf(6, true, channel, false), listOf(event.a, event.b, event.c, event.e))
        (event.d as MultiCallback).onComplete(null, null)
        assertTrue(completer.future.get() is WorkSuccess)
    }
}
