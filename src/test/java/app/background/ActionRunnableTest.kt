/*
 * Runs ActionRunnable(kind, target, argument) under Robolectric and checks its effect on the
 * target for each kind covered: deleting work_data rows, passing a delegate's result to a worker,
 * acquiring a DRM session, handing a value to a consumer, completing futures, resuming capture
 * continuations and working with LiveData. Database kinds go through onDbThread against a
 * repository() that starts from a cleared database. The other kinds run on the test thread through
 * run().
 */
package app.background

import android.graphics.Bitmap
import android.net.Uri
import android.os.*
import androidx.concurrent.futures.*
import androidx.lifecycle.*
import cameracore.*
import cameracore.ImageFrame
import camerastate.*
import captureresult.*
import com.facebook.react.modules.devloading.*
import com.google.common.util.concurrent.Futures
import common.ImageMetadata
import coroutines.*
import drm.*
import holder.ValueHolder
import imagecapture.*
import imaging.*
import java.io.File
import java.util.concurrent.*
import mediaview.*
import observables.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import photos.*
import playback.*
import player.*
import requests.*
import shared.*
import tasks.*
import utilities.*
import work.*

@RunWith(RobolectricTestRunner::class)
class ActionRunnableTest {
    private fun run(kind: Int, target: Any?, argument: Any?) = ActionRunnable(kind, target, argument).run()

    // A new 1x1 ARGB_8888 bitmap on every read, so assertSame checks compare against the exact
    // object passed in.
    private val bitmap get() = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)

    @Test
    fun deletesByIdsAndById() {
        val repository = repository("a", "b", "c", "d")
        // Kind 2 deletes the listed ids: a and c go, and the null entry matches no row, which
        // leaves b and d.
        onDbThread(ActionRunnable(2, repository, listOf("a", null, "c")))
        assertEquals(listOf("b", "d"), rows())
        onDbThread(ActionRunnable(3, repository, "d"))
        // Kind 3 deletes one id; a null id deletes nothing, which leaves only b.
        onDbThread(ActionRunnable(3, repository, null))
        assertEquals(listOf("b"), rows())
    }

    @Test
    fun workerTakesDelegateResultOrRetries() {
        val delegate = m<Any?>().apply { set("done") }
        // Kind 0 completes the worker's future with the delegate's value; with g set true it must
        // yield a RetryResult instead.
        assertEquals("done", worker().also { run(0, it, delegate) }.future.get())
        assertTrue(worker().apply { g = true }.also { run(0, it, delegate) }.future.get() is RetryResult)
    }

    @Test
    fun acquiresSessionWhilePrepared() {
        val manager = DrmManager().apply { playbackLooper = Looper.getMainLooper() }
        // Kind 1 must acquire no session while prepareCount is 0; at 1 the reference gets a
        // session and joins manager.references.
        assertNull(SessionReference(manager, null).also { run(1, it, TrackFormat()) }.session)
        manager.prepareCount = 1
        val reference = SessionReference(manager, null).also { run(1, it, TrackFormat()) }
        assertTrue(reference.session != null && reference in manager.references)
    }

    @Test
    fun targetsTakeTheirArgument() {
        val got = ArrayList<Any?>()
        val camera = object : CameraEvent {}
        val capture = object : CaptureEvent {}
        val packet = OutputPacket()
        val sink = EventSink { got += it }
        // Kinds 4 and 7 pass their target to the sink in the argument, and kinds 8 and 28 pass
        // their argument to the target, so got lists the four values in call order.
        run(4, camera, sink)
        run(7, capture, sink)
        run(8, OutputSink { got += it }, packet)
        run(28, functional.ValueConsumer<Any?> { got += it }, "value")
        assertEquals(listOf(camera, capture, packet, "value"), got)
        val other = ReleasableSurface()
        // Kind 6 must release both the target surface and the argument surface.
        assertTrue(ReleasableSurface().also { run(6, it, other) }.released && other.released)
        val image = bitmap
        assertSame(image, BitmapView(app).also { run(10, it, image) }.bitmap)
        val progress = CaptureProgress()
        // Kind 10 puts the bitmap on the view; kind 15 removes the argument from pendingRequests.
        assertTrue(CaptureQueue().apply { pendingRequests += progress }.also { run(15, it, progress) }.pendingRequests.isEmpty())
        val uri = Uri.parse("file:///clip")
        val media = MediaController().also { run(18, it, uri) }
        // Kind 18 hands the uri to the controller and clears loading.
        assertTrue(!media.loading && media.uri == uri)
        val active = MediaController()
        // Kind 9 looks up the item's key k through the observer's holder and marks the controller
        // stored under it active.
        run(9, PlaybackObserver(ValueHolder(PlayerRegistry(MediaStore(mapOf("k" to active))))), PlaybackItem("k"))
        assertTrue(active.active)
        assertEquals("Loading", DevLoadingModule().also { run(26, it, "Loading") }.message)
        val message = PlayerMessage()
        // Kind 26 sets the module's message, and kind 99 delivers the message to the engine once.
        assertEquals(listOf(message), PlaybackEngine().also { run(99, it, message) }.delivered)
    }

    @Test
    fun completersCompleteWhenWorkEnds() {
        val thread = HandlerThread("camera").apply { start() }
        val service = Executors.newSingleThreadExecutor()
        val done = j_2<Any?>()
        // Kind 5 must shut down the executor, let the camera thread end and complete done; join
        // waits up to 1 s for the thread to exit.
        run(5, CameraThreadOwner(thread, LockedExecutor(service)), done)
        thread.join(1000)
        assertTrue(service.isShutdown && !thread.isAlive && done.future.isDone)
        val signal = m<Any?>()
        val completer = j_2<Any?>()
        // Kind 27 completes completer and cancels signal.
        run(27, completer, signal)
        assertTrue(completer.future.isDone && signal.isCancelled)
        val last = j_2<Any?>()
        val set = PendingSet(last).apply { releaseFuture = Any() }
        val request = PendingRequest()
        set.pending.addAll(listOf(request, null))
        // Kind 19 removes one pending entry; with null still pending, last must stay incomplete.
        run(19, set, request)
        assertFalse(last.future.isDone)
        // Removing the last entry empties the set, which completes last and clears both completer
        // and releaseFuture.
        run(19, set, null)
        assertTrue(last.future.isDone && set.completer == null && set.releaseFuture == null)
    }

    @Test
    fun captureResultsReachCallback() {
        val metadata = ImageMetadata()
        val file = File("/photo")
        // Delivers on the calling thread through Runnable::run and calls
        // tracker.captureCompletion.b(null) unless done is false.
        fun handle(done: Boolean = true) = CaptureRequestHandle(CaptureTracker(CaptureRequest(
            CaptureCallback(ResumableContinuation<Any?>(), file, OutputOptions(metadata)), Runnable::run)))
            .apply { if (done) tracker.captureCompletion.b(null) }
        // Reads back what the capture callback's continuation was resumed with.
        fun CaptureRequestHandle.result() = (tracker.request.callback.continuation as ResumableContinuation<*>).result
        // Kind 12 on a handle without that call must throw IllegalStateException.
        assertThrows(IllegalStateException::class.java) { run(12, handle(false), SaveResult()) }
        // Otherwise kind 12 marks the tracker complete and resumes with a SavedPhoto of the file's
        // URI and the metadata.
        val saved = handle().also { run(12, it, SaveResult()) }
        assertTrue(saved.tracker.complete)
        assertEquals(Result.success(SavedPhoto(file.toURI(), metadata)), saved.result())
        val failure = CaptureFailure("failed")
        // Kind 14 resumes with the failure, kind 11 with the image and kind 13 with the postview
        // bitmap.
        assertEquals(Result.failure<Any?>(failure), handle().also { run(14, it, failure) }.result())
        var closed = false
        val image = object : ImageFrame {
            override fun close() { closed = true }
        }
        assertEquals(Result.success(image), handle().also { run(11, it, image) }.result())
        // On an aborted tracker, kind 11 must close the image instead of delivering it.
        run(11, handle().apply { tracker.abort() }, image)
        assertTrue(closed)
        val postview = bitmap
        assertEquals(Result.success(postview), handle().also { run(13, it, postview) }.result())
    }

    @Test
    fun liveDataObserversAndValues() {
        val liveData = L_2<Any?>()
        val observable = StateObservable(liveData)
        // With no value set yet, kind 23 must complete the future exceptionally.
        assertTrue(j_2<Any?>().also { run(23, observable, it) }.future.isCompletedExceptionally)
        val seen = ArrayList<Any?>()
        val observer = LiveObserver(Runnable::run) { seen += it }
        liveData.observeForever(observer)
        liveData.setValue(ObservedValue(1))
        observer.active.set(false)
        // The observer is marked inactive, so kind 24 must not pass value 2 on.
        run(24, observer, ObservedValue(2))
        // Kind 22 removes the observer, so value 3 never reaches seen.
        run(22, observable, observer)
        liveData.setValue(ObservedValue(3))
        assertEquals(listOf(1), seen)
        // Once a value is set, kind 23 completes with its content, 3.
        assertEquals(3, j_2<Any?>().also { run(23, observable, it) }.future.get())
    }

    @Test
    fun resultsAndFailuresAreReported() {
        val results = ArrayList<Any?>()
        val callback = object : ResultCallback {
            override fun onSuccess(value: Any?) { results += value }
            override fun onError(e: Exception) { results += e }
        }
        val error = ExecutionException(null)
        // Kind 20 passes a resolved value to onSuccess and an ExecutionException itself to
        // onError.
        run(20, ResolvedFuture(lazyOf("ok")), callback)
        run(20, ResolvedFuture(lazy { throw error }), callback)
        assertEquals(listOf("ok", error), results)
        DeferredSurface.totalCount.set(2)
        // Kind 21 on a surface whose future succeeded lowers totalCount from 2 to 1.
        run(21, DeferredSurface(Futures.immediateFuture(null)), null)
        assertEquals(1, DeferredSurface.totalCount.get())
        val broken = DeferredSurface(Futures.immediateFailedFuture<Any?>(IllegalStateException()))
        // On a failed future it throws IllegalArgumentException naming the surface and its closed
        // state and use count.
        val e = assertThrows(IllegalArgumentException::class.java) { run(21, broken, "stack") }
        assertEquals("DeferrableSurface $broken [closed: false, use_count: 0] terminated with unexpected exception.", e.message)
        val latch = CountDownLatch(1)
        // Kind 25 rethrows the task's exception yet still counts the latch down to 0.
        assertThrows(IllegalStateException::class.java) { run(25, QueuedTask { throw IllegalStateException() }, latch) }
        assertEquals(0, latch.count)
    }
}
