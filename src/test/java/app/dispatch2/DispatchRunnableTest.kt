/*
 * Robolectric tests for DispatchRunnable, which is built from a target object and an integer kind
 * and runs once. Each test picks kinds and checks the side effect left on the target or on objects
 * it holds: counters, flags, view order, cancellation, surfaces, keyboard visibility. The run
 * helper builds a new DispatchRunnable for every call, so nothing carries over between calls
 * except what the targets themselves keep. Calls made on the test thread run on Robolectric's main
 * thread, and the camera test relies on that. Each call runs synchronously, so the assertions that
 * follow see its effects at once.
 */
package app.dispatch2

import android.app.Activity
import android.graphics.SurfaceTexture
import android.net.Uri
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import androidx.concurrent.futures.j_2
import camera.CameraAction
import cameraprovider.CameraProvider
import com.facebook.react.modules.debug.*
import com.facebook.react.modules.devloading.DevLoadingModule
import com.facebook.react.uimanager.UIManagerModule
import com.swmansion.worklets.AndroidUIScheduler
import common.ValueTriple
import compose.*
import core.KeyboardHandler
import countdown.CountdownTask
import emoji.*
import frame.OutOfFrameTask
import input.Event
import input.Event.*
import io.invertase.firebase.common.ReactNativeFirebaseEventEmitter
import java.io.File
import java.nio.ByteBuffer
import jobs.PendingJob
import lifecycle.*
import maps.TaskMap
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pipeline.*
import playback.*
import preview.*
import recording.*
import refs.ValueBox
import registry.TaskRegistry
import retry.RetryHandle
import stream.VideoStreamSession
import text.TextInputSession
import ui.DeferredAction
import vectors.ObjectVector

@RunWith(RobolectricTestRunner::class)
class DispatchRunnableTest {
    /**
     * Robolectric's application instance, used to build views, loaders and other context-bound
     * objects.
     */
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Every dispatch in this file goes through here; kind selects which action the runnable takes
     * on the target.
     */
    private fun run(target: Any?, kind: Int) = DispatchRunnable(target, kind).run()

    @Test
    fun countdownCompletesAtZeroAndFailsBelowIt() {
        // Starting at 2, one run leaves the task unfinished; after three runs it is finished with
        // remaining at 0 and no failure recorded.
        val task = CountdownTask(2)
        run(task, 1)
        assertFalse(task.finished)
        run(task, 1)
        run(task, 1)
        assertTrue(task.finished && task.failure == null && task.remaining == 0L)
        // A countdown created at 0 records an IllegalStateException on its first run and stays
        // unfinished, rather than throwing out of run.
        val over = CountdownTask(0).also { run(it, 1) }
        assertTrue(over.failure is IllegalStateException && !over.finished)
    }

    @Test
    fun modulesJobsAndHostsRunTheirStep() {
        val parent = LinearLayout(context)
        // Both children are added in order, so first starts at index 0 and second at index 1.
        val (first, second) = List(2) { View(context).also(parent::addView) }
        // Kind 0 on the host of first ends with first at index 1, after second; the null target on
        // the next line must be accepted without throwing.
        run(ViewHostImpl(first), 0)
        run(null, 0)
        assertSame(first, parent.getChildAt(1))
        val loading = DevLoadingModule().apply { message = "Loading" }
        run(loading, 4)
        assertNull(loading.message)
        var ran = 0
        // The lambda records the thread priority in effect while kind 5 runs the Runnable, and the
        // assertion expects -16.
        run(Runnable { ran = android.os.Process.getThreadPriority(android.os.Process.myTid()) }, 5)
        assertEquals(-16, ran)
        val scheduler = AndroidUIScheduler()
        // The scheduler runs once before flag b is set and once after; across both runs it records
        // exactly one trigger, which the list below checks.
        run(scheduler, 10)
        scheduler.b.set(true)
        run(scheduler, 10)
        // Each target is built, dispatched once with its own kind, and its counter is expected to
        // be exactly 1.
        assertEquals(listOf(1, 1, 1, 1, 1, 1, 1), listOf(DevMenuModule().also { run(it, 2) }.shown,
            DevSettingsModule().also { run(it, 3) }.reloads, PendingJob().also { run(it, 6) }.executions,
            OutOfFrameTask().also { run(it, 8) }.runs, scheduler.triggers, CameraAction().also { run(it, 14) }.performed,
            ReactNativeFirebaseEventEmitter().also { run(it, 29) }.sends))
        // Kind 11 leaves a single batch entry of -1 on the UI implementation.
        assertEquals(listOf(-1), UIManagerModule().also { run(it, 11) }.getUIImplementation().batches)
        val owner = ComposeLayoutOwner().also { run(it, 9) }
        // One kind 9 run makes one layout pass with argument true, performs one semantics check
        // and clears the pending-layout flag.
        assertTrue(owner.measureAndLayoutDelegate.passes == listOf(true) && owner.semanticsChecks == 1 && !owner.layoutPending)
        assertEquals(1, PlaybackController().also { run(it, 19) }.listener.changes)
        // Kind 20 lowers the session's pending operations by one, from 3 to 2.
        assertEquals(2, PlaybackSession(3).also { run(it, 20) }.pendingOperations)
        assertEquals(1, DeferredAction().also { run(it, 22) }.runs)
        val completer = j_2<Any?>()
        // Kind 27 completes the future held by the completer wrapped in the request.
        run(PipelineRequest(completer), 27)
        assertTrue(completer.future.isDone)
    }

    @Test
    fun hoverExitIsSentOnlyWhileStillPending() {
        // Kind 7 sends the previous motion event when it is a hover exit and clears the scheduled
        // flag. A previous event of ACTION_DOWN throws IllegalStateException even though the flag
        // is already cleared, and a null previous event throws NullPointerException.
        val view = ComposeHostView().apply { hoverExitScheduled = true }
        view.previousMotionEvent = MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_EXIT, 0f, 0f, 0)
        run(view, 7)
        assertTrue(view.sent == listOf(view.previousMotionEvent) && !view.hoverExitScheduled)
        view.previousMotionEvent = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0)
        assertThrows(IllegalStateException::class.java) { run(view, 7) }
        view.previousMotionEvent = null
        assertThrows(NullPointerException::class.java) { run(view, 7) }
    }

    @Test
    fun pipelineWorkIsClosedReleasedOrCancelled() {
        // Kinds 12, 13 and 16 close, release or mark closing their targets respectively.
        assertTrue(PipelineResource().also { run(it, 12) }.closed)
        assertEquals(true, PipelineNode().also { run(it, 13) }.refreshedReleased)
        assertEquals(true, VideoStreamSession().also { run(it, 16) }.refreshedClosing)
        val tasks = TaskMap<Any?, PipelineTask>().apply { put(1, PipelineTask()); put(2, PipelineTask()) }
        // Kind 15 cancels every task in the triple's third element; a triple whose third element
        // is null is accepted without throwing.
        run(ValueTriple(null, null, tasks), 15)
        run(ValueTriple(null, null, null), 15)
        assertTrue(tasks.values.all { it.cancelled })
        val registered = TaskMap<Any?, PipelineTask>().apply { put(1, PipelineTask()) }
        // Kind 17 does the same for a registry's map, and a registry with a null map is accepted
        // too.
        run(TaskRegistry(registered), 17)
        run(TaskRegistry(null), 17)
        assertTrue(registered.getValue(1).cancelled)
        val call = OkHttpClient().newCall(Request.Builder().url("http://localhost/").build())
        // Kind 18 cancels the OkHttp call; the call is never executed, so no request is made to
        // the URL.
        run(call, 18)
        assertTrue(call.isCanceled())
        assertTrue(RecordingTimer().also { run(it, 26) }.stopped)
    }

    @Test
    fun previewSurfaceIsDetachedThenReleased() {
        val texture = SurfaceTexture(0)
        val surface = Surface(texture)
        val output = SurfaceOutput().apply { setSurface(surface) }
        val holder = PreviewSurfaceHolder(texture, surface).apply { listeners += SurfaceListener(output) }
        // The second run finds the surface already cleared and must not throw. Afterwards the
        // output shows nothing, the holder holds neither surface nor texture, and the Surface is
        // released, so isValid is false.
        run(holder, 21)
        run(holder, 21)
        assertTrue(output.shown == null && holder.surface == null && holder.surfaceTexture == null && !surface.isValid)
    }

    // An OpenType file whose "meta" table holds an "Emji" entry of the given bytes.
    private fun font(metadata: ByteArray): File {
        // The lengths written into the header come from metadata.size, so the table covers exactly
        // the bytes appended after the fixed 56-byte prefix, whatever their length.
        val buffer = ByteBuffer.allocate(56).putInt(0x10000).putShort(4, 1)
        buffer.putInt(12, 0x6d657461).putInt(20, 28).putInt(24, 28 + metadata.size)
        buffer.putInt(40, 1).putInt(44, 0x456d6a69).putInt(48, 28).putInt(52, metadata.size)
        return File.createTempFile("emoji", ".ttf").apply { writeBytes(buffer.array() + metadata) }
    }

    @Test
    fun emojiFontLoadsItsMetadataOrReportsTheFailure() {
        // The callback is attached before kind 23 runs, and the loader must drop its reference to
        // it after both success and failure.
        fun load(font: FontInfo) = LoaderCallback().also { callback ->
            val loader = FontMetadataLoader(context, font).apply { this.callback = callback }
            run(loader, 23)
            assertNull(loader.callback)
        }
        val file = font(byteArrayOf(1, 2, 3))
        // A FontInfo whose second value is 0 loads, and the callback receives the appended bytes
        // as the metadata buffer.
        val loaded = load(FontInfo(Uri.fromFile(file), 0))
        assertEquals(ByteBuffer.wrap(byteArrayOf(1, 2, 3)), loaded.loaded!!.metadata)
        // A second value of 2 fails with a message that repeats the code, and a missing file fails
        // with its own message.
        assertEquals("fetchFonts result is not OK. (2)", load(FontInfo(Uri.fromFile(file), 2)).failure!!.message)
        assertEquals("Unable to open file.", load(FontInfo(Uri.fromFile(File("missing.ttf")), 0)).failure!!.message)
        // No callback is attached and the URI is empty, yet kind 23 must still return without
        // throwing.
        run(FontMetadataLoader(context, FontInfo(Uri.EMPTY, 1)), 23)
    }

    @Test
    fun camerasAreUnboundOnTheMainThreadOnly() {
        // The camera map starts with one entry, keyed by an owner and the id "0".
        val repository = CameraRepository()
        val owner = Any()
        repository.cameras[CameraKey(owner, "0")] = mutableListOf<Any?>("preview")
        val provider = CameraProvider(repository)
        var error: Throwable? = null
        // Off the main thread, kind 24 throws IllegalStateException, leaves mode at -1 and keeps
        // the camera entry.
        Thread { error = runCatching { run(provider, 24) }.exceptionOrNull() }.apply { start(); join() }
        assertTrue(error is IllegalStateException && provider.mode == -1 && repository.cameras.size == 1)
        // On the main test thread the same kind sets mode to 0 and removes every bound camera.
        run(provider, 24)
        assertTrue(provider.mode == 0 && repository.cameras.isEmpty())
    }

    @Test
    fun videoSetupIsRetriedOnceTheEncoderIsReadyUnlessCancelled() {
        // Runnable::run executes encoder callbacks inline, so completing ready on a later line
        // retries setup synchronously, moving attempt from 0 to 1.
        val setup = VideoSetup(EncoderSession(Runnable::run), null, null)
        run(RetryHandle(setup), 25)
        assertEquals(0, setup.attempt)
        setup.encoderSession.ready.set(null)
        assertEquals(1, setup.attempt)
        // Once cancelled, dispatching a new handle does not retry, so attempt stays at 1.
        setup.cancelled = true
        run(RetryHandle(setup), 25)
        assertEquals(1, setup.attempt)
    }

    @Test
    fun imeCommandsFoldIntoOneRestartAndKeyboardChange() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val (edit, other) = List(2) { EditText(activity) }
        activity.setContentView(LinearLayout(activity).apply { addView(edit); addView(other) })
        val imm = activity.getSystemService(InputMethodManager::class.java)
        // The handler bundles the edit text, lazy access to the input method manager and a boxed
        // keyboard handler, and each session below shares it.
        val handler = ValueTriple(edit, lazy { imm }, ValueBox(KeyboardHandler(edit)))
        // Each session wraps the given commands, gets a non-null frame callback so clearing can be
        // observed, and is dispatched once with kind 28.
        fun session(vararg events: Event) = TextInputSession(edit, ObjectVector<Event>(arrayOf(*events), events.size), handler)
            .apply { frameCallback = Any(); run(this, 28) }
        fun visible() = shadowOf(imm).isSoftInputVisible
        edit.requestFocus()
        // Start then hide leaves the keyboard hidden and clears the frame callback.
        assertNull(session(StartInput, HideKeyboard).frameCallback)
        assertFalse(visible())
        session(StartInput)
        assertTrue(visible())
        // Traces of how commands fold: stop with show ends hidden, so stopping input wins; show,
        // hide, show ends visible, so the last keyboard command counts.
        session(StopInput, ShowKeyboard)
        assertFalse(visible())
        session(ShowKeyboard, HideKeyboard, ShowKeyboard)
        assertTrue(visible())
        // With focus on the other field, the hide command is dropped: the keyboard stays visible
        // and the command vector is emptied.
        other.requestFocus()
        val dropped = session(HideKeyboard)
        assertTrue(visible() && (dropped.commands as ObjectVector<*>).size == 0)
    }
}
