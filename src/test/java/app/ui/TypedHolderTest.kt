/*
 * Checks the many roles TypedHolder takes on, depending on the constructor used: a repository
 * singleton, a camera quirk check, future callbacks, transcoder lookup, a fragment tree, free
 * storage, text measuring, grid prefetch and bounded execution. Each test builds the holder around
 * a real object or a test double and asserts the returned value or the target's state.
 */
package app.ui

import android.text.*
import android.view.View
import androidx.camera.camera2.internal.compat.quirk.*
import androidx.concurrent.futures.*
import app.background.*
import app.miraren.core.database.*
import com.bumptech.glide.p_2
import com.facebook.react.bridge.*
import com.facebook.react.views.text.*
import com.facebook.yoga.*
import constraints.*
import drawer.*
import eventstore.*
import holder.ValueHolder
import java.io.File
import java.util.concurrent.TimeoutException
import kotlin.coroutines.*
import lazygrid.*
import managers.*
import measuring.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.*
import providers.*
import quirks.*
import recording.*
import runtime.*
import searchbar.*
import searchevents.*
import sessions.*
import spans.*
import tasks.*
import transcoding.*

@RunWith(RobolectricTestRunner::class)
class TypedHolderTest {
    @Test
    fun workDataRepositoryIsOneInstance() {
        val repository = repository()
        assertSame(repository, TypedHolder.getInstance(app))
        assertSame(MirarenCoreDatabase.l.p(), repository.dao)
    }

    @Test
    fun torchUnlessExternalFlashSupported() {
        // Torch is chosen for a quirk with modes 0 and 1, but not for one whose modes include 5,
        // and not when no quirk is present.
        fun torch(vararg modes: Int) = TypedHolder(QuirkSet(listOf(TorchFlashRequiredFor3aUpdateQuirk(modes)))).shouldUseFlashModeTorch()
        assertTrue(torch(0, 1))
        assertFalse(torch(1, 5))
        assertFalse(TypedHolder(QuirkSet(emptyList())).shouldUseFlashModeTorch())
    }

    @Test
    fun callbacksCloseSessionOrComplete() {
        val session = ClosableSession()
        // With a session and 5, success leaves the session open and failure closes it.
        TypedHolder(session, 5).run {
            onSuccess(null)
            assertFalse(session.closed)
            onFailure(Exception())
        }
        assertTrue(session.closed)
        val list = arrayListOf<Any?>(1)
        // Success completes the future with a copy of the list, so adding 2 afterwards still
        // leaves [1].
        val copied = j_2<Any?>().also { TypedHolder(it, 1).onSuccess(list) }
        list += 2
        assertEquals(listOf(1), copied.future.get())
        // A plain failure completes the future with an empty list, while a TimeoutException fails
        // it.
        assertEquals(emptyList<Any?>(), j_2<Any?>().also { TypedHolder(it, 1).onFailure(Exception()) }.future.get())
        assertTrue(j_2<Any?>().also { TypedHolder(it, 1).onFailure(TimeoutException()) }.future.isCompletedExceptionally)
    }

    @Test
    fun registriesAndTreesAnswer() {
        val (text, string, int) = listOf(CharSequence::class.java, String::class.java, Int::class.java)
        val transcoders = TypedHolder(15)
        @Suppress("UNCHECKED_CAST")
        (transcoders.value as ArrayList<Any?>).addAll(listOf(TranscoderEntry(string, int), TranscoderEntry(text, int)))
        // String to CharSequence returns [CharSequence] alone, because String is already one.
        // String to Int matches both entries, which gives [Int, Int]. Int matches no resource
        // entry, which gives an empty list.
        assertEquals(listOf(text), transcoders.getTranscodeClasses(string, text))
        assertEquals(listOf(int, int), transcoders.getTranscodeClasses(string, int))
        assertEquals(emptyList<Any>(), transcoders.getTranscodeClasses(int, text))
        val manager = p_2()
        // Only the grandchild holds a manager, so descendants collects that one manager across two
        // levels.
        val root = ManagerFragment(null, setOf(ManagerFragment(null, setOf(ManagerFragment(manager))), ManagerFragment(null)))
        val node = TypedHolder(root, 16)
        assertEquals(setOf(manager), node.descendants())
        assertTrue(node.toString().endsWith("{fragment=$root}"))
        val options = OutputOptions(File("/clip"))
        // The block size is Robolectric's default of 4096, so 7 available blocks give 28672 bytes.
        ShadowStatFs.registerStats(options.file.path, 100, 10, 7)
        assertEquals(7L * 4096, TypedHolder(options).availableBytes())
        // A null target fails an assertion instead of returning zero.
        assertThrows(AssertionError::class.java) { TypedHolder(null, 22).availableBytes() }
        assertEquals("com.google.android.datatransport.events", (TypedHolder(ContextHolder(app), 3).get() as EventSchemaHelper).databaseName)
        // transform applies the curve, so 0.25 doubled gives 0.5.
        assertEquals(0.5f, TypedHolder(EasingCurve { it * 2 }, 4).transform(0.25f))
    }

    @Test
    fun drawersCloseAndQueriesDispatch() {
        val view = View(app)
        // perform returns true only for the first Drawer(0) on this view; a second, fresh
        // Drawer(0) on the same view returns false.
        assertFalse(TypedHolder(Drawer(2), 1).perform(view))
        assertTrue(TypedHolder(Drawer(0), 1).perform(view))
        assertFalse(TypedHolder(Drawer(0), 1).perform(view))
        val bar = SearchBar(3, 8)
        val search = TypedHolder(bar, 1)
        // Both listeners return true and log a QueryEvent carrying the bar's 3 and 8, followed by
        // 0 for a text change or 1 for a submit.
        assertTrue(search.onQueryTextChange("ca") && search.onQueryTextSubmit("cat"))
        assertEquals(listOf(QueryEvent(3, 8, 0, "ca"), QueryEvent(3, 8, 1, "cat")), bar.events)
    }

    @Test
    fun textIsMeasuredShrunkAndReported() {
        val react = ReactContext(app)
        val node = d_2().apply {
            b1 = SpannableString("one\ntwo").apply { setSpan(FontSizeSpan(40), 0, length, 0) }
            z.fontSize = 40
            S = true
            T = 0.5f
            G = 1
            c1 = true
            d = d_2.Themed(react)
            a = 12
        }
        // measure packs the width into the upper 32 bits as float bits, so 80 measured with
        // EXACTLY comes back as 80.
        val packed = TypedHolder(node, 1).measure(YogaNodeJNIBase(), 80f, MeasureMode.EXACTLY, 0f, MeasureMode.UNDEFINED)
        assertEquals(80f, Float.fromBits((packed ushr 32).toInt()))
        // The two-line text at size 40 was shrunk, and its span now holds 20.
        assertEquals(20, node.b1.getSpans(0, 1, FontSizeSpan::class.java).single().size)
        // The single JS call carries 12, the value set on a, followed by topTextLayout.
        assertEquals(listOf(12, "topTextLayout"), react.jsCalls.single().slice(2..3))
        react.destroyed = true
        // Once the React context is destroyed, measuring sends no further call.
        TypedHolder(node, 1).measure(YogaNodeJNIBase(), 0f, MeasureMode.UNDEFINED, 0f, MeasureMode.UNDEFINED)
        assertEquals(1, react.jsCalls.size)
    }

    @Test
    fun prefetchSchedulesLineItems() {
        val info = GridLayoutInfo { line -> listOf(Pair(line * 2, PackedConstraints(7L)), Pair(line * 2 + 1, PackedConstraints(8L))) }
        val scheduler = PrefetchScheduler { index, constraints, _, callback -> "$index:$constraints:${callback.counter.element}" }
        assertEquals(listOf("6:7:1", "7:8:1"), TypedHolder(GridState(false, null, ValueHolder(info), scheduler), 1).schedulePrefetch(3))
        assertEquals(listOf("2:7:1", "3:8:1"), TypedHolder(GridState(true, info, ValueHolder(null), scheduler), 1).schedulePrefetch(1))
        assertEquals(emptyList<Any?>(), TypedHolder(GridState(true, null, ValueHolder(info), scheduler), 1).schedulePrefetch(1))
    }

    @Test
    fun executionStopsAtIndexOnOwnAbort() {
        val collected = ArrayList<Any?>()
        var result: Result<Unit>? = null
        // execute(2, ...) collects values until index 2, so a and b are kept and c is never
        // reached.
        fun execute(values: Iterable<Any?>) = suspend { TypedHolder(1).execute(2, TaskInput(values, collected)) }
            .startCoroutine(Continuation(EmptyCoroutineContext) { result = it })
        execute(listOf("a", "b", "c"))
        assertTrue(result!!.isSuccess && collected == listOf("a", "b"))
        val foreign = OwnedCancellationException(Any())
        // A cancellation owned by another object is not treated as the holder's own stop, and it
        // comes out as the failure.
        execute(Iterable { throw foreign })
        assertSame(foreign, result!!.exceptionOrNull())
    }
}
