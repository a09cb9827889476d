/*
 * Bundles many unrelated deferred tasks into one Runnable whose behaviour is chosen by an integer
 * kind. The target and payload are untyped, and each branch casts them to the types it expects, so
 * a kind paired with the wrong objects fails with ClassCastException only when run. Branches
 * attach input and output surfaces of camera stream sessions to a GL renderer, update player video
 * size and output surfaces, manage audio source buffer providers and release, start activities,
 * lower thread priority, and forward events or hand values to static helpers. All work happens on
 * whatever thread calls run, so thread requirements are checked inside the branches that need
 * them.
 */
package app.task

import camera.SurfaceEvent
import camera.SurfaceRequest

import surfaces.ObserverRegistry
import surfaces.ObserverRegistryImpl

import recording.EventDispatcher
import recording.RecordEvent
import recording.Recorder
import recording.SourceObserver
import recording.SurfaceOutputCallback
import recording.SurfaceSession

import android.content.Context
import android.content.Intent
import android.graphics.SurfaceTexture
import android.os.Process
import android.view.Surface
import android.view.View

import app.miraren.core.Logger

import analytics.StringEventInvocation

import audio.AudioSource
import audio.AudioSourceException
import audio.AudioStreamTask

import bridge.AudioSourceCallback
import bridge.PickerResponses
import bridge.PlayerEventBridge
import bridge.PlayerEventForwarder

import callbacks.SwitchConsumer

import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.queue.MessageQueueThreadImpl
import com.facebook.react.common.futures.SimpleSettableFuture
import com.facebook.react.fabric.mounting.SurfaceMountingManager
import com.google.android.material.R
import com.google.android.material.datepicker.E_2
import com.google.firebase.appcheck.AppCheckTokenResult
import com.google.firebase.database.android.AndroidAppCheckTokenProvider
import com.google.firebase.database.android.AndroidAuthTokenProvider
import com.google.firebase.database.core.TokenProvider
import com.google.firebase.internal.InternalTokenResult

import consumers.EventSink

import dual.DualStreamSession
import dual.DualSurfaceReleaseCallback

import executors.ForwardingExecutor

import gl.GlChecks

import buffer.BufferProvider

import io.invertase.firebase.common.ReactNativeFirebaseEventEmitter
import io.invertase.firebase.interfaces.NativeEvent

import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference

import app.miraren.bridge.MultiTaskHandler as SwitchCallback

import logging.AppLog

import media.VideoSize

import player.PlayerComponentListener

import playerevents.ListenerInvocation

import render.VideoRenderer

import textures.SurfaceTextureHolder

import util.Ordinals

/**
 * Nothing is validated at construction, and a kind outside 0 to 28, including a negative one,
 * falls through to the image picker branch.
 */
class SwitchRunnable(
    @JvmField
    val kind: Int,
    @JvmField
    val target: Any?,
    @JvmField
    val payload: Any?,
) : Runnable {
    override fun run() {
        val owner = target
        val argument = payload
        when (kind) {
            0 -> {
                (owner as CameraStreamSession).entries.add(argument as FileManifestEntry)
                return
            }

            // The provider gets the session's executor and a SwitchConsumer tied to this session
            // and provider. The returned surface is registered with the renderer and stored under
            // the provider in outputSurfaces.
            1 -> {
                val session = owner as CameraStreamSession
                val executor = session.executor
                val provider = argument as SurfaceProvider
                val surface = provider.getSurface(executor, SwitchConsumer(1, session, provider))
                session.renderer.registerOutputSurface(surface)
                session.outputSurfaces[provider] = surface
                return
            }

            2 -> {
                val session = owner as CameraStreamSession
                // The count goes up before the GL checks, so it has already grown if a check
                // throws.
                ++session.inputSurfaceCount
                val renderer = session.renderer
                // These checks on renderer.initialized and renderer.glThread come before any
                // SurfaceTexture is built on renderer.textureId.
                GlChecks.checkFlag(renderer.initialized, true)
                GlChecks.checkThread(renderer.glThread as Thread)
                val surfaceTexture = SurfaceTexture(renderer.textureId)
                val request = argument as SurfaceRequest
                val resolution = request.resolution
                // The producer buffer takes the requested resolution, so a 1280x720 request gives
                // a 1280x720 default buffer.
                surfaceTexture.setDefaultBufferSize(resolution.width, resolution.height)
                val surface = Surface(surfaceTexture)
                val listener = SwitchCallback(12, session, request)
                val executor = session.executor
                // The listener is added before the surface is provided. SurfaceReleaseCallback
                // receives the texture and surface it must free.
                request.addListener(executor, listener)
                request.provideSurface(surface, executor, SurfaceReleaseCallback(session, request, surfaceTexture, surface))
                // Frame-available callbacks reach the session on session.handler.
                surfaceTexture.setOnFrameAvailableListener(session, session.handler)
                return
            }

            3 -> {
                val provider = owner as SurfaceProvider
                // The sink is read from the AtomicReference at run time, so whichever sink is set
                // then receives the SurfaceEvent.
                val sink = (argument as AtomicReference<*>).get() as EventSink
                sink.accept(SurfaceEvent(provider))
                return
            }

            4 -> {
                val session = owner as DualStreamSession
                ++session.inputSurfaceCount
                val request = argument as SurfaceRequest
                val renderer = session.renderer
                GlChecks.checkFlag(renderer.initialized, true)
                GlChecks.checkThread(renderer.glThread as Thread)
                val primary = request.primary
                // The primary flag selects which of the renderer's two textures backs this
                // SurfaceTexture.
                val textureId = if(primary) renderer.primaryTextureId else renderer.secondaryTextureId
                val surfaceTexture = SurfaceTexture(textureId)
                val resolution = request.resolution
                surfaceTexture.setDefaultBufferSize(resolution.width, resolution.height)
                val surface = Surface(surfaceTexture)
                val releaseCallback = DualSurfaceReleaseCallback(session, surfaceTexture, surface)
                request.provideSurface(surface, session.executor, releaseCallback)
                // Only the secondary texture gets a frame-available listener here, while the
                // primary one is just stored on the session.
                if(primary) {
                    session.primaryTexture = surfaceTexture
                }
                else {
                    session.secondaryTexture = surfaceTexture
                    surfaceTexture.setOnFrameAvailableListener(session, session.handler)
                }
                return
            }

            // This branch repeats kind 1 for a DualStreamSession, using SwitchConsumer kind 2.
            5 -> {
                val session = owner as DualStreamSession
                val executor = session.executor
                val provider = argument as SurfaceProvider
                val surface = provider.getSurface(executor, SwitchConsumer(2, session, provider))
                session.renderer.registerOutputSurface(surface)
                session.outputSurfaces[provider] = surface
                return
            }

            6 -> {
                val eventBridge = owner as PlayerEventBridge
                (eventBridge.renderer as VideoRenderer)
                    .sizeListener
                    .onVideoSizeChanged(argument as VideoSize)
                return
            }

            7 -> {
                val forwarder = owner as PlayerEventForwarder
                val player = (forwarder.listener as PlayerComponentListener).player
                val videoSize = argument as VideoSize
                // The player's videoSize is set before listeners are told, so a listener that
                // reads it sees the new size.
                player.videoSize = videoSize
                val invocation = ListenerInvocation(videoSize, 21)
                player.listeners.sendEvent(25, invocation)
                return
            }

            8 -> {
                val forwarder = owner as PlayerEventForwarder
                val collector = (forwarder.listener as PlayerComponentListener).player.analyticsCollector
                // One event time is used both for the collector call and inside the invocation, so
                // the two always match.
                val eventTime = collector.generateEventTime()
                val name = argument as String?
                collector.sendEvent(
                    eventTime, 1019, StringEventInvocation(eventTime, name, 1)
                )
                return
            }

            9 -> {
                val holder = owner as SurfaceTextureHolder
                // The old texture and surface are released only after every listed player has been
                // pointed at the new surface. On the first swap they are null and are skipped.
                val oldSurfaceTexture = holder.surfaceTexture
                val oldSurface = holder.surface
                val surfaceTexture = argument as SurfaceTexture
                val surface = Surface(surfaceTexture)
                holder.surfaceTexture = surfaceTexture
                holder.surface = surface
                // CopyOnWriteArrayList iterates over a snapshot, so listeners added during the
                // loop are not switched.
                for (listener in holder.listeners as CopyOnWriteArrayList<PlayerComponentListener>) {
                    listener.player.setVideoOutput(surface)
                }
                oldSurfaceTexture?.release()
                oldSurface?.release()
                return
            }

            10 -> {
                val context = owner as Context
                val intent = argument as Intent
                // A failed start is logged and not rethrown, so the calling thread keeps running.
                try {
                    context.startActivity(intent)
                } catch (e: Exception) {
                    Logger.e(
                        "IntentUtils",
                        "An error occurred whilst trying to start activity on Ui Thread",
                        e,
                    )
                }
            }

            11 -> {
                val runnable = argument as Runnable
                try {
                    // Any failure to change priority is ignored so the runnable still runs, and
                    // the lower priority stays on this thread afterwards.
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
                } catch (e: Throwable) {
                }
                runnable.run()
            }

            12 -> {
                val runnable = argument as Runnable
                (owner as ForwardingExecutor).execute(runnable)
                return
            }

            // The event may be null and is passed to the listener as it is.
            13 -> {
                (owner as EventDispatcher).listener.accept(argument as RecordEvent?)
                return
            }

            14 -> {
                val session = owner as SurfaceSession
                val current = session.deferrableSurface
                // The reset happens only when the payload is the very surface the session still
                // holds, so a notice about an already replaced surface does nothing.
                if((argument as ProcessedSurface?) === current) {
                    session.resetSurface()
                }
                return
            }

            15 -> {
                // The observer is removed from both the registry state's observer list and the
                // active observers.
                val observer = owner as SourceObserver
                val registry: ObserverRegistry = argument as ObserverRegistryImpl
                (registry.state.observers as ArrayList<Any?>).remove(observer)
                registry.activeObservers.remove(observer)
                return
            }

            16 -> {
                // The new surface goes to the surface handler of the renderer's output callback.
                val outputResponder = (owner as GlRenderer).outputCallback
                val injectedSurfaceOutputResponder = outputResponder as SurfaceOutputCallback
                val surface = argument as Surface
                injectedSurfaceOutputResponder.surfaceHandler.setSurface(surface)
                return
            }

            17 -> {
                ReactNativeFirebaseEventEmitter.a(owner as ReactNativeFirebaseEventEmitter, argument as Boolean?)
                return
            }

            18 -> {
                ReactNativeFirebaseEventEmitter.c(owner as ReactNativeFirebaseEventEmitter, argument as ReactContext?)
                return
            }

            19 -> {
                ReactNativeFirebaseEventEmitter.d(owner as ReactNativeFirebaseEventEmitter, argument as NativeEvent?)
                return
            }

            20 -> {
                val callback = owner as AudioSourceCallback
                val error = argument as Throwable
                // Every error is logged, but only an AudioSourceException reaches the error
                // consumer.
                AppLog.error("Recorder", "Error occurred after audio source started.", error)
                if (error is AudioSourceException) {
                    (callback.errorConsumer as SwitchConsumer).accept(error)
                }
                return
            }

            21 -> {
                val source = owner as AudioSource
                // At ordinals 0 or 1 the provider is swapped only when it is a different instance,
                // for example the same provider twice causes no reset. At ordinal 2 the branch
                // throws, and other ordinals do nothing.
                when (Ordinals.of(source.state)) {
                    0, 1 -> {
                        val provider = argument as BufferProvider?
                        if (source.bufferProvider !== provider) {
                            source.resetBufferProvider(provider)
                        }
                    }
                    2 -> throw AssertionError("AudioSource is released")
                    else -> {}
                }
                return
            }

            22 -> {
                val completer = argument as androidx.concurrent.futures.j_2<Void>
                val source = owner as AudioSource
                // Anything thrown during release goes to completer.d instead of leaving run, and
                // completer.b(null) is reached only when nothing threw.
                try {
                    when (Ordinals.of(source.state)) {
                        0, 1 -> {
                            source.resetBufferProvider(null)
                            source.stream.closed.getAndSet(true)
                            val controller = source.streamController
                            // getAndSet on released queues the AudioStreamTask at most once, even
                            // if this branch runs again.
                            if (!controller.released.getAndSet(true)) {
                                val task = AudioStreamTask(controller, 3)
                                controller.executor.execute(task)
                            }
                            source.releaseResources()
                            source.setState(3)
                        }
                        else -> {}
                    }
                    completer.b(null)
                } catch (t: Throwable) {
                    completer.d(t)
                }
                return
            }

            23 -> {
                // This copies the source's current amplitude onto the recorder of the callback.
                val amplitude = (owner as AudioSource).audioAmplitude
                ((argument as AudioSourceCallback).recorder as Recorder).audioAmplitude = amplitude
                return
            }

            24 -> {
                MessageQueueThreadImpl.c(owner as SimpleSettableFuture<Any?>, argument as Callable<Any?>)
                return
            }

            25 -> {
                SurfaceMountingManager.b(owner as SurfaceMountingManager, argument as View?)
                return
            }

            26 -> {
                val watcher = owner as com.google.android.material.datepicker.A_2
                val textInputLayout = watcher.a
                val context = textInputLayout.context
                val tooltipStringRes = R.string.mtrl_picker_invalid_format
                val tooltipStringFormat = R.string.mtrl_picker_invalid_format_use
                val tooltipStringExample = R.string.mtrl_picker_invalid_format_example
                val formatHint =
                    java.lang.String.format(
                        context.getString(tooltipStringFormat),
                        (argument as String).replace(' ', '\u00a0'),
                    )
                var tooltipString = context.getString(tooltipStringRes)
                val today =
                    E_2.d().timeInMillis
                // The example date replaces spaces the same way after formatting the timestamp
                // read above.
                var dateString =
                    java.lang.String.format(
                        context.getString(tooltipStringExample),
                        watcher.c
                            .format(Date(today))
                            .replace(' ', '\u00a0'),
                    )
                // The error text has three lines joined by newlines: the invalid-format message,
                // the format hint and the example.
                textInputLayout.error = "$tooltipString\n$formatHint\n$dateString"
                watcher.j.error
                watcher.i.a()
                return
            }

            27 -> {
                AndroidAppCheckTokenProvider.f(
                    owner as TokenProvider.TokenChangeListener,
                    argument as AppCheckTokenResult?,
                )
                return
            }

            28 -> {
                AndroidAuthTokenProvider.c(
                    owner as TokenProvider.TokenChangeListener,
                    argument as InternalTokenResult?,
                )
                return
            }

            else -> {
                // The list may be null. A RuntimeException while building or delivering becomes an
                // error response with code "others" and the exception message, and picker.c is
                // nulled in finally whatever happened.
                val list = argument as List<*>?
                val picker = owner as com.imagepicker.b_2
                try {
                    val result = PickerResponses.buildResponse(list, picker.d, picker.b)
                    picker.c.invoke(result)
                } catch (e: RuntimeException) {
                    picker.c.invoke(PickerResponses.buildError("others", e.message))
                } finally {
                    picker.c = null
                }
                return
            }
        }
    }
}
