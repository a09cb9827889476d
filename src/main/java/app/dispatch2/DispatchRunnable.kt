/*
 * Bundles many unrelated deferred actions into one Runnable. The constructor stores an untyped
 * target and an integer kind, and run() casts target to the type that kind expects and acts on it.
 * A caller must pair each kind with a target of the matching type, or the cast throws
 * ClassCastException. Several branches synchronize on locks held by the target objects, and all
 * work runs on whichever thread calls run().
 */
package app.dispatch2

import android.graphics.Typeface
import android.os.Trace
import android.provider.FontsContract
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.concurrent.futures.j_2

import camera.CameraAction
import cameraprovider.CameraProvider
import common.ValueTriple
import compose.ComposeHostView
import compose.ComposeLayoutOwner
import core.KeyboardHandler
import core.TaskRunnable
import countdown.CountdownTask
import emoji.FontMetadataLoader
import emojidata.MetadataRepo
import files.FontFiles
import frame.OutOfFrameTask
import input.Event
import jobs.PendingJob
import lifecycle.CameraKey
import lifecycle.CameraRepository
import logging.Camera2Log
import maps.TaskMap
import metadata.MetadataListReader
import pipeline.PipelineNode
import pipeline.PipelineRequest
import pipeline.PipelineResource
import pipeline.PipelineTask
import playback.PlaybackController
import playback.PlaybackSession
import preview.PreviewSurfaceHolder
import recording.RecordingTimer
import recording.VideoSetup
import refs.ValueBox
import registry.TaskRegistry
import retry.RetryHandle
import stream.VideoStreamSession
import text.TextInputSession
import threads.Threads
import tracing.TraceSections
import typefaces.TypefaceFactory
import ui.DeferredAction
import vectors.ObjectVector

import com.facebook.react.modules.debug.DevMenuModule
import com.facebook.react.modules.debug.DevSettingsModule
import com.facebook.react.modules.devloading.DevLoadingModule
import com.facebook.react.uimanager.UIManagerModule
import com.swmansion.worklets.AndroidUIScheduler

import io.invertase.firebase.common.ReactNativeFirebaseEventEmitter

import okhttp3.Call

/** Runs one of several deferred actions on [target], selected by [kind]. */
class DispatchRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    /**
     * Each branch finishes its work before run() returns. Any kind not listed, including negative
     * values and values above 28, falls to the final else branch.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // This is the only branch that accepts a null target, and then it does nothing. A
                // non-null host must also be a ViewHostImpl, or the second cast throws.
                val host = target as ViewHost?
                if (host != null) {
                    (host as ViewHostImpl).hostView().bringToFront()
                }
            }

            1 -> {
                val task = target as CountdownTask
                // The decrement happens under task.lock and only while the task is not finished.
                // Example: remaining 3 becomes 2 and nothing else happens; 1 becomes 0 and
                // complete() runs; 0 becomes -1, an IllegalStateException is stored as failure,
                // and complete() is not called.
                synchronized(task.lock) {
                    if (!task.finished) {
                        val remaining = task.remaining - 1L
                        task.remaining = remaining
                        if (remaining <= 0L) {
                            if (remaining < 0L) {
                                val illegalStateException = IllegalStateException()
                                // Taking task.lock again here does not deadlock, because JVM
                                // monitors are reentrant.
                                synchronized(task.lock) { task.failure = illegalStateException }
                            } else {
                                task.complete()
                            }
                        }
                    }
                }
            }

            // Kinds 2 to 4 only pass the module to its own static helper.
            2 -> DevMenuModule.a(target as DevMenuModule)
            3 -> DevSettingsModule.b(target as DevSettingsModule)
            4 -> DevLoadingModule.b(target as DevLoadingModule)
            5 -> {
                // The priority change is never undone, so it stays in effect for any later work on
                // the same thread.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_AUDIO)
                (target as Runnable).run()
            }

            6 -> (target as PendingJob).execute()
            7 -> {
                // The scheduled flag is cleared before the checks. If no event is stored, !!
                // throws NullPointerException. If the stored event is anything but a hover exit,
                // the branch throws instead of dispatching it.
                val hostView = target as ComposeHostView
                hostView.hoverExitScheduled = false
                val event = hostView.previousMotionEvent!!
                if (event.actionMasked != MotionEvent.ACTION_HOVER_EXIT) throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                hostView.sendMotionEvent(event)
            }

            8 -> {
                val task = target as OutOfFrameTask
                // The finally block keeps the begin and end trace calls paired even when invoke()
                // throws.
                Trace.beginSection("AndroidOwner:outOfFrameExecutor")
                try {
                    task.invoke()
                } finally {
                    Trace.endSection()
                }
            }

            9 -> {
                val owner = target as ComposeLayoutOwner
                // Measure and layout run before the semantics check, each in its own trace
                // section. layoutPending is set to false only after both return, so it stays true
                // if either call throws.
                Trace.beginSection("measureAndLayout")
                try {
                    owner.measureAndLayoutDelegate.measureAndLayout(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    owner.checkForSemanticsChanges()
                } finally {
                    Trace.endSection()
                }
                owner.layoutPending = false
            }

            10 -> {
                val scheduler = target as AndroidUIScheduler
                // triggerUI() runs only when scheduler.b.get() is true. Both the read and the call
                // happen while holding the monitor of that same object.
                synchronized(scheduler.b) {
                    if (scheduler.b.get()) {
                        scheduler.triggerUI()
                    }
                }
            }

            11 -> (target as UIManagerModule).getUIImplementation().e(-1)
            12 -> (target as PipelineResource).close()
            13 -> {
                val node = target as PipelineNode
                // released is set to true before refresh() runs, so refresh() already sees it.
                node.released = true
                node.refresh()
            }

            14 -> (target as CameraAction).perform()
            15 -> {
                val triple = target as ValueTriple
                // A null third element means there is nothing to cancel. Otherwise every value in
                // the map is cancelled. A value that is not a PipelineTask fails its cast inside
                // the loop.
                val map = triple.third as TaskMap<*, *>?
                if (map != null) {
                    for (task in map.values as Collection<PipelineTask>) {
                        task.cancel()
                    }
                }
            }

            16 -> {
                val session = target as VideoStreamSession
                session.closeRequested = true
                session.refresh()
            }

            17 -> {
                val registry = target as TaskRegistry
                // This is the same cancel loop as kind 15, but it reads the map from the registry.
                val map = registry.tasks as TaskMap<*, *>?
                if (map != null) {
                    for (task in map.values as Collection<PipelineTask>) {
                        task.cancel()
                    }
                }
            }

            18 -> (target as Call).cancel()
            19 -> {
                val controller = target as PlaybackController
                controller.listener.notifyChanged()
            }

            20 -> (target as PlaybackSession).pendingOperations--
            21 -> {
                val previewSurfaceHolder = target as PreviewSurfaceHolder
                val surface = previewSurfaceHolder.surface
                // Outputs are detached only when a surface exists. The texture and surface are
                // released and both fields set to null in either case, so a later run finds nulls
                // and releases nothing.
                if (surface != null) {
                    val iterator = previewSurfaceHolder.listeners.iterator()
                    while (iterator.hasNext()) {
                        iterator.next().output.setSurface(null)
                    }
                }
                previewSurfaceHolder.surfaceTexture?.release()
                surface?.release()
                previewSurfaceHolder.surfaceTexture = null
                previewSurfaceHolder.surface = null
            }

            22 -> DeferredAction.execute(target as DeferredAction)
            23 -> {
                val loader = target as FontMetadataLoader
                synchronized(loader.lock) {
                    // This return exits run() completely. With no callback registered, no font is
                    // fetched.
                    if (loader.callback == null) return
                }
                try {
                    val fontInfo = loader.fetchFont()
                    val resultCode = fontInfo.resultCode
                    // This block only enters and leaves the lock. An unavailable result still
                    // fails the OK check below and is reported through onFailed.
                    if (resultCode == FontsContract.Columns.RESULT_CODE_FONT_UNAVAILABLE) {
                        synchronized(loader.lock) {}
                    }
                    // Any code other than OK throws into the catch below, which reports the
                    // failure to the callback.
                    if (resultCode != FontsContract.Columns.RESULT_CODE_OK) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    // The outer trace section wraps the whole build. Each inner section closes in
                    // its own finally, so sections end in the reverse order of their begins.
                    val metadataRepo = try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val fontInfos = arrayOf(fontInfo)
                        Trace.beginSection(TraceSections.name("TypefaceCompat.createFromFontInfo"))
                        val typeface = try {
                            TypefaceFactory.impl.createFromFontInfo(loader.context, fontInfos, Typeface.NORMAL)
                        } finally {
                            Trace.endSection()
                        }
                        val buffer = FontFiles.mmap(loader.context, fontInfo.uri)
                        // The load needs both the typeface and the mapped buffer. If either is
                        // null, it fails.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        Trace.beginSection("EmojiCompat.MetadataRepo.create")
                        try {
                            MetadataRepo(typeface, MetadataListReader.read(buffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // The callback is read again under the lock, and ?. skips delivery if it is
                    // null by then. If onLoaded throws, the catch block runs, so onFailed and
                    // cleanUp are both called after this point.
                    synchronized(loader.lock) {
                        loader.callback?.onLoaded(metadataRepo)
                    }
                    loader.cleanUp()
                } catch (error: Throwable) {
                    synchronized(loader.lock) {
                        loader.callback?.onFailed(error)
                    }
                    loader.cleanUp()
                }
            }

            24 -> {
                val provider = target as CameraProvider
                // The main-thread check, setMode and unbindAll all run inside one trace section.
                // If any of them throws, the removal loop below does not run.
                Trace.beginSection(TraceSections.name("CX:unbindAll"))
                try {
                    Threads.checkMainThread()
                    CameraProvider.setMode(provider, 0)
                    (provider.repository as CameraRepository).unbindAll()
                } finally {
                    Trace.endSection()
                }
                val repository = provider.repository as CameraRepository
                synchronized(repository.lock) {
                    // The loop walks a HashSet copy of the keys rather than the live key set. Each
                    // owner is removed while the repository lock is held.
                    val iterator = HashSet(repository.cameras.keys).iterator()
                    while (iterator.hasNext()) {
                        repository.remove((iterator.next() as CameraKey).owner)
                    }
                }
            }

            25 -> {
                val setup = (target as RetryHandle).setup as VideoSetup
                // A cancelled setup stops the retry here. Otherwise the attempt number is logged,
                // and a TaskRunnable of kind 13 is attached to the encoder's ready future, to run
                // on the encoder session's executor.
                if (!setup.cancelled) {
                    Camera2Log.debug("Recorder", "Retry setupVideo #" + setup.attempt)
                    val encoderSession = setup.encoderSession
                    encoderSession.readyFuture().addListener(
                        TaskRunnable(setup, setup.owner, setup.listener, 13),
                        encoderSession.executor
                    )
                }
            }

            26 -> (target as RecordingTimer).stop()
            27 -> ((target as PipelineRequest).completer as j_2<Any?>).b(null)
            28 -> {
                val session = target as TextInputSession
                var restartInput: Boolean? = null
                // frameCallback is cleared first, so it is already null on every return path
                // below.
                session.frameCallback = null
                val view = session.view as View
                val focused = view.isFocused
                val commands = session.commands as ObjectVector<*>
                // An unfocused view drops its queued commands only when another focused view is a
                // text editor. If no text editor has focus, the commands are still processed.
                if (!focused) {
                    // Another text editor holds focus: drop the queued commands.
                    val focusedView = view.rootView.findFocus()
                    if (focusedView != null && focusedView.onCheckIsTextEditor()) {
                        commands.clear()
                        return
                    }
                }
                val content = commands.content
                val size = commands.size
                var showKeyboard: Boolean? = null
                // Commands are folded in order. StartInput and StopInput set restartInput and also
                // set showKeyboard to the same value. ShowKeyboard and HideKeyboard count only
                // while restartInput is not false. Example: [StartInput, HideKeyboard] gives
                // restart true and show false; [StopInput, ShowKeyboard] gives restart false and
                // show false.
                for (i in 0 until size) {
                    val command = content[i] as Event
                    when (command) {
                        Event.StartInput -> {
                            restartInput = true
                            showKeyboard = restartInput
                        }

                        Event.StopInput -> {
                            restartInput = false
                            showKeyboard = restartInput
                        }

                        Event.ShowKeyboard, Event.HideKeyboard -> {
                            if (restartInput != false) {
                                showKeyboard = command == Event.ShowKeyboard
                            }
                        }
                    }
                }
                // The queue is emptied after it is read, so each command is acted on once.
                commands.clear()
                val handler = session.handler as ValueTriple
                // A true restartInput restarts input before the keyboard is shown or hidden. A
                // null value skips both restart calls.
                if (restartInput == true) {
                    ((handler.second as Lazy<*>).value as InputMethodManager).restartInput(handler.first as View)
                }
                // A null showKeyboard leaves the keyboard untouched.
                if (showKeyboard != null) {
                    if (showKeyboard) {
                        ((handler.third as ValueBox).value as KeyboardHandler).show()
                    } else {
                        ((handler.third as ValueBox).value as KeyboardHandler).hide()
                    }
                }
                // A false restartInput restarts input only after the keyboard has been hidden.
                if (restartInput == false) {
                    ((handler.second as Lazy<*>).value as InputMethodManager).restartInput(handler.first as View)
                }
            }

            else -> ReactNativeFirebaseEventEmitter.b(target as ReactNativeFirebaseEventEmitter)
        }
    }
}
