/*
 * Checks CaptureSessionTask through its several constructors: choosing video sizes in
 * buildCaptureRequests, opening a processing capture session, opening a camera session through a
 * shared opener registry, sending an Ably message edit, and rescheduling or deleting a displayed
 * alarm's stored work. Each test wraps small fakes in the task and triggers it once. It then reads
 * the outcome from the returned future, from the fakes' recorded fields or from a Robolectric
 * shadow. CaptureSessionImpl.trackedSurfaces is read on the class itself, so its contents outlive
 * any one session object.
 */
package app.miraren.bridge

import android.graphics.Point
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.util.Size
import android.view.Surface
import app.background.*
import app.miraren.core.database.MirarenCoreDatabase
import camera.*
import capture.*
import captureconfig.CaptureConfigHolder
import com.google.android.gms.tasks.Task
import io.ably.lib.http.HttpScheduler
import io.ably.lib.rest.MessageEditsMixin
import io.ably.lib.types.*
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import selection.*
import sessionconfig.*
import shared.RepeatSchedule
import sizes.*
import util.Utils

@RunWith(RobolectricTestRunner::class)
class CaptureSessionTaskTest {
    /**
     * get() must throw ExecutionException or assertThrows fails the test; the cause is returned,
     * and the !! turns a failure without a cause into a NullPointerException.
     */
    private fun failure(future: Future<*>) = assertThrows(ExecutionException::class.java) { future.get() }.cause!!

    /**
     * Every surface here has the same size and format code over a fresh SurfaceTexture; only the
     * use-case class differs, and the processing session fills its slots by that class.
     */
    private fun surface(useCase: Class<*>?) = DeferrableSurface(Surface(SurfaceTexture(0)), Size(640, 480), 35, useCase)

    @Test
    fun videoTracksWithinTheViewportAreSelected() {
        // Result lists follow this order: 1080p, 720p, 2160p, then a -1x-1 entry.
        val group = ResolutionCandidates(arrayOf(ImageSizeInfo(1920, 1080), ImageSizeInfo(1280, 720), ImageSizeInfo(3840, 2160), ImageSizeInfo(-1, -1)))
        // Format support is 4 for every candidate, so only the settings and the viewport change
        // the picks.
        fun selected(settings: CameraSettings, point: Point?) =
            CaptureSessionTask(settings, "video/avc", intArrayOf(0, 9), point).buildCaptureRequests(1, group, intArrayOf(4, 4, 4, 4))
                .map { (it as CaptureSizeRequest).selected }
        // A 1920x1080 limit with no viewport picks the first two sizes and rejects 3840x2160 and
        // the -1x-1 entry.
        assertEquals(listOf(true, true, false, false), selected(CameraSettings(1920, 1080, false), null))
        // Zero limits, the boolean set and a 1080x1920 viewport give the same pick as the explicit
        // 1920x1080 limit.
        assertEquals(listOf(true, true, false, false), selected(CameraSettings(0, 0, true), Point(1080, 1920)))
        // With the boolean cleared, the same viewport leaves only 1280x720 selected.
        assertEquals(listOf(false, true, false, false), selected(CameraSettings(0, 0, false), Point(1080, 1920)))
        // Int.MAX_VALUE limits select all four entries, the -1x-1 one included.
        assertEquals(listOf(true, true, true, true), selected(CameraSettings(Int.MAX_VALUE, Int.MAX_VALUE, false), null))
        // The request at index 1 carries 3, the value at index 1 of this support array, and
        // groupFlag 9, the second value of the constructor's int array.
        val request = CaptureSessionTask(CameraSettings(1, 1, false), "avc", intArrayOf(0, 9), null).buildCaptureRequests(1, group, intArrayOf(4, 3, 2, 1))[1] as CaptureSizeRequest
        assertEquals(listOf(3, 9), listOf(request.formatSupport, request.groupFlag))
    }

    @Test
    fun processingSessionInitMapsSurfacesAndOpens() {
        var handed: ProcessorSurfaces? = null
        val processorSurface = surface(null)
        val output = surface(null)
        // The factory returns its own config, and its single surface is the one that is opened;
        // output is the session's extra output list.
        val session = CaptureSessionImpl({ _, surfaces -> handed = surfaces; ProcessingSessionConfig(listOf(processorSurface), null, 1) }, listOf(output))
        val preview = surface(PreviewUseCase::class.java)
        val analysis = surface(AnalysisUseCase::class.java)
        val extra = surface(null)
        val config = ProcessingSessionConfig(listOf(preview, analysis), ProcessingSessionConfig.Output(extra), 1)
        // Each entry of the resolved list lines up by position with a config surface; both entries
        // are non-null, so no surface counts as missing.
        val opened = CaptureSessionTask(session, config, null, null, 3).apply(listOf(Any(), Any()))
        assertNull(opened.get())
        // Preview and analysis go to their own slots and the Output surface goes to extra; capture
        // stays null because no surface carries a capture class.
        assertEquals(listOf(preview.getSurface().get(), null, analysis.getSurface().get(), extra.getSurface().get()),
            listOf(handed!!.preview?.surface, handed!!.capture, handed!!.analysis?.surface, handed!!.extra?.surface))
        // After opening, state is 3 and the output and extra surfaces each hold one use.
        assertEquals(3 to listOf(1, 1), session.state to listOf(output.useCount, extra.useCount))
        // The capture session is opened exactly once, with only the processor's surface and not
        // the preview or analysis ones.
        assertEquals(listOf(processorSurface), session.captureSession.opened.single().getSurfaces())
        assertTrue(processorSurface in CaptureSessionImpl.trackedSurfaces)
        // Closing the processor surface takes it out of trackedSurfaces and drops both use counts
        // back to 0.
        processorSurface.close()
        assertFalse(processorSurface in CaptureSessionImpl.trackedSurfaces)
        assertEquals(listOf(0, 0), listOf(output.useCount, extra.useCount))
    }

    @Test
    fun processingSessionInitFailsWhenClosedOrSurfaceMissing() {
        val config = ProcessingSessionConfig(listOf(surface(null), surface(null)), null, 1)
        // With state forced to 5, the task fails with IllegalStateException instead of opening.
        val closed = CaptureSessionImpl({ _, _ -> config }, emptyList()).apply { state = 5 }
        assertTrue(failure(CaptureSessionTask(closed, config, null, null, 3).apply(listOf(Any(), Any()))) is IllegalStateException)
        // A null at index 1 of the resolved list is reported as a SurfaceClosedException for
        // config surface 1, the same position.
        val missing = failure(CaptureSessionTask(CaptureSessionImpl({ _, _ -> config }, emptyList()), config, null, null, 3).apply(listOf(Any(), null)))
        assertSame(config.getSurfaces()[1], (missing as SurfaceClosedException).surface)
        // An output surface that was closed before apply also fails the open, even with an empty
        // resolved list.
        val gone = surface(null).apply { close() }
        assertTrue(failure(CaptureSessionTask(CaptureSessionImpl({ _, _ -> config }, listOf(gone)), config, null, null, 3).apply(emptyList<Any>())) is SurfaceClosedException)
    }

    @Test
    fun opensCaptureSessionOnce() {
        val registry = OpenerRegistry()
        val other = CameraOpener(registry, CameraOpener.Options(false), null).also { registry.openers += it }
        val opener = CameraOpener(registry, CameraOpener.Options(true), null)
        val surfaces = mutableListOf(surface(null))
        val config = CaptureConfigHolder()
        // Starting the open closes the other registered opener, queues this one as pending and
        // takes one use of the surface.
        val opening = CaptureSessionTask(opener, null, config, surfaces, 0).apply(null)
        assertTrue(other.closed && opener in registry.pendingOpeners && surfaces[0].useCount == 1)
        // The opener keeps the very list it was given, not a copy.
        assertSame(surfaces, opener.heldSurfaces)
        // opening stays pending until openCompleter is driven here, then yields null.
        opener.openCompleter!!.b(null)
        assertNull(opening.get())
        val again = CaptureSessionTask(opener, null, config, mutableListOf(surface(null)), 0).apply(null)
        assertTrue(failure(again) is IllegalStateException)
        // A second open on the same opener fails, and by this point the first surface's use has
        // been given back.
        assertEquals(0, surfaces[0].useCount)
        opener.disabled = true
        // A disabled opener cancels the future, so get() throws CancellationException directly
        // instead of wrapping it in ExecutionException.
        assertThrows(CancellationException::class.java) { CaptureSessionTask(opener, null, config, surfaces, 0).apply(null).get() }
    }

    @Test
    fun ablyEditRequest() {
        val mixin = MessageEditsMixin()
        val message = Message()
        val callback = object : Callback {}
        // The single recorded request starts with the same Message instance.
        CaptureSessionTask(mixin, message, MessageAction(), MessageOperation(), 0).execute(HttpScheduler(), callback)
        assertSame(message, mixin.requests.single()[0])
    }

    @Test
    fun displayedAlarmIsRescheduledOrItsWorkDeleted() {
        val repository = repository("once")
        val hour = 3_600_000L
        // The trigger lies half an hour in the past, with repeatFrequency 0.
        val trigger = Bundle().apply { putLong("timestamp", System.currentTimeMillis() - hour / 2); putInt("repeatFrequency", 0) }
        val old = RepeatSchedule("daily", byteArrayOf(1), null, true)
        CaptureSessionTask(trigger, model("daily"), "daily", old, 0).onComplete(done(null))
        // The empty onDbThread block waits for the database work started above before the checks
        // run.
        onDbThread {}
        val alarm = shadowOf(app.getSystemService(android.app.AlarmManager::class.java)).nextScheduledAlarm!!
        // The timestamp is read back from the same Bundle after the call: the task moved it
        // forward in place, so it now matches the alarm and lies in the future.
        assertEquals(trigger.getLong("timestamp"), alarm.triggerAtTime)
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis())
        // The stored "daily" schedule keeps its content bytes and holds the updated trigger
        // bundle.
        val saved = (repository.dao as support.WorkDataDaoImpl).let { dao -> MirarenCoreDatabase.m.submit<support.RepeatSchedule?> { dao.getById("daily") }.get() }
        assertArrayEquals(byteArrayOf(1), saved!!.content)
        assertEquals(trigger.getLong("timestamp"), Utils.bundleFromBytes(saved.triggerBytes!!).getLong("timestamp"))
        // A failed Task leaves the "once" row in place.
        CaptureSessionTask(Bundle(), model("once"), "once", old, 0).onComplete(Task<Any?>().apply { setException(Exception()) })
        onDbThread {}
        assertEquals(listOf("daily", "once"), rows())
        // A successful completion with an empty trigger bundle deletes the "once" row, leaving
        // only "daily".
        CaptureSessionTask(Bundle(), model("once"), "once", old, 0).onComplete(done(null))
        onDbThread {}
        assertEquals(listOf("daily"), rows())
    }
}
