/*
 * Drives TaskRunner under Robolectric: it takes a target, three arguments and an Int kind, and its
 * run performs the task chosen by that kind. Each test builds the objects a kind expects, runs it
 * one or more times, and checks the side effects left on those objects, since run's own result is
 * never read. The order of the arguments differs from kind to kind, as the picker calls show, so
 * each call passes exactly the order its kind reads.
 */
package camera

import android.app.Dialog
import android.graphics.SurfaceTexture
import android.media.*
import android.os.*
import android.util.Size
import android.view.*
import android.widget.*
import androidx.concurrent.futures.j_2
import androidx.concurrent.futures.m
import androidx.fragment.app.k0_2
import androidx.lifecycle.*
import androidx.work.impl.WorkDatabase
import app.ui.TypedHolder
import audio.*
import callbacks.SurfaceProvider
import capture.CaptureCallbackHolder
import com.facebook.react.bridge.*
import com.facebook.react.devsupport.*
import com.facebook.react.modules.camera.ImageStoreManager
import com.facebook.react.uimanager.ViewGroupManager
import com.google.android.material.datepicker.s_2
import com.reactcommunity.rndatetimepicker.*
import compat.CompatHolder
import functional.ValueConsumer
import host.ObserverHost
import java.io.File
import java.util.Calendar
import java.util.concurrent.*
import model.WorkId
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import pipeline.CameraStreamSession
import preview.TextureViewSurface
import scheduling.WorkScheduler
import videopipeline.VideoStreamSession
import views.ViewLookup
import workimpl.WorkSpec
import worksettings.WorkSettings

@RunWith(RobolectricTestRunner::class)
class TaskRunnerTest {
    /**
     * A getter rather than a stored value, so each use gets the application of the test now
     * running instead of one captured when the instance was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Puts kind first for readability at the call sites; TaskRunner's constructor takes it last.
     */
    private fun run(kind: Int, target: Any?, argument: Any?, second: Any?, third: Any?) = TaskRunner(target, argument, second, third, kind).run()

    /**
     * A temp file holding the given text, used where a kind needs a real, readable file URI.
     */
    private fun file(text: String) = File.createTempFile("task", ".bin").apply { writeText(text) }

    /**
     * The executor is shut down and awaited before the check because processing happens on the
     * executor's thread rather than inside run; without the wait, processed could still be empty.
     */
    @Test
    fun requestProcessorRunsOnTheExecutor() {
        val processor = RequestProcessor()
        val request = ProcessingRequest()
        val executor = Executors.newSingleThreadExecutor()
        run(0, processor, request, executor, ViewLookup())
        executor.shutdown()
        executor.awaitTermination(5, TimeUnit.SECONDS)
        assertEquals(listOf(request), processor.processed)
    }

    @Test
    fun imageStoreAndDevSupportReadTheirSources() {
        val success = CallbackImpl()
        val error = CallbackImpl()
        val store = ImageStoreManager(app)
        run(1, store, "file://" + file("abc").path, success, error)
        run(1, store, "file:///missing.png", success, error)
        assertEquals(listOf("YWJj"), success.calls.map { it[0] })
        assertEquals(1, error.calls.size)

        val loaded = ArrayList<Any>()
        val callback = object : DevSupportManagerBase.CallbackWithBundleLoader {
            override fun onSuccess(bundle: File) { loaded += bundle.readText() }
            override fun onError(url: String, cause: Throwable) { loaded += url }
        }
        // Kind 5 loads the URL into the given split file and reports success with that file, whose
        // text is read back here. A URL that cannot be read reports onError with the URL itself,
        // so loaded ends as one body and one URL, in call order.
        run(5, DevSupportManagerBase(), file("bundle").toURI().toString(), File.createTempFile("split", ".js"), callback)
        run(5, DevSupportManagerBase(), "file:///missing.js", File.createTempFile("split", ".js"), callback)
        assertEquals(listOf("bundle", "file:///missing.js"), loaded)

        val view = DefaultDevLoadingViewImplementation()
        // Kind 4 builds the progress text from third, target and argument: "Loading" with 3 and 10
        // gives "Loading 3/10".
        run(4, 3, 10, view, "Loading")
        assertEquals("Loading 3/10", view.text)
    }

    @Test
    fun processorsConfigureOnceAndCompleteTheCompleter() {
        val session = CameraStreamSession()
        val done = j_2<Any?>()
        // Kind 2 configures the session's processor with the given dynamic range and then
        // completes done normally.
        run(2, session, DynamicRangeSpec.DEFAULT, emptyMap<Any, Any>(), done)
        assertTrue(done.future.isDone && !done.future.isCompletedExceptionally)
        assertEquals(DynamicRangeSpec.DEFAULT, session.processor.dynamicRange)
        val failed = j_2<Any?>()
        // A second configuration on the same session is refused: its completer ends exceptionally
        // instead.
        run(2, session, DynamicRangeSpec.DEFAULT, emptyMap<Any, Any>(), failed)
        assertTrue(failed.future.isCompletedExceptionally)

        val video = VideoStreamSession()
        val videoDone = j_2<Any?>()
        // Kind 3 does the same for a video session, here with a non-default range, and leaves the
        // processor marked initialized.
        run(3, video, DynamicRangeSpec(3, 10), emptyMap<Any, Any>(), videoDone)
        assertTrue(videoDone.future.isDone && video.processor.initialized.get())
    }

    @Test
    fun exitAnimationReattachesFlattenedViews() {
        val parent = LinearLayout(app)
        val (first, leaving, last) = List(3) { View(app) }.onEach(parent::addView)
        val flattened = List(2) { View(app) }
        // Kind 6 puts the flattened views in place of the leaving child, at its index: [first,
        // leaving, last] becomes [first, flat0, flat1, last], keeping the order of the flattened
        // list.
        run(6, ArrayList(flattened), leaving, ViewGroupManager(), parent)
        assertEquals(listOf(first) + flattened + last, List(parent.childCount, parent::getChildAt))
    }

    @Test
    fun surfaceReleaseClearsOnlyTheCapturedFutureAndRequest() {
        val view = TextureViewSurface()
        val provider = SurfaceProvider()
        val future = m<Any?>()
        val request = D.z0_2(Size(0, 0), true, null)
        view.pendingRelease = provider
        view.surfaceReleaseFuture = future
        view.surfaceRequest = request
        val surface = Surface(SurfaceTexture(0))
        // Kind 7 completes and clears the pending release and releases the surface. It clears the
        // stored future and request only when those passed in are the same instances; this run
        // passes fresh ones, so both stay.
        run(7, view, surface, m<Any?>(), D.z0_2(Size(0, 0), true, null))
        assertTrue(provider.isDone && view.pendingRelease == null && !surface.isValid)
        assertSame(future, view.surfaceReleaseFuture)
        assertSame(request, view.surfaceRequest)
        // Passing the very instances that are stored now clears both.
        run(7, view, Surface(SurfaceTexture(0)), future, request)
        assertNull(view.surfaceReleaseFuture)
        assertNull(view.surfaceRequest)
    }

    @Test
    fun pickersAreShownThroughTheFragmentManager() {
        val manager = k0_2()
        val options = JavaOnlyMap()
        val promises = List(4) { PromiseImpl() }
        // Kinds 8 and 12 take the module as target and the promise last.
        run(8, DatePickerModule(), manager, options, promises[0])
        // Kinds 9 and 10 take the options as target and the module last. Every shown dialog must
        // carry its own promise, compared in call order, and the very same options instance.
        run(9, options, promises[1], manager, MaterialDatePickerModule())
        run(10, options, promises[2], manager, MaterialTimePickerModule())
        run(12, TimePickerModule(), manager, options, promises[3])
        val shown = manager.shown.values.map { it as PickerDialog }
        assertEquals(promises, shown.map { it.promise })
        assertTrue(shown.all { it.options === options })
    }

    /**
     * The dialog holds a TextView showing "2024". With the calendar year at 2024, the first run
     * clicks it once. The run with a null dialog and the run after the year changes to 1999 add no
     * click. Afterwards only the observer added under the second host remains on liveData; the one
     * bound to owner has been removed.
     */
    @Test
    fun yearPickerClicksTheYearOrRemovesTheOwnersObservers() {
        val year = Calendar.getInstance().apply { set(Calendar.YEAR, 2024) }
        val clicks = ArrayList<View>()
        val dialog = Dialog(app).apply {
            setContentView(LinearLayout(app).apply { addView(TextView(app).apply { text = "2024"; setOnClickListener { clicks += it } }) })
        }
        val liveData = L_2<Any?>()
        val owner = ObserverHost()
        val bound = M_2 {}
        val other = M_2 {}
        liveData.observe(owner, bound)
        liveData.observe(ObserverHost(), other)
        // Built directly rather than through run because the last constructor argument here is the
        // observer owner, not an Int kind.
        TaskRunner(s_2(dialog), TypedHolder(year, 11), ViewLookup(), liveData, owner).run()
        assertEquals(1, clicks.size)
        TaskRunner(s_2(null), TypedHolder(year, 11), ViewLookup(), liveData, owner).run()
        year.set(Calendar.YEAR, 1999)
        TaskRunner(s_2(dialog), TypedHolder(year, 11), ViewLookup(), liveData, owner).run()
        assertEquals(1, clicks.size)
        assertEquals(listOf(other), liveData.b.map { it.key })
    }

    @Test
    fun workIsCancelledThenRescheduled() {
        val database = WorkDatabase()
        database.workSpecDao().specs["w3"] = WorkSpec(emptySet())
        val schedulers = List(2) { WorkScheduler() }
        schedulers[0].schedule(listOf("w1", "w2"))
        // Kind 13 drops w1 and reschedules the stored work. Scheduler 0 starts with {w1, w2} and
        // ends with {w2, w3}; scheduler 1 starts empty and gets {w3}. So the spec held in the
        // database reaches both schedulers.
        run(13, schedulers, WorkId("w1"), WorkSettings(), database)
        assertEquals(listOf(setOf("w2", "w3"), setOf("w3")), schedulers.map { it.scheduled })
    }

    @Test
    fun captureEventsReachTheHeldCallback() {
        val callback = RecordingCaptureCallback()
        val total = ShadowTotalCaptureResult.newTotalCaptureResult()
        val partial = ShadowCaptureResult.newCaptureResult()
        // Kinds 14, 15 and 16 reach onCaptureCompleted, onCaptureProgressed and onCaptureFailed of
        // the held callback with a null session and request. For 16 the result slot is null, and
        // the callback records its "failed" marker.
        for ((kind, result) in listOf(14 to total, 15 to partial, 16 to null)) run(kind, CaptureCallbackHolder(callback), null, null, result)
        assertEquals(listOf(total, partial, "failed"), callback.calls)
    }

    @Test
    fun audioTrackReleaseTellsTheListenerAndShutsTheLastExecutor() {
        // The deprecated stream-type constructor builds a real AudioTrack that the release path
        // can act on.
        @Suppress("DEPRECATION")
        fun track() = AudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, 1024, AudioTrack.MODE_STREAM)
        val released = ArrayList<Any?>()
        val config = AudioTrackConfig()
        val executor = Executors.newSingleThreadExecutor()
        // With the count set to 2, the shared executor survives the first release and is shut down
        // and cleared after the second.
        AudioSink.pendingReleaseCount = 2
        AudioSink.releaseExecutor = executor
        val handler = Handler(Looper.getMainLooper())
        val first = track()
        // The release listener is wrapped in CompatHolder, and the track is left uninitialized
        // afterwards.
        run(99, first, CompatHolder(ValueConsumer<Any?> { released += it }), handler, config)
        assertEquals(AudioTrack.STATE_UNINITIALIZED, first.state)
        assertSame(executor, AudioSink.releaseExecutor)
        // Kind -1 also releases the given track. Its holder is null, so only the first release
        // reaches the listener.
        run(-1, track(), null, handler, config)
        assertNull(AudioSink.releaseExecutor)
        assertTrue(executor.isShutdown)
        // The listener is called through the main-looper handler, so the looper must be idled
        // before released holds the config.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Any?>(config), released)
    }
}
