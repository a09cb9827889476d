/*
 * Drives SwitchRunnable, which picks an action from an integer kind and applies it to a target
 * with a payload, through the kinds -1 to 29. Each test builds real or Robolectric-backed targets,
 * runs one kind synchronously through run, then checks the state left on the target or on the
 * collaborators it reached. Where a kind hands work to an executor, the test queues that work in a
 * list and runs it later, so it can see the state before and after. Frames reach texture listeners
 * only through the frame helper, because Robolectric produces no native frames.
 */
package app.task

import analytics.EventSnapshot
import analytics.PlaybackObserver
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.SurfaceTexture
import android.net.Uri
import android.os.Looper
import android.os.Process
import android.util.Size
import android.view.Surface
import android.view.View
import androidx.concurrent.futures.j_2
import audio.*
import bridge.AudioSourceCallback
import bridge.PlayerEventBridge
import bridge.PlayerEventForwarder
import buffer.BufferProvider
import callbacks.SwitchConsumer
import D.TransformInfo
import camera.DynamicRangeSpec
import camera.SurfaceRequest
import com.facebook.react.bridge.CallbackImpl
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReactContext
import com.facebook.react.common.futures.SimpleSettableFuture
import com.facebook.react.fabric.mounting.SurfaceMountingManager
import com.google.android.material.datepicker.A_2
import com.google.android.material.datepicker.E_2
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.appcheck.AppCheckTokenResult
import com.google.firebase.database.core.TokenProvider
import com.google.firebase.internal.InternalTokenResult
import com.imagepicker.b_2
import consumers.EventSink
import dual.DualStreamSession
import executors.ForwardingExecutor
import io.invertase.firebase.common.ReactNativeFirebaseEventEmitter
import io.invertase.firebase.interfaces.NativeEvent
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.atomic.AtomicReference
import media.VideoSize
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import player.PlayerComponentListener
import player.PlayerImpl
import recording.*
import render.VideoRenderer
import render.VideoSizeListener
import rendering.InputFormat
import surfaces.ObserverRegistry
import textures.SurfaceTextureHolder

@RunWith(RobolectricTestRunner::class)
class SwitchRunnableTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Builds a fresh SwitchRunnable for each call and runs it on the test thread, so any effect
     * that is not deferred to an executor is visible when this returns.
     */
    private fun run(kind: Int, target: Any?, payload: Any?) = SwitchRunnable(kind, target, payload).run()

    /**
     * Texture name 0 is enough under Robolectric; here a surface serves as an identity and for its
     * isValid flag.
     */
    private fun surface() = Surface(SurfaceTexture(0))

    // Tells the texture's frame listener that a frame is there, as the native side does.
    private fun frame(texture: SurfaceTexture?) {
        // postEventFromNative is private and static, so it is reached by reflection and given a
        // weak reference to the texture, as the native caller passes it.
        SurfaceTexture::class.java.getDeclaredMethod("postEventFromNative", WeakReference::class.java)
            .apply { isAccessible = true }.invoke(null, WeakReference(texture))
        // The frame listener is called through a handler rather than inline; idling the main
        // looper delivers the callback before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun streamSessionsQueueSnapshotsAndKeepOutputsUntilTheyAskToClose() {
        val session = CameraStreamSession()
        val entry = FileManifestEntry(90, 0, j_2())
        // Kind 0 appends the entry to the session's list as it is.
        run(0, session, entry)
        assertEquals(listOf(entry), session.entries)
        // Kinds 1 and 5 do the same job for a single-stream and a dual-stream session: they map
        // the provider to its surface and add that surface to the renderer's outputs.
        for ((kind, owner) in listOf(1 to CameraStreamSession(), 5 to DualStreamSession())) {
            val surface = surface()
            val provider = SurfaceProvider(surface)
            run(kind, owner, provider)
            assertEquals(mapOf(provider to surface), owner.outputSurfaces)
            assertEquals(setOf(surface), owner.renderer.outputSurfaces)
            // Kind 3 is the provider asking to close. Given the provider's own sink, it marks the
            // provider closed and removes the surface from both the session map and the renderer.
            run(3, provider, provider.sink)
            assertTrue(provider.closed && owner.outputSurfaces.isEmpty() && owner.renderer.outputSurfaces.isEmpty())
        }
        // Kind 3 dereferences the sink held in the reference, so an empty AtomicReference ends in
        // a NullPointerException rather than doing nothing.
        assertThrows(NullPointerException::class.java) { run(3, SurfaceProvider(surface()), AtomicReference<EventSink>()) }
    }

    @Test
    fun inputSurfacesNeedTheGlThreadAndAreReleasedWhenTheConsumerLetsGo() {
        val queued = ArrayList<Runnable>()
        // The executor only queues, so GL-thread work stays pending until the queued tasks are
        // run, and the surface can be inspected before its release.
        val session = CameraStreamSession(executor = queued::add)
        val request = SurfaceRequest(Size(1280, 720), true, DynamicRangeSpec(3, 10))
        // Before the processor is configured, kind 2 fails with IllegalStateException, and the
        // input surface count stays at 1, the value it returns to after release.
        assertThrows(IllegalStateException::class.java) { run(2, session, request) }
        assertEquals(1, session.inputSurfaceCount)
        // Configuring with the default range and an empty map lets kind 2 create the input
        // surface, which raises the count from 1 to 2.
        session.processor.configure(DynamicRangeSpec.DEFAULT, emptyMap<Any, Any>())
        run(2, session, request)
        assertTrue(request.surface.get().isValid && session.inputSurfaceCount == 2)
        // The request's listener is the transform update: an HDR request with a camera transform takes YUV input.
        request.listener.onTransformUpdate(TransformInfo(true))
        // One transform update switches the renderer to YUV input and counts exactly one
        // reconfiguration.
        assertEquals(InputFormat.YUV to 1, session.renderer.inputFormat to session.renderer.reconfigurations)
        // Running the queued work performs the release: the request's surface becomes invalid, its
        // listener is cleared and the count drops from 2 back to 1.
        queued.forEach(Runnable::run)
        assertTrue(!request.surface.get().isValid && request.listener == null && session.inputSurfaceCount == 1)
    }

    @Test
    fun dualSessionsBindEachTextureAndHearOnlySecondaryFrames() {
        // Executor {} drops every task, so only the work kind 4 does inline is observed.
        val dual = DualStreamSession(Executor {})
        // Like kind 2, kind 4 refuses requests until the processor is configured.
        assertThrows(IllegalStateException::class.java) { run(4, dual, SurfaceRequest(Size(640, 480), true, null)) }
        dual.processor.configure(DynamicRangeSpec.DEFAULT, emptyMap<Any, Any>())
        // The two requests differ only in their boolean and together bind both textures; after
        // them the count reads 3.
        run(4, dual, SurfaceRequest(Size(640, 480), true, null))
        run(4, dual, SurfaceRequest(Size(640, 480), false, null))
        assertEquals(3, dual.inputSurfaceCount)
        // A frame on the primary texture is not counted; only the secondary texture's listener
        // increments framesAvailable.
        frame(dual.primaryTexture)
        assertEquals(0, dual.framesAvailable)
        frame(dual.secondaryTexture)
        assertEquals(1, dual.framesAvailable)
    }

    @Test
    fun playerEventsReachTheirListenersAndTheVideoSurfaceIsSwapped() {
        val size = VideoSize(1920, 1080)
        val sizes = ArrayList<VideoSize>()
        // Kind 6 passes the size straight to the renderer callback, which gives the first entry in
        // sizes.
        run(6, PlayerEventBridge(VideoRenderer { sizes += it }), size)
        val player = PlayerImpl()
        // The listener checks that the player already holds the new size when it is notified, so
        // kind 7 must update videoSize before notifying.
        player.listeners.listeners += VideoSizeListener { assertSame(it, player.videoSize); sizes += it }
        val released = ArrayList<String?>()
        player.analyticsCollector.listeners += object : PlaybackObserver {
            override fun onFlagChanged(eventTime: EventSnapshot, flag: Boolean, reason: Int) = Unit

            override fun onVideoDecoderReleased(eventTime: EventSnapshot, decoderName: String?) { released += decoderName }
        }
        // Kinds 7 and 8 reach the player through the forwarder. Kind 7 carries size changes and
        // kind 8 carries decoder releases to the analytics observers, passing a null decoder name
        // on as null.
        val forwarder = PlayerEventForwarder(PlayerComponentListener(player))
        run(7, forwarder, size)
        run(8, forwarder, "c2.decoder")
        run(8, forwarder, null)
        assertEquals(listOf(size, size), sizes)
        assertEquals(listOf("c2.decoder", null), released)

        val oldSurface = surface()
        // The holder starts with texture 1 and its old surface, and the player is registered to
        // hear about surface changes.
        val holder = SurfaceTextureHolder(SurfaceTexture(1), oldSurface).apply { listeners += PlayerComponentListener(player) }
        val texture = SurfaceTexture(2)
        // Kind 9 installs the new texture, builds a new surface, shows it on the player and
        // releases the old surface, as the isValid checks confirm.
        run(9, holder, texture)
        assertTrue(holder.surfaceTexture === texture && player.shown === holder.surface && holder.surface!!.isValid && !oldSurface.isValid)
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun forwardingKindsHandTheirArgumentOn() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("calderix://course"))
        // Kind 10 starts the intent from the given context, and Robolectric records it as the next
        // started activity.
        run(10, activity, intent)
        assertSame(intent, shadowOf(activity).nextStartedActivity)
        // When startActivity throws ActivityNotFoundException, kind 10 catches it and logs one
        // error under the IntentUtils tag instead of failing.
        run(10, object : ContextWrapper(context) { override fun startActivity(intent: Intent) = throw ActivityNotFoundException() }, intent)
        assertEquals("An error occurred whilst trying to start activity on Ui Thread", ShadowLog.getLogsForTag("IntentUtils").single().msg)

        val ran = ArrayList<Any>()
        // The runnable records its own thread priority. The 10 expected below shows that kind 11
        // sets that priority before running the runnable, on the calling thread.
        run(11, null, Runnable { ran += Process.getThreadPriority(Process.myTid()) })
        val task = Runnable {}
        // Kind 12 hands the task to the executor and kind 13 hands the event to the dispatcher;
        // both arrive unchanged and in call order, after the priority.
        run(12, ForwardingExecutor { ran += it }, task)
        val event = RecordEvent()
        run(13, EventDispatcher { ran += it!! }, event)
        assertEquals(listOf(10, task, event), ran)

        val current = ProcessedSurface()
        val surfaceSession = SurfaceSession(current)
        // Kind 14 clears the session's deferrable surface only when the payload is the current
        // one; a different ProcessedSurface leaves it in place.
        run(14, surfaceSession, ProcessedSurface())
        assertSame(current, surfaceSession.deferrableSurface)
        run(14, surfaceSession, current)
        assertNull(surfaceSession.deferrableSurface)

        val observer = SourceObserver()
        // The observer goes into both the state list and the active set, so kind 15 can be seen
        // removing it from each.
        val registry = ObserverRegistry().apply { (state.observers as ArrayList<Any?>) += observer; activeObservers += observer }
        run(15, observer, registry)
        assertTrue((registry.state.observers as List<*>).isEmpty() && registry.activeObservers.isEmpty())

        val output = PlayerImpl()
        val surface = surface()
        // Kind 16 reaches the player through the renderer's output callback and shows the given
        // surface.
        run(16, GlRenderer(SurfaceOutputCallback(output)), surface)
        assertSame(surface, output.shown)
    }

    @Test
    fun firebaseEventsWaitForJsAndTokensReachTheirListener() {
        fun event(name: String) = object : NativeEvent {
            override val eventName = name
            override val eventBody = "body"
        }
        // Only auth has a JavaScript listener registered on the emitter.
        val emitter = ReactNativeFirebaseEventEmitter().apply { jsListeners += "auth" }
        val react = ReactContext(context)
        val auth = event("auth")
        // Kind 19 queues the event, and attaching the React context with kind 18 does not yet
        // flush it.
        run(19, emitter, auth)
        run(18, emitter, react)
        assertEquals(listOf(auth), emitter.queuedEvents)
        // Kind 17 with true releases the queue: the auth event is emitted through
        // RCTDeviceEventEmitter as rnfb_auth with its body.
        run(17, emitter, true)
        val other = event("database")
        // An event with no registered listener stays queued even after the emitter is ready.
        run(19, emitter, other)
        assertEquals(listOf(other), emitter.queuedEvents)
        assertEquals(listOf(listOf("RCTDeviceEventEmitter", "emit", "rnfb_auth", "body")), react.jsCalls.map { it.toList() })

        val tokens = ArrayList<String?>()
        // Kinds 27 and 28 pass a result's token to the change listener, for an App Check result
        // and an internal result alike, with a null token passed on as null.
        run(27, TokenProvider.TokenChangeListener { tokens += it }, object : AppCheckTokenResult() { override val token = "app-check" })
        run(28, TokenProvider.TokenChangeListener { tokens += it }, InternalTokenResult(null))
        assertEquals(listOf("app-check", null), tokens)
    }

    @Test
    fun audioSourceErrorsBuffersAmplitudeAndRelease() {
        val recorder = Recorder()
        val callback = AudioSourceCallback(SwitchConsumer(3, recorder, null), recorder)
        // Kind 20 records only an AudioSourceException on the recorder and ignores any other
        // throwable.
        run(20, callback, IllegalStateException("not audio"))
        assertNull(recorder.audioError)
        val failure = AudioSourceException("microphone lost")
        run(20, callback, failure)
        assertSame(failure, recorder.audioError)

        val tasks = ArrayList<Runnable>()
        // The stream controller queues its tasks, so the release can be observed in two stages.
        val source = AudioSource(StreamController(tasks::add)).apply { audioAmplitude = 0.5 }
        val provider = BufferProvider()
        // Kind 21 installs the buffer provider, and kind 23 pushes the source's amplitude, 0.5, to
        // the recorder through the callback.
        run(21, source, provider)
        run(23, source, callback)
        assertTrue(source.bufferProvider === provider && recorder.audioAmplitude == 0.5)
        val released = j_2<Void>()
        // Releasing twice queues only one task; the second kind 22 adds nothing.
        run(22, source, released)
        run(22, source, j_2<Void>())
        // Once the queued task runs, the first release future completes, the state becomes 3, the
        // provider is dropped, the stream is closed and the controller is stopped.
        tasks.forEach(Runnable::run)
        assertTrue(released.future.isDone && source.state == 3 && source.bufferProvider == null && source.stream.closed.get())
        assertTrue(tasks.size == 1 && source.streamController.stopped && source.resourcesReleased)
        source.state = 2
        // With the state forced to 2, kind 21 fails an assertion instead of installing a provider.
        assertThrows(AssertionError::class.java) { run(21, source, provider) }

        val refused = j_2<Void>()
        // If the controller's executor rejects the release task, the release future is completed
        // exceptionally rather than left pending.
        run(22, AudioSource(StreamController { throw RejectedExecutionException() }), refused)
        assertTrue(refused.future.isCompletedExceptionally)
    }

    @Test
    fun reactFuturesRootViewsAndPickerResults() {
        val future = SimpleSettableFuture<Any?>()
        // Kind 24 runs the callable and sets either its result or the thrown exception on the
        // future.
        run(24, future, Callable<Any?> { "value" })
        val failed = SimpleSettableFuture<Any?>()
        run(24, failed, Callable<Any?> { throw IllegalStateException() })
        assertTrue(future.get() == "value" && failed.isCompletedExceptionally)

        val root = View(context)
        val manager = SurfaceMountingManager(11)
        // Kind 25 gives the root view the manager's id, 11, and marks the root view as attached.
        run(25, manager, root)
        assertTrue(root.id == 11 && manager.rootViewAttached)

        val picked = CallbackImpl()
        val picker = b_2(context, picked, null)
        // Kind 29 passes the picked file's details, including fileName=photo.jpg, to the callback
        // in a single call.
        run(29, picker, listOf(Uri.parse("content://com.calderix.picker/photo.jpg")))
        assertTrue(picker.c == null && picked.calls.single()[0].toString().contains("fileName=photo.jpg"))
        val failing = CallbackImpl()
        // Kind -1 with a null payload ends in an error whose errorCode is others.
        run(-1, b_2(context, failing, null), null)
        assertEquals("others", (failing.calls.single()[0] as JavaOnlyMap).getString("errorCode"))
    }

    @Test
    fun invalidDateShowsTheFormatAndAnExample() {
        val layout = TextInputLayout(View(context))
        var incomplete = 0
        val format = SimpleDateFormat("MMM d, yyyy")
        // Given text that does not parse as a date, kind 26 puts the format and an example on the
        // layout as its error and calls the incomplete callback once.
        run(26, A_2(layout, format, { incomplete++ }, layout), "MMM d, yyyy")
        // The example is built the way the message builds it: the date from E_2.d() in the same
        // pattern, with spaces turned into no-break spaces.
        val example = format.format(Date(E_2.d().timeInMillis)).replace(' ', '\u00a0')
        assertEquals("Invalid format.\nUse: MMM\u00a0d,\u00a0yyyy\nExample: $example", layout.error)
        assertEquals(1, incomplete)
    }
}
