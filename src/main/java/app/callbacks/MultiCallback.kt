/*
 * Adapts one object to many unrelated callback interfaces. The constructor pairs a target with an
 * integer kind. Most interface methods cast target to the one type they need, and kind picks a
 * branch where one interface serves several uses. attachCompleter takes the completer from
 * CallbackToFutureAdapter and either stores it on target or starts work that receives it,
 * returning only a label. An instance must only be registered for interfaces whose cast fits its
 * target; any other pairing fails with ClassCastException.
 */
package app.callbacks

import android.net.Uri
import android.os.SystemClock
import android.view.View

import androidx.appcompat.widget.SearchView
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.WorkerParameters

import app.miraren.core.ForegroundService
import app.miraren.core.Logger
import app.miraren.core.Miraren
import app.miraren.core.Worker
import app.miraren.core.database.MirarenCoreDatabase
import app.miraren.core.interfaces.MethodCallResult
import app.miraren.core.model.NotificationModel

import cachekeys.ContentKey

import camera.CameraRegistry

import cameracore.CameraCore
import cameracore.FrameReader
import cameracore.ImageSource
import cameracore.ReaderListener

import captions.CaptionUtil
import captions.SampleOutput

import codecs.CodecInfo
import codecs.CodecUtil
import codecs.ScoreProvider

import com.facebook.react.uimanager.E_2
import com.facebook.react.uimanager.NativeViewHierarchyManager
import com.facebook.react.uimanager.UIBlock
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

import common.Condition

import executors.CameraExecutors

import fetching.FetchRequest

import focus.FocusTarget

import holders.CompositeHolder

import imaging.FrameListener
import imaging.ImageFrame

import media.MediaTrackGroup
import media.TrackFormat

import mediautil.ParsableBytes

import okhttp3.Call
import okhttp3.EventListener

import readers.SeiOutputs

import app.miraren.bridge.BlockStateCallback as BlockStateHandler
import app.miraren.bridge.RepeatTriggerScheduler
import scheduling.SchedulerExecutors
import scheduling.WorkCall
import scheduling.WorkCompletion
import app.miraren.bridge.MultiTaskHandler as WorkContinuation

import search.RefreshableView
import search.SearchBarView
import search.SearchHandler
import search.ViewTagHolder

import sei.SeiListener

import storage.WorkRepository

import surfaces.PendingSurface
import surfaces.SurfaceTarget

import tasks.DeferredTask

import tracks.SelectionParameters
import tracks.TrackInfo
import tracks.TrackInfoFactory

import triggers.TriggerSpec

import util.StoredWork
import util.Utils

import work.WorkFailure
import work.WorkSuccess

class MultiCallback(@JvmField val target: Any?, @JvmField val kind: Int) : CallbackToFutureAdapter.Resolver<Any?>, SeiListener,
	MethodCallResult<Void?>, OnCompleteListener<List<StoredWork>>, ReaderListener, FrameListener, SearchView.OnCloseListener,
	UIBlock, ScoreProvider, OnSuccessListener<Any?>, TrackInfoFactory, EventListener.Factory, Condition {

	/**
	 * Reschedules stored notifications. An entry reaches RepeatTriggerScheduler only when it has
	 * both notification and trigger bytes, its trigger bundle's "type" is 0, and the TriggerSpec
	 * built from it is valid. Each failed check uses continue, so one bad entry does not stop the
	 * rest.
	 */
	override fun onComplete(task: Task<List<StoredWork>>) {
		for (work in task.result) {
			val notificationBytes = work.notification
			if (notificationBytes == null)
				continue
			val triggerBytes = work.trigger ?: continue
			val triggerBundle = Utils.bundleFromBytes(triggerBytes)
			val notificationBundle = Utils.bundleFromBytes(notificationBytes)
			val notificationModel = NotificationModel(notificationBundle)
			if (Utils.intValue(triggerBundle["type"]) != 0)
				continue
			val trigger = TriggerSpec(triggerBundle)
			if (!trigger.valid)
				continue
			RepeatTriggerScheduler.schedule(notificationModel, trigger)
		}
	}

	/**
	 * target must be a one-argument Kotlin function; the success value is passed to it unchanged.
	 */
	override fun onSuccess(result: Any?) {
		(target as (Any?) -> Unit).invoke(result)
	}

	/**
	 * Kind 3 settles a worker's completer: WorkFailure after logging an error, otherwise
	 * WorkSuccess. The early return keeps the completer from being set twice. Any other kind
	 * treats target as the ForegroundService and nulls ForegroundService.a.
	 */
	override fun onComplete(e: Exception?, result: Void?) {
		when(kind){
			3 -> {
				val completer = target as CallbackToFutureAdapter.Completer<Any?>
				if (e != null) {
					Logger.e(
						"BlockState",
						"background work failed with error: ",
						e
					)
					completer.set(WorkFailure())
					return
				}
				Logger.v(
					"BlockState",
					"background work completed successfully"
				)
				completer.set(WorkSuccess.create())
			}
			else -> {
				(target as ForegroundService).stopForeground(true)
				ForegroundService.a = null
				return
			}
		}
	}

	/**
	 * CallbackToFutureAdapter calls this with the completer of the future it is building, and the
	 * returned string only labels that future. Kinds 0, 10, 25 and the default store the completer
	 * for later code. Kinds 5, 7 and 11 start work and hand the completer on.
	 */
	override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
		when(kind){
			0 -> {
				val listener = target as CaptureRequestListener
				listener.completer = completer
				return "RequestCompleteListener[$listener]"
			}

			5 -> {
				val worker = target as Worker
				worker.e = completer

				// Let's determine which work operation to start.
				val params: WorkerParameters = worker.b
				val inputData = params.b
				val type: String? = inputData.getString("workType")
				// A missing or unknown work type still sets WorkSuccess, so the worker finishes
				// instead of waiting on a completer nobody sets.
				if (type == null) {
					Logger.d(
						"Worker",
						"received task with no input key type."
					)
					completer.set(WorkSuccess.create())
					return "Worker.startWork operation cancelled - no input."
				} else if (type == "app.miraren.core.BlockStateBroadcastReceiver.WORKER") {
					Logger.d("Worker", "received task with type $type")

					// Start block state worker.
					Logger.v("BlockState", "starting background work")
					// Values are type-checked, so a missing or mistyped entry falls back to not
					// blocked and block type 4.
					val blockedValue = inputData.values["blocked"]
					val blocked = if (blockedValue is Boolean) blockedValue else false
					val typeValue = inputData.values["type"]
					val blockType: Int = if (typeValue is Int) typeValue else 4
					val handler = BlockStateHandler(completer, blockType, blocked)
					// Type 4 needs no lookup and emits null at once. Types 5 and 6 look up the
					// channel or group by id with a WorkContinuation built on the same completer
					// and handler.
					if (blockType == 4) {
						handler.emit(null)
					} else {
						val callback = WorkContinuation(0, completer, handler)
						val channelOrGroupId = inputData.getString("channelOrGroupId")
						if (blockType == 5) {
							Miraren.getInstance().getChannel(channelOrGroupId, callback)
						} else if (blockType == 6) {
							Miraren.getInstance().getChannelGroup(channelOrGroupId, callback)
						} else {
							Logger.e("BlockState", "unknown block state work type")
							completer.set(WorkSuccess.create())
						}
					}
				} else if (type == "app.miraren.core.NotificationManager.TRIGGER") {
					// WorkCall runs on the MirarenCoreDatabase.m executor and continues on
					// SchedulerExecutors.executor. WorkCompletion gets the completer, input and id
					// when the chain ends.
					val id = inputData.getString("id")
					val repository = WorkRepository(E_2.b)
					val listener = WorkContinuation(inputData, completer)
					Tasks.call(
						MirarenCoreDatabase.m,
						WorkCall(
							2,
							repository,
							id
						)
					).continueWithTask(SchedulerExecutors.executor, listener)
						.addOnCompleteListener(WorkCompletion(completer, inputData, id, 0))
				} else {
					Logger.d("Worker", "unknown work type received: $type")
					completer.set(WorkSuccess.create())
					return "Worker.startWork operation cancelled - unknown work type."
				}
				// Returned while the work may still be running; the outcome reaches the future
				// only through completer.
				return "Worker.startWork operation created successfully."
			}

			7 -> {
				val core = target as CameraCore
				val registry = core.repository
				val shutdownFuture: ListenableFuture<*>
				// With no cameras, the result is any pending deinit future or an already finished
				// one. Otherwise the deinit future is created once and reused; kind 10 stores its
				// completer. Every camera is moved to releasing and released, then the map is
				// cleared, so a repeated shutdown sees no cameras.
				synchronized(registry.lock) {
					val configuredCameras = registry.cameras
					if (configuredCameras.isEmpty()){
						shutdownFuture = (registry.deinitFuture as androidx.concurrent.futures.m<*>?)
							?: Futures.immediateFuture(null)
					}
					else {
						shutdownFuture = (registry.deinitFuture as androidx.concurrent.futures.m<*>?)
							?: Utils.futureOf(MultiCallback(registry, 10))
								.also {
									registry.deinitFuture = it
								}
						registry.releasing.addAll(configuredCameras.values)
						for (cameraInternal in configuredCameras.values) {
							cameraInternal.release().addListener(
								DeferredTask(
									19,
									registry,
									cameraInternal
								), CameraExecutors.direct()
							)
						}
						configuredCameras.clear()
					}
				}
				// The completer goes to a listener on core.shutdownExecutor that runs only after
				// shutdownFuture is done.
				shutdownFuture.addListener(
					DeferredTask(5, core, completer), core.shutdownExecutor
				)
				return "CameraX shutdownInternal"
			}
			10 -> {
				val registry = target as CameraRegistry
				synchronized(registry.lock) {
					// Written under registry.lock, the same lock kind 7 holds while it reads and
					// sets the deinit future.
					registry.deinitCompleter = completer
				}
				return "CameraRepository-deinit"
			}
			11 -> {
				val request = target as FetchRequest
				// uptimeMillis in the label makes repeated fetches of one request distinguishable.
				CameraExecutors.main().execute(DeferredTask(23, request, completer))
				return "$request [fetch@" + SystemClock.uptimeMillis() + "]"
			}

			25 -> {
				val surface = target as PendingSurface
				surface.completer = completer
				return "SettableFuture hashCode: " + surface.hashCode()
			}
			else -> {
				(target as SurfaceTarget).closeCompleter = completer
				return "SurfaceOutputImpl close future complete"
			}
			
		}
	}


	/**
	 * Makes one TrackInfo per track index 0 to group.length - 1, each sharing target as the
	 * selection parameters and taking support[i]. support therefore needs at least group.length
	 * entries. An empty group gives an empty list.
	 */
	override fun createTrackInfos(rendererIndex: Int, group: MediaTrackGroup, support: IntArray): ImmutableList<TrackInfo> {
		val builder = ImmutableList.builder<TrackInfo>()
		for (i in 0..<group.length) {
			builder.add(
				TrackInfo(
					rendererIndex, group, i, (target as SelectionParameters), support[i]
				)
			)
		}
		return builder.build()
	}

	/**
	 * Kind 13 returns the search bar's own close listener result, or false when none is set. It
	 * releases the focus target only while active and clears active, so the release happens once.
	 * Other kinds delegate to SearchHandler and return false.
	 */
	override fun onClose(): Boolean {
		when(kind){
			13 -> {
				val searchBar = target as SearchBarView
				val handled: Boolean = searchBar.closeListener?.onClose() ?: false
				val focus = searchBar.focusTracker
				if (focus.active) {
					(focus.target as FocusTarget).release()
					focus.active = false
				}
				return handled
			}
			else -> {
				SearchHandler.handleClose(target as SearchHandler)
				return false
			}
		}
	}

	override fun apply(contentKey: Any?): Boolean {
		val key = contentKey as ContentKey
		return key.containsUri(target as Uri)
	}

	/**
	 * Scores 1 only if the codec mime type equals the sample mime type or CodecUtil's alternative,
	 * and both supports(format, false) and supportsFully(format) hold. A codec whose type matches
	 * but only partly supports the format scores 0.
	 */
	override fun getScore(codec: Any?): Int {
		val codecInfo = codec as CodecInfo
		val format = target as TrackFormat
		val sampleMimeType = format.sampleMimeType
		val codecMimeType = codecInfo.mimeType
		return if (((codecMimeType == sampleMimeType) || (codecMimeType == CodecUtil.alternativeMimeType(format))) &&
			codecInfo.supports(format, false) && (codecInfo.supportsFully(format))
		) 1 else 0
	}

	/**
	 * Kind 1 feeds the CompositeHolder items to CaptionUtil.consume; other kinds feed the
	 * SeiOutputs outputs to consumeCcData.
	 */
	override fun consume(presentationTimeUs: Long, buffer: ParsableBytes) {
		when(kind){
			1 ->{
				CaptionUtil.consume(presentationTimeUs, buffer, (target as CompositeHolder).items as Array<SampleOutput>)
			}
			else ->{
				CaptionUtil.consumeCcData(presentationTimeUs, buffer, (target as SeiOutputs).outputs as Array<SampleOutput>)
			}
		}
	}

	/**
	 * The call is ignored; every call gets the same listener, target.
	 */
	override fun create(call: Call): EventListener {
		return target as EventListener
	}


	/**
	 * Only the counter update is under reader.lock; handleFrame runs after the lock is released.
	 */
	override fun onFrame(frame: ImageFrame) {
		val reader = target as FrameReader
		synchronized(reader.lock) {
			reader.frameCount++
		}
		reader.handleFrame(frame)
	}

	override fun onAvailable(source: ImageSource?) {
		(target as ReaderListener).onAvailable(source)
	}


	/**
	 * Refreshes the view for the holder's tag only when it resolves to a RefreshableView; a null
	 * manager or another view type does nothing.
	 */
	override fun execute(nativeViewHierarchyManager: NativeViewHierarchyManager?) {
		if (nativeViewHierarchyManager != null) {
			val nativeView: View? =
				nativeViewHierarchyManager.resolveView((target as ViewTagHolder).viewTag)
			if (nativeView is RefreshableView) {
				nativeView.update()
			}
		}
	}

}
