/*
 * Exercises MultiCallback, which takes a target object and an integer and answers many callback
 * interfaces, plus the Worker that dispatches background work by its workType input. Each test
 * builds real or test targets, calls one callback method directly and then checks what changed:
 * the target's own fields, the events collected in EventPoster.posted, notification, alarm or
 * foreground state, or the futures handed back. Robolectric supplies the Android services and the
 * main looper the callbacks use, so work posted to that looper only runs once the test idles it.
 */
package app.callbacks

import android.app.*
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import androidx.work.WorkerParameters
import app.background.*
import app.miraren.bridge.*
import app.miraren.core.ForegroundService
import app.miraren.core.Worker
import app.miraren.core.event.BlockStateEvent
import cachekeys.ContentKey
import camera.CameraRegistry
import cameracore.*
import captions.SampleOutput
import codecs.CodecInfo
import com.facebook.react.uimanager.n_2
import fetching.FetchRequest
import focus.FocusTarget
import holders.CompositeHolder
import imaging.CameraHandle
import java.util.UUID
import java.util.concurrent.TimeUnit
import mediautil.ParsableBytes
import okhttp3.EventListener
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import readers.SeiOutputs
import search.*
import selection.CameraSettings
import shared.TrackFormat
import sizes.*
import support.EventPoster
import surfaces.*
import util.Utils
import work.*

@RunWith(RobolectricTestRunner::class)
class MultiCallbackTest {
    // Builds WorkerParameters with a random id and the given pairs as input data, and passes
    // Runnable::run as the executor, so any task handed to it runs inline on the test thread; the
    // result is the future returned by startWork.
    private fun start(vararg input: Pair<String, Any?>) =
        Worker(app, WorkerParameters(UUID.randomUUID(), WorkData(mapOf(*input)), Runnable::run)).startWork()

    // Every call uses the channel id "news", so creating that channel later in the test changes
    // what the following calls report.
    private fun blockState(type: Int) = start("workType" to "app.miraren.core.BlockStateBroadcastReceiver.WORKER", "type" to type, "blocked" to true, "channelOrGroupId" to "news")

    // Serializes a trigger bundle the way stored rows hold it; type defaults to 0 and
    // repeatFrequency to -1.
    private fun trigger(timestamp: Long, type: Int = 0, frequency: Int = -1) = Utils.serializeBundle(Bundle().apply {
        putLong("timestamp", timestamp)
        putInt("type", type)
        putInt("repeatFrequency", frequency)
    })

    @Test
    fun workerStartsTheWorkOfItsInput() {
        // Input with no workType or an unknown one still completes with WorkSuccess, and so does
        // block-state type 9.
        assertTrue(start().get() is WorkSuccess)
        assertTrue(start("workType" to "other").get() is WorkSuccess)
        assertTrue(blockState(9).get() is WorkSuccess)
        // Type 4 leaves its future pending; it only finishes once the MultiCallback carried by the
        // posted event is completed below.
        val blocked = blockState(4)
        val event = EventPoster.posted.last() as BlockStateEvent
        assertEquals(listOf(4, true, null), listOf(event.a, event.b, event.c))
        (event.d as MultiCallback).onComplete(null, null)
        assertTrue(blocked.get() is WorkSuccess)
        // Once the "news" channel exists, type 5 yields an extra bundle with "blocked" set to
        // true, while type 6 still yields none.
        app.getSystemService(NotificationManager::class.java)!!.createNotificationChannel(NotificationChannel("news", "News", NotificationManager.IMPORTANCE_NONE))
        blockState(5)
        assertTrue((EventPoster.posted.last() as BlockStateEvent).c!!.getBoolean("blocked"))
        blockState(6)
        assertNull((EventPoster.posted.last() as BlockStateEvent).c)
    }

    @Test
    fun triggerWorkShowsTheStoredNotification() {
        repository()
        // Stores a serialized notification bundle under id n7, so the trigger worker has a row to
        // load and post.
        onDbThread { db().execSQL("INSERT INTO work_data (id, notification) VALUES ('n7', ?)", arrayOf(Utils.serializeBundle(model("n7").a))) }
        // The 5-second timeout makes a hanging worker fail the test instead of blocking it.
        assertTrue(start("workType" to "app.miraren.core.NotificationManager.TRIGGER", "id" to "n7").get(5, TimeUnit.SECONDS) is WorkSuccess)
        assertEquals("Title n7", posted(null, "n7")!!.extras.getString(Notification.EXTRA_TITLE))
        // An id with no stored row yields FailureResult.
        assertTrue(start("workType" to "app.miraren.core.NotificationManager.TRIGGER", "id" to "none").get(5, TimeUnit.SECONDS) is FailureResult)
    }

    @Test
    fun workCallbackFinishesTheWorkOrStopsTheService() {
        val completer = Completer<Any?>()
        // With selector 3, an error passed to onComplete settles the completer's future with
        // WorkFailure.
        MultiCallback(completer, 3).onComplete(Exception("failed"), null)
        assertTrue(completer.future.get() is WorkFailure)
        val service = Robolectric.buildService(ForegroundService::class.java).create().get()
        ForegroundService.a = "n1"
        // With a ForegroundService target, completion stops the foreground state and clears the
        // static field that was set to "n1".
        MultiCallback(service, 0).onComplete(null, null)
        assertTrue(shadowOf(service).isForegroundStopped && ForegroundService.a == null)
    }

    @Test
    fun storedTriggersAreRescheduled() {
        val later = System.currentTimeMillis() + 60_000
        val notification = Utils.serializeBundle(model("n1").a)
        // Traced against the assertion below: n1 fires one minute ahead, n2 has the same time but
        // type 1, n3 is a minute in the past (later - 120000) and n4 has no trigger, and only n1
        // ends up with an alarm, at `later`.
        val rows = listOf(
            support.RepeatSchedule("n1", notification, trigger(later), true),
            support.RepeatSchedule("n2", notification, trigger(later, type = 1), true),
            support.RepeatSchedule("n3", notification, trigger(later - 120_000), true),
            support.RepeatSchedule("n4", notification, null, true),
        )
        MultiCallback(null, 0).onComplete(done(rows))
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        assertEquals(listOf(later), alarms.map { it.triggerAtTime })
    }

    @Test
    fun resolversKeepOrFinishTheirCompleter() {
        val registry = CameraRegistry()
        val camera = CameraHandle()
        registry.cameras["back"] = camera
        // Runnable::run makes the core's executor run tasks inline, so the shutdown steps happen
        // inside the calls below.
        val core = CameraCore(registry, Runnable::run)
        val shutdown = Utils.futureOf(MultiCallback(core, 7))
        // Shutdown moves each camera from cameras to releasing and stays pending until that
        // camera's release future is set.
        assertTrue(registry.cameras.isEmpty() && camera in registry.releasing && !shutdown.isDone)
        camera.releaseFuture.set(null)
        assertTrue(shutdown.isDone && core.shutdown && registry.deinitFuture == null)
        // A second shutdown on a core that has already shut down completes at once.
        assertTrue(Utils.futureOf(MultiCallback(core, 7)).isDone)
        val request = FetchRequest()
        Utils.futureOf(MultiCallback(request, 11))
        // The fetch request's completer is only stored after the main looper runs the posted work.
        ShadowLooper.idleMainLooper()
        assertNotNull(request.completer)
        val pending = PendingSurface()
        val target = SurfaceTarget()
        Utils.futureOf(MultiCallback(pending, 25))
        Utils.futureOf(MultiCallback(target, 1))
        assertTrue(pending.completer != null && target.closeCompleter != null)
    }

    @Test
    fun listenersGetTheirCall() {
        var result: Any? = null
        MultiCallback({ r: Any? -> result = r }, 0).onSuccess("ok")
        assertEquals("ok", result)
        val group = ResolutionCandidates(arrayOf(ImageSizeInfo(1, 1), ImageSizeInfo(2, 2)))
        val settings = CameraSettings(1, 1, false)
        // Each created track takes its support value from the array in order, so 4 and 3 come back
        // unchanged.
        assertEquals(listOf(4, 3), MultiCallback(settings, 0).createTrackInfos(1, group, intArrayOf(4, 3)).map { (it as tracks.TrackInfo).formatSupport })
        assertTrue(MultiCallback(Uri.parse("https://x/a.png"), 0).apply(ContentKey("key https://x/a.png")))
        val format = TrackFormat("audio/eac3-joc")
        // For the eac3-joc format, only the eac3 codec whose two flags are both true scores 1;
        // eac3 with its second flag false and ac3 both score 0.
        assertEquals(listOf(1, 0, 0), listOf(CodecInfo("audio/eac3", true, true), CodecInfo("audio/eac3", true, false), CodecInfo("audio/ac3", true, true))
            .map { MultiCallback(format, 0).getScore(it) })
        val outputs = arrayOf(SampleOutput())
        val bytes = ParsableBytes(ByteArray(0))
        MultiCallback(CompositeHolder(outputs), 1).consume(5, bytes)
        MultiCallback(SeiOutputs(outputs), 0).consume(6, bytes)
        // Both holders write to the same SampleOutput in call order: the CompositeHolder with
        // selector 1 records "sei" at time 5, and SeiOutputs records "cc" at time 6, each with the
        // same buffer.
        assertEquals(listOf(listOf("sei", 5L, bytes), listOf("cc", 6L, bytes)), outputs[0].samples)
        val listener = object : EventListener() {}
        // The factory hands back the wrapped listener itself for any call.
        assertSame(listener, MultiCallback(listener, 0).create(okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url("http://x/").build())))
        val reader = FrameReader()
        val frame = object : ImageFrame { override fun close() {} }
        MultiCallback(reader, 0).onFrame(frame)
        assertEquals(1 to listOf(frame), reader.frameCount to reader.frames)
        val source = ImageSource()
        MultiCallback(ReaderListener { result = it }, 0).onAvailable(source)
        assertSame(source, result)
    }

    @Test
    fun searchCloseAndViewRefresh() {
        val bar = SearchBarView().apply { closeListener = androidx.appcompat.widget.SearchView.OnCloseListener { true } }
        val back = FocusTarget()
        bar.focusTracker.apply { active = true; target = back }
        // onClose returns the close listener's true, releases the tracked focus target and
        // deactivates the tracker.
        assertTrue(MultiCallback(bar, 13).onClose())
        assertTrue(back.released && !bar.focusTracker.active)
        val handler = SearchHandler()
        // The SearchHandler target answers false and counts one close event.
        assertFalse(MultiCallback(handler, 0).onClose())
        assertEquals(1, handler.closeEvents)
        val view = RefreshableView(app)
        val manager = n_2().apply { views[3] = view; views[4] = View(app) }
        // Only tag 3 maps to a RefreshableView; tag 4 is a plain View, and a null manager does
        // nothing, so the update count ends at 1.
        MultiCallback(ViewTagHolder(3), 0).execute(manager)
        MultiCallback(ViewTagHolder(4), 0).execute(manager)
        MultiCallback(ViewTagHolder(3), 0).execute(null)
        assertEquals(1, view.updates)
    }
}
