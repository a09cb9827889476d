/*
 * Tests ImageReaderHolder, which takes a different role for each constructor: an ImageReader
 * proxy, a source of camera dynamic range constraints, pointer and text selection state, a video
 * surface callback, a back gesture bridge and a caching logger factory. Two shadows let
 * Robolectric work with images: one gives each image an empty plane array, and the other makes
 * native image setup fail as an uninitialized reader would. The static helpers imported from the
 * holder match, resolve and narrow dynamic ranges against camera constraints.
 */
package camera

import android.graphics.*
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.DynamicRangeProfiles
import android.media.*
import android.os.Looper
import androidx.concurrent.futures.m
import back.BackCallbackOwner
import backhandling.BackEventHandler
import camera.ImageReaderHolder.*
import characteristics.CharacteristicsCompat
import compat.CompatHolder
import coroutines.*
import handles.HandleState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import model.PointerBatch
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.*
import org.robolectric.shadows.*
import pointer.PointerChange
import selection.*
import textfield.TextValue
import textrange.PackedRange
import touch.TouchHandler
import video.VideoOutput

/**
 * This shadow makes image setup fail with the uninitialized-context error, so acquiring finds no
 * image to return.
 */
@Implements(ImageReader::class)
class UninitializedImageReader : ShadowImageReader() {
    override fun nativeImageSetup(image: Image): Int = throw IllegalStateException("ImageReaderContext is not initialized")
}

// Robolectric's images have no native planes: these have none.
@Implements(className = "android.media.ImageReader\$SurfaceImage")
class PlanelessSurfaceImage : ShadowImageReader.ShadowSurfaceImage() {
    /**
     * SurfacePlane is private, so the empty array is created by reflection to have the element
     * type the platform expects.
     */
    @Implementation
    protected fun nativeCreatePlanes(count: Int, format: Int, usage: Long): Any =
        java.lang.reflect.Array.newInstance(Class.forName("android.media.ImageReader\$SurfaceImage\$SurfacePlane"), 0)
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlanelessSurfaceImage::class])
class ImageReaderHolderTest {
    private val sdr = DynamicRangeSpec.DEFAULT
    private val hlg = DynamicRangeSpec(3, 10)
    private val hdr10 = DynamicRangeSpec(4, 10)
    private val anyHdr = DynamicRangeSpec(2, 0)

    private fun newReader() = ImageReader.newInstance(64, 48, ImageFormat.YUV_420_888, 2)

    private fun post(reader: ImageReader) = reader.surface.run { unlockCanvasAndPost(lockCanvas(Rect())) }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun readerProxyAcquiresImagesAndDispatchesOnTheExecutor() {
        val reader = newReader()
        val holder = ImageReaderHolder(reader)
        // An empty reader returns null from both acquire methods instead of throwing.
        assertNull(holder.acquireLatestImage2())
        assertNull(holder.acquireNextImage2())
        assertEquals(listOf(ImageFormat.YUV_420_888, 64, 48, 2), listOf(holder.imageFormat, holder.width, holder.height, holder.maxImages))
        assertSame(reader.surface, holder.surface)

        val queued = ArrayList<Runnable>()
        val events = ArrayList<Any?>()
        // Availability is reported through the given executor, so nothing arrives until the queued
        // task runs, and then the listener receives the holder itself.
        holder.setOnImageAvailableListener2({ events += it }, { queued += it })
        post(reader)
        idle()
        assertTrue(events.isEmpty())
        queued.removeAt(0).run()
        assertEquals(listOf<Any?>(holder), events)

        val image = holder.acquireNextImage2()!!
        assertEquals(listOf(64, 48, ImageFormat.YUV_420_888), listOf(image.width, image.height, image.format))
        // The image info takes its timestamp from the wrapped image.
        assertEquals(image.image.timestamp, image.imageInfo.timestamp)
        image.close()
        post(reader)
        post(reader)
        // After three posts, with the first image closed, acquireLatestImage2 skips the second
        // frame and returns the one stamped 3.
        assertEquals(3L, holder.acquireLatestImage2()!!.imageInfo.timestamp)

        post(reader)
        // stopListening drops the callback for the frame already posted and for any later one, so
        // no task is queued.
        holder.stopListening()
        idle()
        post(reader)
        idle()
        assertTrue(queued.isEmpty())
        holder.close()
        // A closed holder throws rather than returning null.
        assertThrows(IllegalStateException::class.java) { holder.acquireNextImage2() }
    }

    @Test
    @Config(shadows = [UninitializedImageReader::class, PlanelessSurfaceImage::class])
    fun uninitializedReaderGivesNoImage() {
        val holder = ImageReaderHolder(newReader())
        assertNull(holder.acquireLatestImage2())
        assertNull(holder.acquireNextImage2())
    }

    @Test
    fun compatibleRanges() {
        // The first argument may be partly specified, but the second must be fully specified. (2,
        // 0) matches HLG but not SDR, (0, 10) matches HDR10 but not SDR, and HLG and HDR10 do not
        // match.
        assertTrue(isCompatible(anyHdr, hlg))
        assertFalse(isCompatible(anyHdr, sdr))
        assertFalse(isCompatible(hlg, hdr10))
        assertTrue(isCompatible(DynamicRangeSpec(0, 10), hdr10))
        assertFalse(isCompatible(DynamicRangeSpec(0, 10), sdr))
        assertEquals("Fully specified range is not actually fully specified.",
            assertThrows(IllegalArgumentException::class.java) { isCompatible(sdr, anyHdr) }.message)
        // Besides matching, the candidate must also be in the constraint set.
        assertFalse(isCandidateWithinConstraints(anyHdr, hlg, hashSetOf(hdr10)))
        assertTrue(isCandidateWithinConstraints(anyHdr, hlg, hashSetOf(hlg)))
    }

    @Test
    fun resolvesTheFirstAllowedCandidate() {
        val candidates = linkedSetOf(sdr, hlg, hdr10)
        // Candidates are tried in insertion order: SDR does not match, HLG is not allowed, so
        // HDR10 is chosen.
        assertEquals(hdr10, resolveDynamicRange(anyHdr, candidates, hashSetOf(sdr, hdr10)))
        assertNull(resolveDynamicRange(anyHdr, candidates, hashSetOf(sdr)))
        assertNull(resolveDynamicRange(sdr, candidates, hashSetOf(sdr)))
        // A partly specified candidate is rejected with IllegalArgumentException, and a null
        // candidate throws NullPointerException.
        assertThrows(IllegalArgumentException::class.java) { resolveDynamicRange(anyHdr, linkedSetOf(anyHdr), hashSetOf(anyHdr)) }
        assertThrows(NullPointerException::class.java) { resolveDynamicRange(anyHdr, linkedSetOf(null), hashSetOf()) }
    }

    @Test
    fun constraintsFollowTheCameraProfilesAndItsTenBitCapability() {
        val chars = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(chars).set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, intArrayOf(0, 18))
        // Profiles come in triples of profile, compatible-profile bitmask and latency, so HLG10
        // may combine with STANDARD and HDR10 only with itself.
        val profiles = longArrayOf(
            DynamicRangeProfiles.HLG10, DynamicRangeProfiles.HLG10 or DynamicRangeProfiles.STANDARD, 0,
            DynamicRangeProfiles.HDR10, DynamicRangeProfiles.HDR10, 0,
        )
        shadowOf(chars).set(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES, DynamicRangeProfiles(profiles))
        val holder = ImageReaderHolder(CharacteristicsCompat(chars))
        // The capability list sets flag, while the bare characteristics below leave it false.
        assertTrue(holder.flag)
        val info = holder.lock as CompatHolder
        val constraints = hashSetOf(sdr, hlg, hdr10)
        // Applying HLG intersects the set with what HLG is compatible with, which leaves SDR and
        // HLG.
        applyConstraints(constraints, hlg, info)
        assertEquals(setOf(sdr, hlg), constraints)
        // HDR10 shares nothing with that set, so the call throws and leaves the set empty, and the
        // next call reports already-empty constraints.
        val e = assertThrows(IllegalArgumentException::class.java) { applyConstraints(constraints, hdr10, info) }
        assertTrue(e.message!!.startsWith("Constraints of dynamic range cannot be combined with existing constraints.\nDynamic range:\n  $hdr10\nConstraints:\n  $hdr10\nExisting constraints:"))
        assertEquals("Cannot update already-empty constraints.",
            assertThrows(IllegalArgumentException::class.java) { applyConstraints(constraints, sdr, info) }.message)

        val plain = ImageReaderHolder(CharacteristicsCompat(ShadowCameraCharacteristics.newCameraCharacteristics()))
        assertFalse(plain.flag)
        val unchanged = hashSetOf(sdr, hlg)
        // Without the capability, the constraints are left as they are.
        applyConstraints(unchanged, hlg, plain.lock as CompatHolder)
        assertEquals(setOf(sdr, hlg), unchanged)
    }

    @Test
    fun pointerLookupUsesTheFirstMatchingChange() {
        // Changes are searched in order, and the first one with a matching id decides: id 2 is
        // first seen with true, id 1 with false, and id 3 does not appear.
        val holder = ImageReaderHolder(TouchHandler(), PointerBatch(arrayListOf(PointerChange(1, false), PointerChange(2, true), PointerChange(2, false))))
        assertTrue(holder.isEntryActive(2))
        assertFalse(holder.isEntryActive(1))
        assertFalse(holder.isEntryActive(3))
    }

    @Test
    fun selectionLayoutCrossStateAndText() {
        fun layout(start: Int, end: Int) = ImageReaderHolder(true, SelectionAnchor(), SelectableInfo(start, end))
        // Start before end gives NOT_CROSSED, start after end gives CROSSED, and equal offsets
        // give COLLAPSED.
        assertEquals(listOf(CrossStatus.NOT_CROSSED, CrossStatus.CROSSED, CrossStatus.COLLAPSED),
            listOf(layout(3, 7), layout(7, 3), layout(5, 5)).map { it.crossState })
        assertEquals("SingleSelectionLayout(isStartHandle=true, crossed=NOT_CROSSED, info=\n\tSelectableInfo(startOffset=3, endOffset=7))", layout(3, 7).toString())
        assertTrue(ImageReaderHolder(2).toString().startsWith("camera.ImageReaderHolder@"))
    }

    @Test
    fun selectionCursorUpdates() {
        val manager = SelectionManager()
        val value = TextValue("hello")
        val holder = ImageReaderHolder(manager)
        // A collapsing update at 2 gives a cursor. Extending to 9 is clamped to the text length of
        // 5, which gives the range 2 to 5 and the Selection state.
        assertEquals(PackedRange.pack(2, 2), holder.updateSelectionCursor(value, 2, true, SelectionAdjustment()))
        assertEquals(HandleState.Cursor, manager.handleState)
        assertFalse(holder.flag)
        assertEquals(PackedRange.pack(2, 5), holder.updateSelectionCursor(value, 9, false, SelectionAdjustment()))
        assertEquals(HandleState.Selection, manager.handleState)

        // A selection present when the holder is built is kept: the update turns flag true, and
        // dispatchUpdate restores 1 to 3, while a holder without the flag leaves the selection
        // alone.
        manager.selection = PackedRange.pack(1, 3)
        val restoring = ImageReaderHolder(manager)
        restoring.updateSelectionCursor(value, 3, false, SelectionAdjustment())
        assertTrue(restoring.flag)
        manager.selection = 0
        restoring.dispatchUpdate()
        assertEquals(PackedRange.pack(1, 3), manager.selection)
        manager.selection = 0
        holder.dispatchUpdate()
        assertEquals(0L, manager.selection)
    }

    @Test
    fun videoSurfaceUpdateSetsTheSourceState() {
        val future = m<Void?>()
        val output = VideoOutput(future)
        // true moves the source to state 1 and false moves it to 2. A repeated state is recorded
        // once, and a future other than the output's is ignored.
        ImageReaderHolder(output, future, true).onSuccess(null)
        ImageReaderHolder(output, future, true).onSuccess(null)
        ImageReaderHolder(output, m<Void?>(), false).onSuccess(null)
        ImageReaderHolder(output, future, false).onSuccess(null)
        assertEquals(listOf(1, 2), output.stateObserver().states)
        output.state = 3
        // Once the state is 3, a success no longer changes it.
        ImageReaderHolder(output, future, true).onSuccess(null)
        assertEquals(3, output.state)

        ShadowLog.clear()
        val holder = ImageReaderHolder(output, future, true)
        // Cancellation is not logged, while any other failure logs one VideoCapture line.
        holder.onFailure(CancellationException())
        holder.onFailure(IllegalStateException("lost"))
        assertEquals(listOf("Surface update completed with unexpected exception"), ShadowLog.getLogsForTag("VideoCapture").map { it.msg })
    }

    @Test
    fun backCallbackHandsOnItsEventsUntilCancelled() {
        // The unconfined dispatcher runs collection inline, so each send and the cancellation take
        // effect before the next line runs.
        val scope = object : CoroutineScope {
            override val coroutineContext = Dispatchers.Unconfined
        }
        val events = ArrayList<Any?>()
        var cause: Throwable? = null
        val handler = BackEventHandler { flow ->
            try {
                flow.collect { events += it }
            } catch (e: CancellationException) {
                cause = e
                throw e
            }
        }
        val holder = ImageReaderHolder(scope, true, handler, BackCallbackOwner(true))
        (holder.resource as Channel<Any?>).trySend("progress")
        // Cancelling the callback cancels the handler's flow with the message onBack cancelled and
        // cancels the job.
        holder.cancelBackCallback()
        assertEquals(listOf<Any?>("progress"), events)
        assertEquals("onBack cancelled", cause?.message)
        assertTrue((holder.lock as TaskJob).job.isCancelled)

        // With the owner disabled, sent events never reach the handler and the job is already
        // completed.
        val disabled = ImageReaderHolder(scope, true, handler, BackCallbackOwner(false))
        (disabled.resource as Channel<Any?>).trySend("ignored")
        assertEquals(1, events.size)
        assertTrue((disabled.lock as TaskJob).job.isCompleted)
    }

    @Test
    fun loggerFactoryCachesOneSubstituteLoggerPerTag() {
        val holder = ImageReaderHolder(9)
        // Loggers are cached per tag until clearCache is called.
        val logger = holder.getLogger("camera")
        assertSame(logger, holder.getLogger("camera"))
        // Logging through the substitute logger queues the event on the holder, and clearCache
        // empties both that queue and the cache, so the next call makes a new logger.
        logger.info("opened")
        val queue = holder.lock as java.util.Queue<*>
        assertEquals(1, queue.size)
        holder.clearCache()
        assertTrue(queue.isEmpty())
        assertNotSame(logger, holder.getLogger("camera"))
    }
}
