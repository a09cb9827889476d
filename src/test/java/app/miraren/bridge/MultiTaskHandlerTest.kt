/*
 * Checks MultiTaskHandler, whose behaviour depends on both the kind number and the payload's type.
 * The same class acts as a database transaction, an Ably request, a future resolver through
 * Utils.futureOf, a listener, an OkHttp authenticator and a Task continuation. Each test builds a
 * handler and calls the method for one role, then checks the effect in SQLite tables, recording
 * fakes, futures, Robolectric shadows or the global EventPoster.posted list. The two-argument
 * constructor at the end rebuilds a notification from stored work data.
 */
package app.miraren.bridge

import D.*
import android.app.Notification
import android.database.sqlite.SQLiteDatabase
import app.ui.TypedHolder
import eventstore.EventSchemaHelper
import providers.ContextHolder
import android.graphics.SurfaceTexture
import android.os.*
import android.util.Size
import android.view.Surface
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import androidx.concurrent.futures.m
import app.background.app
import app.miraren.core.event.*
import camera.DynamicRangeSpec
import cameraconfig.*
import captions.CaptionParser
import com.swmansion.reanimated.ReanimatedModule
import components.RecorderController
import com.facebook.react.uimanager.*
import com.google.android.gms.tasks.*
import dispatch.SourceDispatcher
import events.DeliveryContext
import imagecapture.*
import io.ably.lib.http.HttpScheduler
import io.ably.lib.rest.*
import io.ably.lib.types.Callback
import java.util.concurrent.*
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CompletableDeferred
import media.ImageSizeInfo
import okhttp3.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import pipeline.PipelineHolder
import playback.*
import preview.TextureViewSurface
import priorities.Urgency
import processing.*
import rendering.InputFormat
import session.*
import storage.*
import subtitles.ParserProvider
import support.EventPoster
import upload.EventUploader
import util.Utils
import work.*

@RunWith(RobolectricTestRunner::class)
class MultiTaskHandlerTest {
    private fun handler(kind: Int, payload: Any?, extra: Any?) = MultiTaskHandler(kind, payload, extra)

    private fun failure(future: Future<*>) = assertThrows(ExecutionException::class.java) { future.get() }.cause!!

    // Opens the event schema's writable database with StoreConfig(batch); the load test shows the
    // batch size capping how many events come back.
    private fun store(batch: Int) = EventStore((TypedHolder(ContextHolder(app), 3).get() as EventSchemaHelper).writableDatabase, StoreConfig(batch))

    // Reads column 0 of every row as a Long; use closes the cursor even when a read throws.
    private fun SQLiteDatabase.longs(sql: String) = rawQuery(sql, null).use { c -> List(c.count) { c.moveToNext(); c.getLong(0) } }

    @Test
    fun loadsEventBatchByPriorityWithMetadata() {
        val store = store(3)
        val db = store.getDatabase()
        // Ids 1 to 4 belong to backend "b" with priorities 0, 2, 0, 1; id 5 belongs to "x".
        listOf("b" to 0, "b" to 2, "b" to 0, "b" to 1, "x" to 0).forEachIndexed { i, (backend, priority) ->
            db.execSQL("INSERT INTO events VALUES (?, ?, ?, 'e')", arrayOf(i + 1, backend, priority))
        }
        db.execSQL("INSERT INTO event_metadata VALUES (3, 'k', 'v'), (3, 'k2', 'v2')")
        @Suppress("UNCHECKED_CAST")
        val loaded = handler(0, store, DeliveryContext("b", Urgency.HIGHEST, null)).applyTo(db) as List<StoredEvent>
        // With batch 3 the result is ids 2, 1, 3: id 4 (priority 1) is left out, id 5 is on
        // another backend, and id 2, the only priority-2 event, comes first.
        assertEquals(listOf(2L, 1L, 3L), loaded.map { it.id })
        // Id 1 was stored with priority 0 and loads as DEFAULT, even though the request asked for
        // HIGHEST.
        assertEquals(Urgency.DEFAULT, loaded[1].context.urgency)
        assertEquals(mapOf("k" to "v", "k2" to "v2"), loaded[2].event.metadata)
        // An event without metadata rows gets an empty map, not null.
        assertEquals(emptyMap<String, String>(), loaded[1].event.metadata)
    }

    @Test
    fun deletesUploadedEventsAndRecordsDrops() {
        val store = store(10)
        val db = store.getDatabase()
        for (i in 1..3) db.execSQL("INSERT INTO events VALUES (?, 'b', 0, 'e')", arrayOf(i))
        val uploader = EventUploader(store, store)
        // Kind 18 deletes exactly the uploaded ids, 1 and 3.
        handler(18, uploader, listOf(1L, 3L)).execute()
        assertEquals(listOf(2L), db.longs("SELECT _id FROM events"))
        // A drop count of 2 under "source" becomes a row in log_event_dropped.
        handler(0, uploader, hashMapOf("source" to 2)).execute()
        assertEquals(listOf(2L), db.longs("SELECT events_dropped_count FROM log_event_dropped"))
    }

    @Test
    fun ablyRequestAndAuthUpdate() {
        val mixin = MessageEditsMixin()
        val scheduler = HttpScheduler()
        val callback = object : Callback {}
        handler(0, mixin, "serial-1").execute(scheduler, callback)
        assertEquals(listOf("serial-1", scheduler, callback), mixin.requests.single())
        val token = Auth.TokenDetails()
        var renewed: List<Any?>? = null
        // The token comes from the handler's extra value, not from onUpdate, whose second argument
        // is null.
        handler(0, Auth.RenewAuthResult { success, details, error -> renewed = listOf(success, details, error) }, token).onUpdate(true, null)
        assertEquals(listOf(true, token, null), renewed)
    }

    @Test
    fun takesPictureThroughThePipelineOrFails() {
        val processor = EffectProcessor(EffectRenderer(Thread.currentThread(), null))
        val stages = arrayListOf(RequestSettings(OptionBundle(mapOf(RequestSettings.QUALITY_OPTION to 80))))
        val picture = handler(14, CaptureCoordinator(CaptureCoordinator.Owner(VideoCaptureUseCase(PipelineHolder(processor)))), stages).apply(null)
        // The pipeline receives one entry with quality 80 and rotation 0, and the picture future
        // stays pending.
        assertEquals(listOf(80, 0), processor.entries.single().let { listOf(it.quality, it.rotation) })
        assertFalse(picture.isDone)
        val notReady = handler(14, CaptureCoordinator(CaptureCoordinator.Owner(VideoCaptureUseCase(null))), stages).apply(null)
        // Without a pipeline the future fails with this message.
        assertEquals("Failed to take picture: pipeline is not ready.", failure(notReady).message)
    }

    @Test
    fun releasesSessionAndCutsFlashOffAfterThreeSeconds() {
        val session = SessionHandle()
        val lease = SurfaceLease()
        // Kind 26 closes the session and detaches the lease, and its future is already done.
        assertTrue(handler(26, session, lease).apply(null).isDone && session.closed && lease.detached)
        val delays = ArrayList<Long>()
        // Runs each scheduled command at once but records the delay that was asked for, so the
        // timeout path runs without waiting.
        val scheduler = object : ScheduledThreadPoolExecutor(1) {
            override fun schedule(command: Runnable, delay: Long, unit: TimeUnit): ScheduledFuture<*> =
                super.schedule(command, 0, unit).also { delays += unit.toMillis(delay) }
        }
        val signal = m<Any?>().apply { set("lit") }
        // A signal that is already set wins, and its value is passed through.
        assertEquals("lit", handler(0, FlashSequence(scheduler), signal).apply(null).get())
        // An unset signal ends in TimeoutException.
        assertTrue(failure(handler(0, FlashSequence(scheduler), m<Any?>()).apply(null)) is TimeoutException)
        assertEquals(listOf(3000L, 3000L), delays)
    }

    @Test
    fun resolversHandTheirCompleterOn() {
        // Utils.futureOf turns each handler into a future; kind 4 resolves to null.
        assertNull(Utils.futureOf(handler(4, CameraInitializer(Runnable::run), com.facebook.react.bridge.ReactContext(app))).get())
        val reference = AtomicReference<Any?>()
        // Kind 6 stores its completer in the AtomicReference instead of completing it, so the
        // future waits until the test sets it.
        val recreation = Utils.futureOf(handler(6, z0_2(Size(0, 0), true, null), reference))
        (reference.get() as Completer<Any?>).set("surface")
        assertEquals("surface", recreation.get())
        val deferred = CompletableDeferred<Any?>()
        // Kind 11 passes the CompletableDeferred's later value, 7, on to the future.
        val value = Utils.futureOf(handler(11, deferred, "tag"))
        deferred.complete(7)
        assertEquals(7, value.get())
        val holder = SessionHolder()
        val update = Utils.futureOf(handler(16, video.VideoOutputHandler(), holder))
        // Kind 16 puts a stream-update tag on the holder's config, and cancelling the future
        // removes its listeners.
        assertTrue(holder.config.tags.values.containsKey("androidx.camera.video.VideoCapture.streamUpdate"))
        update.cancel(false)
        assertTrue(holder.config.listeners.isEmpty())
        val preview = TextureViewSurface().apply { surfaceRequest = z0_2(Size(0, 0), true, null) }
        val surface = Surface(SurfaceTexture(0))
        // Kind 21 hands the surface to the preview's surface request and resolves to 0.
        assertEquals(0, Utils.futureOf(handler(21, preview, surface)).get())
        assertSame(surface, preview.surfaceRequest.surface.get())
        val flash = FlashSequence(Executors.newSingleThreadScheduledExecutor())
        val flashed = Utils.futureOf(handler(27, flash, AtomicReference<Any?>()))
        // The flash future completes only once the main looper has run, after exactly one flash.
        ShadowLooper.idleMainLooper()
        assertTrue(flashed.isDone && flash.flashes == 1)
        val focus = FocusController(Runnable::run)
        val action = FocusAction()
        // A direct executor runs the focus action during the call, so the future is already done.
        assertTrue(Utils.futureOf(handler(0, focus, action)).isDone && focus.actions == listOf(action))
    }

    @Test
    fun transformUpdatePicksInputFormatOnTheGlThread() {
        val renderer = EffectRenderer(Thread.currentThread(), "config")
        val processor = EffectProcessor(renderer)
        val hdr = z0_2(Size(0, 0), true, DynamicRangeSpec(3, 10))
        handler(0, processor, hdr).onTransformUpdate(TransformInfo(true))
        // Two identical updates cause only one reconfiguration, to YUV.
        handler(0, processor, hdr).onTransformUpdate(TransformInfo(true))
        assertEquals(InputFormat.YUV to 1, renderer.inputFormat to renderer.reconfigurations)
        // Clearing the flag reconfigures again, to InputFormat.DEFAULT.
        handler(0, processor, hdr).onTransformUpdate(TransformInfo(false))
        assertEquals(InputFormat.DEFAULT to 2, renderer.inputFormat to renderer.reconfigurations)
        val elsewhere = EffectProcessor(EffectRenderer(Thread(), null))
        // A renderer bound to another thread rejects the update with IllegalStateException.
        assertThrows(IllegalStateException::class.java) { handler(0, elsewhere, z0_2(Size(0, 0), true, null)).onTransformUpdate(TransformInfo(true)) }
    }

    @Test
    fun choosesSubtitleParserAndAuthenticatesProxy() {
        val factory = TextTrackFactory(ParserProvider(setOf("text/vtt")))
        // A MIME type the provider supports gets a CaptionParser; any other type gets
        // UnsupportedTextParser.
        assertTrue(handler(0, factory, ImageSizeInfo("text/vtt")).createParsers().single() is CaptionParser)
        assertTrue(handler(0, factory, ImageSizeInfo("text/x-other")).createParsers().single() is UnsupportedTextParser)
        val request = Request.Builder().url("http://example.com/").build()
        val response = Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(407).message("Proxy").build()
        // With two strings as username and password, a 407 response yields a request that carries
        // their Basic credentials in Proxy-Authorization.
        assertEquals(Credentials.basic("user", "secret"), handler(0, "user", "secret").authenticate(null, response)!!.header("Proxy-Authorization"))
    }

    @Test
    fun forwardsToListenersAndRunsUiBlock() {
        val got = ArrayList<Any?>()
        val manager = n_2()
        val operations = arrayListOf<Any?>(W_2 { got += it })
        handler(0, ReanimatedModule(), operations).e(manager)
        assertTrue(operations.isEmpty())
        val period = PeriodId()
        val info = LoadInfo()
        // The listener receives window index 2, the dispatcher's period id and the load info.
        handler(0, SourceDispatcher(2, period), info).accept(SourceEventListener { window, id, load -> got.add(listOf(window, id, load)) })
        val stream = StreamSource()
        val recorder = RecorderController()
        // Whatever state argument is passed, the callback receives the handler's payload: stream
        // here, recorder on the next line.
        handler(5, stream, StateCallback { got += it }).onStateChanged(recorder)
        handler(0, recorder, StateCallback { got += it }).onStateChanged(stream)
        assertEquals(listOf(manager, listOf(2, period, info), stream, recorder), got)
    }

    @Test
    fun channelLookupEmitsTheBlockStateOrFailsTheWork() {
        val failed = Completer<Any?>()
        handler(0, failed, BlockStateCallback(failed, 5, true)).onComplete(Exception("lookup"), null)
        // A lookup error fails the work with a FailureResult.
        assertTrue(failed.future.get() is FailureResult)
        val channel = Bundle()
        handler(0, Completer<Any?>(), BlockStateCallback(Completer<Any?>(), 5, true)).onComplete(null, channel)
        // A found channel is posted as a BlockStateEvent carrying the same Bundle.
        assertSame(channel, (EventPoster.posted.last() as BlockStateEvent).c)
    }

    @Test
    fun showsNotificationOrHandsItToTheForegroundService() {
        val flags = android("loopSound").apply { putIntArray("flags", intArrayOf(Notification.FLAG_NO_CLEAR)); putString("tag", "t") }
        val trigger = Bundle().apply { putLong("timestamp", 1L) }
        // then returns null after posting the notification itself, under tag "t" and the hash of
        // "n1".
        assertNull(handler(0, model("n1", flags), trigger).then(done(notifications.NotificationResult(app, "alerts", "Title", null))))
        val shown = posted("t", "n1")!!
        // Both FLAG_INSISTENT and FLAG_NO_CLEAR end up set on the posted notification.
        assertEquals(Notification.FLAG_INSISTENT or Notification.FLAG_NO_CLEAR, shown.flags and (Notification.FLAG_INSISTENT or Notification.FLAG_NO_CLEAR))
        // The model and trigger bundles travel in the notification's extras under these keys.
        assertEquals("n1", shown.extras.getBundle("miraren.notification")!!.getString("id"))
        assertEquals(1L, shown.extras.getBundle("miraren.trigger")!!.getLong("timestamp"))
        assertEquals(3, (EventPoster.posted.last() as NotificationEvent).type)
        shadowOf(app.getSystemService(PowerManager::class.java)).turnScreenOn(false)
        // With the screen off, asForegroundService hands the notification to the foreground
        // service instead of posting it.
        handler(0, model("n2", android("asForegroundService", "lightUpScreen")), null).then(done(notifications.NotificationResult(app, "alerts", "Title", null)))
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        // The service intent carries the START action and the id's hashCode, the same number that
        // serves as the notification id.
        assertEquals("app.miraren.core.ForegroundService.START" to "n2".hashCode(), started.action to started.getIntExtra("hashCode", 0))
        assertNull(posted(null, "n2"))
        // lightUpScreen takes a wake lock that is no longer held once the clock moves 11 seconds.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld)
        ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(11))
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld)
    }

    @Test
    fun rebuildReadsOlderWorkInputOrFails() {
        val failed = Completer<Any?>()
        // Work data without a "notification" entry fails the completer, and the continuation
        // returns null.
        assertNull(MultiTaskHandler(WorkData(emptyMap()), failed).then(done(null)))
        assertTrue(failed.future.get() is FailureResult)
        // The model's bundle, serialized and boxed into a Byte array, as work data stores it.
        val boxed = Utils.serializeBundle(model("n3").a).toTypedArray()
        // The continuation's own Task is awaited; it posts the rebuilt notification under id n3.
        Tasks.await(MultiTaskHandler(WorkData(mapOf("notification" to boxed)), Completer<Any?>()).then(done(null)) as Task<Any?>)
        assertEquals("Title n3", posted(null, "n3")!!.extras.getString(Notification.EXTRA_TITLE))
    }
}
