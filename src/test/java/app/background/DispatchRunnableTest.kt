/*
 * Runs DispatchRunnable(target, type) under Robolectric and checks its effect for each type. It
 * also drives ConstraintTrackingWorker.startWork, which starts the worker class named in its input
 * only while the spec's constraints are met. The types covered cancel or complete pending work,
 * release a DRM session reference, delete all work_data rows, change gesture handler states,
 * abort, close or reopen camera targets, and refresh views and modules.
 */
package app.background

import android.content.Intent
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.concurrent.futures.*
import androidx.media3.ui.*
import androidx.work.impl.workers.*
import cameracore.*
import cameradevice.*
import camerasupport.*
import capturecontrol.*
import com.facebook.react.modules.core.*
import com.google.android.material.sidesheet.*
import com.google.android.material.textfield.*
import com.swmansion.gesturehandler.react.*
import common.ValueHolder
import drm.*
import endicons.*
import gesturehost.*
import gestures.*
import imagecapture.*
import imaging.*
import kotlinx.coroutines.Job
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shared.*
import shared.CameraHandle
import sheets.*
import tasks.*
import work.*
import workimpl.*

@RunWith(RobolectricTestRunner::class)
class DispatchRunnableTest {
    private fun run(target: Any?, type: Int) = DispatchRunnable(target, type).run()

    @Test
    fun workerStartsDelegateWhileConstraintsMet() {
        val manager = WorkManagerCore.getInstance(app)
        val delegate = "androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME" to Delegate::class.java.name
        // Registers a WorkSpec needing "network" under b.a.toString(), applies setup, and only
        // then calls startWork.
        fun start(vararg input: Pair<String, Any?>, setup: ConstraintTrackingWorker.() -> Unit = {}) = worker(*input).apply {
            manager.workDatabase.workSpecDao().specs[b.a.toString()] = WorkSpec(setOf("network"))
            setup()
            startWork()
        }
        fun result(vararg input: Pair<String, Any?>, setup: ConstraintTrackingWorker.() -> Unit = {}) = start(*input, setup = setup).future.get()
        // With network in trackers.met, the constraints hold for the checks that follow.
        manager.trackers.met += "network"
        // The delegate's "result" input becomes the result; without it Delegate throws, which
        // yields a FailureResult.
        assertEquals("done", result(delegate, "result" to "done"))
        assertTrue(result(delegate) is FailureResult)
        assertTrue(result(delegate) { g = true } is RetryResult)
        // Cancelling the future before startWork must leave no delegate created.
        assertNull(start(delegate) { future.cancel(true) }.delegate)
        // A missing or unknown worker class name must fail.
        assertTrue(result() is FailureResult)
        assertTrue(result(delegate.first to "no.such.Worker") is FailureResult)
        // Without a registered WorkSpec the worker must fail.
        assertTrue(worker(delegate).apply { startWork() }.future.get() is FailureResult)
        manager.trackers.met -= "network"
        // Once network is no longer met, even a delegate holding a result must retry.
        assertTrue(result(delegate, "result" to "done") is RetryResult)
        assertEquals("WM-ConstraintTrkngWrkr", ConstraintWorkerTags.TAG)
    }

    @Test
    fun pendingWorkFinishedOrReleased() {
        // Type 1 cancels the Job.
        assertTrue(Job().also { run(it, 1) }.isCancelled)
        val completer = j_2<Any?>()
        val holder = CompletionHolder(completer)
        // Type 3 completes the holder's completer and clears it, so the second run sees null and
        // must not throw.
        run(holder, 3)
        run(holder, 3)
        assertTrue(completer.future.isDone && holder.completer == null)
        val manager = DrmManager()
        val reference = SessionReference(manager, null).apply { session = DrmSession() }
        manager.references += reference
        // Type 4 releases the reference and its session and removes the reference from
        // manager.references.
        run(reference, 4)
        assertTrue(reference.released && reference.session!!.released && manager.references.isEmpty())
        // Type 5 marks the operation finished and type 24 cancels its target.
        assertTrue(PendingOperation().also { run(it, 5) }.finished)
        assertTrue(m<Any?>().also { run(it, 24) }.isCancelled)
        val intent = Intent("open").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Type 2 starts the intent as an activity, so it is the next started activity.
        run(intent, 2)
        assertEquals(intent, shadowOf(app as android.app.Application).nextStartedActivity)
    }

    @Test
    fun deletesAllWorkData() {
        // Type 6 deletes every row.
        onDbThread(DispatchRunnable(repository("a", "b"), 6))
        assertEquals(emptyList<String>(), rows())
    }

    @Test
    fun gestureHandlersActivateEndOrFail() {
        val handlers = listOf(HoldGestureHandler() to 7, PressGestureHandler() to 8, PanGestureHandler() to 11,
            FlingGestureHandler() to 9, TapGestureHandler() to 10)
        // Types 7, 8 and 11 must leave their handlers in state 4, and types 9 and 10 in state 1.
        handlers.forEach { (handler, type) -> run(handler, type) }
        assertEquals(listOf(4, 4, 4, 1, 1), handlers.map { it.first.state })
        // Type 20 with no handler must not throw; a handler in state 2 moves to 5, and one in
        // state 4 stays at 4.
        run(HandlerOwner(null), 20)
        assertEquals(listOf(5, 4), listOf(2, 4).map { GestureHandler(it).also { h -> run(HandlerOwner(h), 20) }.state })
    }

    @Test
    fun cameraTargetsRunAbortCloseOrReopen() {
        // Type 13 runs the task once.
        assertEquals(1, CameraTask().also { run(it, 13) }.executions)
        val analyzer = LatestImageAnalyzer().apply { pendingTask = Any(); cachedImage = "image" }
        // Type 12 analyzes the cached image and clears pendingTask, so the second run analyzes
        // nothing more.
        run(analyzer, 12)
        run(analyzer, 12)
        assertTrue(analyzer.analyzed == listOf("image") && analyzer.pendingTask == null)
        val tracker = CaptureTracker(CaptureRequest(CaptureCallback(null, null, null), Runnable::run))
        // Type 21 aborts the request in the slot, and an empty slot must not throw.
        run(RequestWrapper(RequestSlot(CaptureRequestHandle(tracker))), 21)
        run(RequestWrapper(RequestSlot(null)), 21)
        assertTrue(tracker.aborted)
        // Type 22 closes a controller built with 4 but not one built with 3; type 23 reopens one
        // built with 9 but not one built with 3.
        assertEquals(listOf(true, false), listOf(4, 3).map { CameraController(it).also { c -> run(CameraStateCallback(c), 22) }.closed })
        assertEquals(listOf(true, false), listOf(9, 3).map { CameraController(it).also { c -> run(CameraHandle(c), 23) }.reopened })
    }

    @Test
    fun viewsAndModulesAreUpdated() {
        // Types 14, 16, 99, 19 and 25 must each bump their counter exactly once.
        assertEquals(listOf(1, 1, 1, 1, 1), listOf(ValueHolder().also { run(it, 14) }.refreshes,
            ImageController().also { run(it, 16) }.updates, TaskRunner().also { run(it, 99) }.runs,
            RNGestureHandlerModule().also { run(it, 19) }.updates, DeviceEventManagerModule().also { run(it, 25) }.backPresses))
        // Type 17 invalidates the view and type 15 stops scrubbing.
        assertTrue(shadowOf(BitmapView(app).also { run(it, 17) }).wasInvalidated())
        assertFalse(DefaultTimeBar().also { run(it, 15) }.scrubbing)
        // Type 26 shows the clear icon, and type 27 clears endIconChecked and dropdownPopupDirty.
        assertTrue(ClearTextIconDelegate().also { run(it, 26) }.iconShown)
        val dropdown = DropdownIconDelegate(AutoCompleteTextView(app)).also { run(it, 27) }
        assertFalse(dropdown.endIconChecked || dropdown.dropdownPopupDirty)
        val frame = View(app).apply { layout(0, 0, 1, 1) }
        // Type 28 requests a new layout of the frame.
        run(TextInputLayout(frame), 28)
        assertTrue(frame.isLayoutRequested)
        val behavior = SideSheetBehavior<View>(2, DragHelper(1))
        val tracker = SettlingTracker(behavior, 3).apply { posted = false }
        // The first type 18 run posts the tracker again.
        run(tracker, 18)
        assertTrue(tracker.posted)
        tracker.posted = false
        // The second run must not post, and it leaves behavior.h at 3, the value given to the
        // tracker, not the 2 the behavior started with.
        run(tracker, 18)
        assertTrue(!tracker.posted && behavior.h == 3)
    }
}
