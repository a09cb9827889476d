/*
 * Runs one deferred step chosen by an integer code when posted to an executor or handler; each
 * branch casts target and argument to the types its code expects and does a single thing, such as
 * deleting work_data rows, forwarding a future, releasing surfaces or resuming a capture
 * continuation. Some branches form a chain: on the main thread, the capture-tracker codes 12 and
 * 14 check that the capture was delivered first, then post a new ActionRunnable with code 17 or 16
 * to the request's executor, and that runnable resumes the waiting coroutine. A code with no
 * branch of its own is handled as a player message delivery.
 */
package app.background

import android.database.sqlite.SQLiteStatement
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.L_2
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.miraren.core.database.MirarenCoreDatabase_Impl
import cameracore.CameraEvent
import cameracore.CameraThreadOwner
import cameracore.CaptureEvent
import cameracore.CaptureFailure
import cameracore.ImageFrame
import cameracore.LockedExecutor
import cameracore.OutputOptions
import cameracore.OutputPacket
import cameracore.OutputSink
import cameracore.ReleasableSurface
import camerastate.DeferredSurface
import camerastate.EventSink
import camerastate.LiveObserver
import camerastate.ObservedValue
import camerastate.PendingRequest
import camerastate.ResolvedFuture
import camerastate.ResultCallback
import captureresult.SaveResult
import com.facebook.react.modules.devloading.DevLoadingModule
import com.google.common.util.concurrent.ListenableFuture
import common.ImageMetadata
import coroutines.ResumableContinuation
import drm.SessionReference
import functional.ValueConsumer
import imagecapture.CaptureProgress
import imagecapture.CaptureQueue
import imagecapture.CaptureRequest
import imagecapture.CaptureRequestHandle
import imagecapture.CaptureRunnable
import imaging.BitmapView
import java.io.File
import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import logging.CameraLog
import mediaview.MediaController
import notifeedata.WorkDataRepository
import observables.StateObservable
import persistence.Database
import persistence.SharedStatement
import photos.SavedPhoto
import playback.PlaybackItem
import playback.PlaybackObserver
import playback.PlayerRegistry
import player.PlaybackEngine
import requests.PendingSet
import shared.TrackFormat
import support.Checks
import support.WorkDataDaoImpl
import tasks.QueuedTask
import utilities.PlayerMessage
import utils.CommonUtils
import work.RetryResult

/** Runs the deferred action selected by [kind] on [target], passing it [argument]. */
class ActionRunnable(
  @JvmField val kind: Int,
  @JvmField val target: Any?,
  @JvmField val argument: Any?,
) : Runnable {
  /**
   * None of the casts is checked, so a target or argument of the wrong type for its code throws at
   * the cast instead of being skipped.
   */
  override fun run() {
    when (kind) {
      10 -> BitmapView.setBitmap(target as BitmapView, argument as Bitmap)
      // Deletes every work_data row whose id is in the argument list, in one transaction; the
      // statement is compiled on each call because the number of placeholders depends on the list
      // size.
      2 -> ((target as WorkDataRepository).dao as WorkDataDaoImpl).let {
        val db: Database = it.database as MirarenCoreDatabase_Impl
        db.assertNotSuspendingTransaction()

        val stringBuilder = StringBuilder()
        stringBuilder.append("DELETE FROM work_data WHERE id in (")

        val list = argument as List<String?>
        // One placeholder is appended per list element, so the bind loop below must visit exactly
        // list.size entries for the statement to be fully bound.
        CommonUtils.appendPlaceholders(stringBuilder, list.size)
        stringBuilder.append(")")

        db.assertNotMainThread()
        db.assertNotSuspendingTransaction()
        val statement: SQLiteStatement = db.getOpenHelper().getWritableDatabase().compileStatement(stringBuilder.toString())

        // SQLite bind indexes start at 1, so for ids [a, null, c] this binds a at 1, NULL at 2 and
        // c at 3; under SQL comparison a NULL entry equals no id and so deletes nothing.
        var index = 1
        for (workSpecId in list) {
          when (workSpecId) {
            null -> statement.bindNull(index)
            else -> statement.bindString(index, workSpecId)
          }

          index++
        }

        // endTransaction sits in finally so the transaction is closed even when the delete throws;
        // setTransactionSuccessful is reached only after executeUpdateDelete returns.
        db.beginTransaction()
        try {
          statement.executeUpdateDelete()
          db.setTransactionSuccessful()
        } finally {
          db.endTransaction()
        }
      }
      // Deletes the single row with the given id, using the DAO's shared compiled statement
      // instead of compiling a new one.
      3 -> ((target as WorkDataRepository).dao as WorkDataDaoImpl).let {
        val db: Database = it.database as MirarenCoreDatabase_Impl
        db.assertNotSuspendingTransaction()

        val sharedStatement: SharedStatement = it.deleteByIdStatement
        val statement = sharedStatement.acquire()
        when (val workSpecId = argument as String?) {
          null -> statement.bindNull(1)
          else -> statement.bindString(1, workSpecId)
        }

        db.beginTransaction()
        try {
          statement.executeUpdateDelete()
          db.setTransactionSuccessful()
        } finally {
          db.endTransaction()
          // The statement is handed back in finally, after the transaction ends, so it is released
          // on success and on failure alike.
          sharedStatement.release(statement)
        }
      }
      // Listener for the delegate worker's future, added by DispatchRunnable code 0: under the
      // lock f, a true g turns the outcome into a RetryResult, otherwise the delegate's future
      // becomes this worker's result.
      0 -> (target as ConstraintTrackingWorker).let {
        val delegateFuture = argument as ListenableFuture<*>

        synchronized(it.f) {
          if (it.g) {
            it.future.set(RetryResult())
          }
          else it.future.setFuture(delegateFuture)
        }
      }
      // A session is acquired only while prepareCount is nonzero and this reference is not
      // released; once DispatchRunnable code 4 has released the reference, this branch does
      // nothing.
      1 -> (target as SessionReference).let {
        if (it.manager.prepareCount != 0 && !it.released) {
          // playbackLooper is asserted non-null, so the manager must have a looper whenever
          // prepareCount is nonzero and this branch runs.
          it.session = it.manager.acquireSession(it.manager.playbackLooper!!, it.eventDispatcher, argument as TrackFormat?, false)
          it.manager.references.add(it)
        }
      }
      15 -> (target as CaptureQueue).pendingRequests.remove(argument as CaptureProgress)
      (4) -> {
        val event = target as CameraEvent
        (argument as EventSink).accept(event)
      }
      7 -> {
        val event = target as CaptureEvent
        (argument as EventSink).accept(event)
      }
      // Codes 22 to 24 serve the observable: 22 passes an observer to liveData, 23 answers a
      // completer with the current value, 24 delivers one value to one observer.
      22 -> ((target as StateObservable).liveData as L_2<*>).i(argument as LiveObserver)
      // When no value has been stored yet, the completer receives an IllegalStateException instead
      // of a value.
      23 -> (((target as StateObservable).liveData as L_2<*>).d() as ObservedValue?).let {
        (argument as androidx.concurrent.futures.j_2<Any?>).let { completer ->
          if (it != null) completer.b(it.value)
          else completer.d(IllegalStateException("Observable has not yet been initialized with a value."))
        }
      }
      24 -> (target as LiveObserver).let {
        // Values are dropped once the observer's active flag is false, so an observer deactivated
        // after this task was queued gets nothing more.
        if (it.active.get()) it.observer.onNewData((argument as ObservedValue).value)
      }

      // ExecutionException and InterruptedException, including any thrown from onSuccess itself,
      // are routed to onError; any other exception propagates out of run.
      20 -> {
        val callback = argument as ResultCallback
        val future = target as ResolvedFuture
        try {
          callback.onSuccess(future.result.value)
        } catch (e: ExecutionException) {
          callback.onError(e)
        } catch (e: InterruptedException) {
          callback.onError(e)
        }
      }
      // The controller is looked up by the item's key; a missing key yields null, which fails at
      // the cast to MediaController.
      9 -> {
        val holder = (target as PlaybackObserver).state
        val item = argument as PlaybackItem
        ((holder.value as PlayerRegistry).store.items.get(item.key) as MediaController).setActive(true)
      }
      18 -> (target as MediaController).run {
        loading = false
        load(argument as Uri)
      }
      // Tears down the camera thread: a LockedExecutor's service is shut down under its lock, the
      // handler thread quits, and the completer is answered with null even when there was no
      // handler thread.
      5 -> (target as CameraThreadOwner).run {
        val completer = argument as androidx.concurrent.futures.j_2<Any?>

        if (handlerThread != null) {
          val currentExecutor = executor
          if (currentExecutor is LockedExecutor) {
            synchronized(currentExecutor.lock) {
              if (!currentExecutor.service.isShutdown) {
                currentExecutor.service.shutdown()
              }
            }
          }

          handlerThread.quit()
        }

        completer.b(null)
      }
      // Main-thread hand-off of an in-memory capture bitmap: unless the tracker is aborted, a
      // CaptureRunnable with code 2 carries the bitmap to the request's executor; an aborted
      // capture drops it.
      13 -> (target as CaptureRequestHandle).tracker.let {
        CommonUtils.checkMainThread()

        if (!it.aborted) {
          val request = it.request
          val bitmap = argument as Bitmap
          val runnable = CaptureRunnable(request, bitmap, 2)

          request.executor.execute(runnable)
        }
      }
      // Reached from code 12 on the request's executor; the SaveResult is only null-checked, and
      // the SavedPhoto is built from the callback's output file URI and the output options'
      // metadata.
      17 -> (target as CaptureRequest).let {
        val onImageCaptured = it.callback
        Objects.requireNonNull(onImageCaptured)
        Objects.requireNonNull(argument as SaveResult?)

        val continuation = onImageCaptured.continuation as ResumableContinuation<Any?>
        // The continuation is resumed only when canResume returns true; otherwise the result is
        // discarded.
        if (continuation.canResume()) {
          val savedFile = onImageCaptured.outputFile as File
          val fileUri = savedFile.toURI()
          val metadata = (onImageCaptured.options as OutputOptions).metadata as ImageMetadata
          val outputFileResults = SavedPhoto(fileUri, metadata)

          continuation.resumeWith(Result.success(outputFileResults))
        }
      }
      // Failure counterpart of code 17, posted by code 14; a null callback throws
      // IllegalStateException with the message below, and the CaptureFailure becomes a failed
      // Result.
      16 -> (target as CaptureRequest).let {
        val onImageCaptured = checkNotNull(it.callback) {
          "One and only one callback is allowed."
        }

        val exception = argument as CaptureFailure
        val continuation = onImageCaptured.continuation as ResumableContinuation<Any?>
        if (continuation.canResume()) {
          val result = Result.failure<Any?>(exception)

          continuation.resumeWith(result)
        }
      }
      // Delivers a captured frame: an aborted tracker closes the frame rather than handing it on;
      // otherwise the tracker is marked complete and a CaptureRunnable with code 1 takes the frame
      // on the request's executor.
      11 -> (target as CaptureRequestHandle).tracker.run {
        CommonUtils.checkMainThread()
        val image: AutoCloseable = argument as ImageFrame

        if (aborted) {
          image.close()
        } else {
          // Throws when the capture-completion future is not done yet, which enforces that
          // onImageCaptured ran before this result.
          Checks.checkState(captureCompletion.future.isDone(), "onImageCaptured() must be called before onFinalResult()")
          markComplete()

          val captureRequest = request
          val runnable = CaptureRunnable(captureRequest, image, 1)
          captureRequest.executor.execute(runnable)
        }
      }
      // Success path for a saved file: after the same ordering check and markComplete, an
      // ActionRunnable with code 17 is posted so the continuation resumes on the request's
      // executor rather than the main thread.
      12 -> (target as CaptureRequestHandle).tracker.let {
        CommonUtils.checkMainThread()

        if (!it.aborted) {
          val captureFuture = it.captureCompletion.future

          Checks.checkState(captureFuture.isDone(), "onImageCaptured() must be called before onFinalResult()")

          it.markComplete()

          val captureRequest = it.request
          val saveResult = argument as SaveResult?
          val runnable = ActionRunnable(17, captureRequest, saveResult)

          captureRequest.executor.execute(runnable)
        }
      }
      // Failure path: mirrors code 12 but posts an ActionRunnable with code 16 carrying the
      // CaptureFailure.
      14 -> (target as CaptureRequestHandle).tracker.run {
        CommonUtils.checkMainThread()

        if (!aborted) {
          Checks.checkState(captureCompletion.future.isDone(), "onImageCaptured() must be called before onFinalResult()")
          markComplete()

          val failure = argument as CaptureFailure
          CommonUtils.checkMainThread()

          val captureRequest = request
          val runnable = ActionRunnable(16, captureRequest, failure)
          captureRequest.executor.execute(runnable)
        }
      }
      // Removes one pending request under the set's lock; when that leaves the set empty, the
      // completer is answered with null and both completer and releaseFuture are set to null.
      19 -> (target as PendingSet).run {
        synchronized(lock) {
          pending.remove(argument as PendingRequest?)

          when {
            pending.isEmpty() -> {
              (completer as androidx.concurrent.futures.j_2<Any?>).b(null)
              completer = null
              releaseFuture = null
            }
          }
        }
      }
      8 -> (target as OutputSink).deliver(argument as OutputPacket)
      // Releases the target surface and then the optional second one; a null argument releases
      // only the target.
      6 -> (target as ReleasableSurface).let {
        it.release()

        (argument as ReleasableSurface?)?.release()
      }
      // The latch is counted down in finally, so a thread waiting on it is freed even if the task
      // throws; the exception still propagates.
      25 -> {
        val task = target as QueuedTask
        val latch = argument as CountDownLatch
        try {
          task.run()
        } finally {
          latch.countDown()
        }
      }
      26 -> DevLoadingModule.a(target as DevLoadingModule, argument as String?)
      27 -> {
        (target as androidx.concurrent.futures.j_2<Any?>).b(null)
        (argument as androidx.concurrent.futures.m<*>).cancel(true)
      }
      // Blocks until the surface's termination future finishes; on normal completion the global
      // total count is decremented and the counts are printed.
      21 -> {
        val surface = target as DeferredSurface
        val stackTrace = argument as String?
        try {
          surface.terminationFuture.get()
          surface.printDebugCounts(DeferredSurface.totalCount.decrementAndGet(), DeferredSurface.usedCount.get(), "Surface terminated")
        } catch (e: Exception) {
          CameraLog.error("DeferrableSurface",
            "Unexpected surface termination for " + surface + "\nStack Trace:\n" + stackTrace)
          synchronized(surface.lock) {
            val message = String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
              surface, surface.closed, surface.useCount)
            throw IllegalArgumentException(message, e)
          }
        }
      }
      28 -> (target as ValueConsumer<Any?>).accept(argument)
      else -> (target as PlaybackEngine).deliverMessage(argument as PlayerMessage)
    }
  }
}
