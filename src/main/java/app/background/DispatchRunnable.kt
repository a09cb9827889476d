/*
 * Runs one deferred step chosen by an integer code on a single target, with no argument: answering
 * and clearing completers, releasing DRM session references, running a shared work_data delete,
 * firing gesture-handler timeouts, refreshing UI pieces, and closing or reopening cameras
 * depending on their state. The largest branch, code 0, starts a constraint-tracking worker: it
 * resolves the delegate worker class and its work spec, checks the constraints, starts the
 * delegate and attaches ActionRunnable code 0 to forward the delegate's result. A DispatchRunnable
 * with code 1 is attached to the worker's future so the constraint-listening job is cancelled when
 * that future completes. Codes without a branch run the TaskRunner's pending work.
 */
package app.background

import android.content.Intent
import android.util.Log
import androidx.media3.ui.DefaultTimeBar
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.miraren.core.Miraren
import app.miraren.core.database.MirarenCoreDatabase_Impl
import cameracore.CameraTask
import cameracore.LatestImageAnalyzer
import cameracore.RequestWrapper
import cameradevice.CameraController
import cameradevice.CameraStateCallback
import camerasupport.CompletionHolder
import capturecontrol.RequestSlot
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.swmansion.gesturehandler.react.RNGestureHandlerModule
import common.ValueHolder
import constraints.ConstraintsChecker
import drm.PendingOperation
import drm.SessionReference
import endicons.ClearTextIconDelegate
import endicons.DropdownIconDelegate
import executors.DispatchExecutor
import futures.CancellationMarker
import gesturehost.HandlerOwner
import gestures.FlingGestureHandler
import gestures.HoldGestureHandler
import gestures.PanGestureHandler
import gestures.PressGestureHandler
import gestures.TapGestureHandler
import imagecapture.CaptureRequestHandle
import imaging.BitmapView
import imaging.ImageController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import notifeedata.WorkDataRepository
import persistence.Database
import persistence.SharedStatement
import reactbridge.NativeDeviceEventManager
import sheets.SettlingTracker
import shared.CameraHandle
import support.WorkDataDaoImpl
import tasks.TaskRunner
import tracking.ConstraintListening
import work.DelegateWorkerFactory
import work.FailureResult
import work.RetryResult
import work.WorkLogger
import workimpl.WorkManagerCore

/** Runs the deferred action selected by [type] on [target]. */
class DispatchRunnable(
  @JvmField val target: Any?,
  @JvmField val type: Int,
) : Runnable {
  /**
   * Casts are unchecked here too; a target of the wrong type for its code throws at the cast.
   */
  override fun run() {
    when (type) {
      // The completer is used once and then cleared, so a second run finds null and does nothing.
      3 -> {
        val holder = target as CompletionHolder

        holder.completer?.let {
          it.b(null)
          holder.completer = null
        }
      }
      4 -> {
        // The released flag makes this idempotent, and once it is set, ActionRunnable code 1 for
        // the same reference no longer acquires a session.
        val reference = target as SessionReference
        if (!reference.released) {
          reference.session?.release(reference.eventDispatcher)
          reference.manager.references.remove(reference)
          reference.released = true
        }
      }
      (2) -> Miraren.getContext().startActivity(
        target as Intent
      )
      (0) -> {
        val worker = target as ConstraintTrackingWorker
        // Returns without creating a delegate when the future already holds a CancellationMarker.
        if (worker.future.value is CancellationMarker) {
          return
        }

        // A null or empty class name skips to the last else branch, which logs an error and sets a
        // FailureResult.
        val className = worker.b.b.b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
        val logger = WorkLogger.get()

        if (className != null && className.isNotEmpty()) {
          worker.delegate = DelegateWorkerFactory.createWorker(worker.a, className, worker.e)

          if (worker.delegate == null) {
            logger.debug(ConstraintWorkerTags.TAG, "No worker to delegate to.")
            val future = worker.future
            future.set(FailureResult())
            return
          }

          val workManagerImpl = WorkManagerCore.getInstance(worker.a)
          val workSpecDao = workManagerImpl.workDatabase.workSpecDao()

          // The work spec is looked up by the string form of the id; a missing spec fails the work
          // instead of starting the delegate.
          val workSpec = workSpecDao.getWorkSpec(worker.b.a.toString())

          if (workSpec == null) {
            val future = worker.future
            future.set(FailureResult())
            return
          }

          val constraintsTracker = ConstraintsChecker(workManagerImpl.trackers)
          val coroutineDispatcher = (workManagerImpl.workTaskExecutor.taskCoroutineDispatcher as CoroutineDispatcher)
          // Listening starts before the delegate does, and the listener added next cancels the
          // returned job through code 1 once the worker's future completes in any way.
          val listeningJob = ConstraintListening.listen(constraintsTracker, workSpec, coroutineDispatcher, worker)

          worker.future.addListener(
            DispatchRunnable(
              listeningJob,
              1
            ),
            DispatchExecutor(6)
          )

          // Constraints are checked once here; only when all are met is startWork called,
          // otherwise a RetryResult is set at once.
          if (constraintsTracker.areAllConstraintsMet(workSpec))
          {
            logger.debug(ConstraintWorkerTags.TAG, "Constraints met for delegate " + className)

            try
            {
              val future = worker.delegate!!.startWork()
              val executor = worker.b.c
              // ActionRunnable code 0 forwards the delegate's future as this worker's result, or
              // sets a RetryResult when g is true under the lock f.
              future.addListener(
                ActionRunnable(
                  0,
                  worker,
                  future
                ),
                executor
              )
            }
            catch (throwable: Throwable)
            {
              val tag = ConstraintWorkerTags.TAG
              val message = "Delegated worker $className threw exception in startWork."

              // The stack trace is written only at debug level or finer.
              if (logger.loggingLevel <= Log.DEBUG) {
                Log.d(tag, message, throwable)
              }

              // Uses the same lock and g check as ActionRunnable code 0 to choose between retry
              // and failure after startWork throws.
              synchronized(worker.f) {
                if (worker.g) {
                  logger.debug(tag, "Constraints were unmet, Retrying.")
                  val future = worker.future
                  future.set(RetryResult())
                } else {
                  val future = worker.future
                  future.set(FailureResult())
                }
              }
            }

          }
          else
          {
            logger.debug(ConstraintWorkerTags.TAG, "Constraints not met for delegate $className. Requesting retry.")
            val future = worker.future
            future.set(RetryResult())
          }
        } else {
          // This case logs at error level, while the null-delegate case above logs at debug level.
          logger.error(ConstraintWorkerTags.TAG, "No worker to delegate to.")
          val future = worker.future
          future.set(FailureResult())
        }
      }
      5 -> (target as PendingOperation).finish(null)
      // Runs the DAO's shared delete-all statement in a transaction and hands the statement back
      // in finally, as ActionRunnable code 3 does for a single id.
      6 -> {
        val dao = (target as WorkDataRepository).dao as WorkDataDaoImpl
        val db: Database = dao.database as MirarenCoreDatabase_Impl
        db.assertNotSuspendingTransaction()
        val sharedStatement: SharedStatement = dao.deleteAllStatement
        val statement = sharedStatement.acquire()

        db.beginTransaction()
        try {
          statement.executeUpdateDelete()
          db.setTransactionSuccessful()
        }
        finally {
          db.endTransaction()
          sharedStatement.release(statement)
        }
      }
      // Cancels the constraint-listening job attached by code 0.
      1 -> (target as Job).cancel(null)
      // Aborts the tracker of the slot's current capture request; an empty slot does nothing.
      21 -> (((target as RequestWrapper).owner as RequestSlot).request as CaptureRequestHandle?).let {
        if (it != null) it.tracker.abort()
      }
      // Only a handler in state 2 is deactivated and ended; any other state is left unchanged.
      20 -> (target as HandlerOwner).handler.let {
        if (it != null && it.state == 2) {
          it.activate(false)
          it.end()
        }
      }
      13 -> (target as CameraTask).execute()
      14 -> (target as ValueHolder).refresh()
      17 -> (target as BitmapView).invalidate()
      // posted is cleared first so the tracker can be posted again; settleTo runs again only while
      // continueSettling returns true.
      18 -> (target as SettlingTracker).apply {
        posted = false
        val sheetBehavior = behavior as SideSheetBehavior<*>
        sheetBehavior.i.let {
          if (it != null && it.continueSettling()) settleTo(targetState)
          else if (sheetBehavior.h == 2) sheetBehavior.x(targetState)
        }
      }
      7 -> (target as HoldGestureHandler).onDelayElapsed()
      24 -> (target as androidx.concurrent.futures.m<*>).cancel(true)
      8 -> (target as PressGestureHandler).onDelayElapsed()
      // Under the lock, the pending task is cleared and any cached image is taken and set to null
      // before analysis, so each cached image is analyzed once.
      12 -> (target as LatestImageAnalyzer).run {
        synchronized(lock) {
          pendingTask = null
          cachedImage?.let {
            cachedImage = null
            analyze(it)
          }
        }
      }
      25 -> DeviceEventManagerModule.a(target as NativeDeviceEventManager)
      // The end icon's checked state and the dirty flag both follow whether the popup is showing
      // at the moment this runs.
      27 -> (target as DropdownIconDelegate).let {
        val popupShowing = it.autoCompleteTextView.isPopupShowing
        it.setEndIconChecked(popupShowing)
        it.dropdownPopupDirty = popupShowing
      }
      ( 9) -> (target as FlingGestureHandler).finish(false)
      19 -> RNGestureHandlerModule.a(target as RNGestureHandlerModule)
      16 -> (target as ImageController).update()
      10 -> (target as TapGestureHandler).finish(false)
      26 -> (target as ClearTextIconDelegate).animateIcon(true)
      28 -> (target as TextInputLayout).d.requestLayout()
      15 -> (target as DefaultTimeBar).d(false)
      // The camera state is read when this runs, not when it was posted, so a state change in
      // between skips the close.
      22 -> (target as CameraStateCallback).run {
        if (camera.state == 4) camera.close(false)
      }
      11 -> (target as PanGestureHandler).onDelayElapsed()
      23 -> (target as CameraHandle).run {
        // Reopens only when the controller is in state 9 at run time.
        if ((camera as CameraController).state == 9) camera.reopen()
      }
      else -> (target as TaskRunner).runPending()
    }
  }
}
