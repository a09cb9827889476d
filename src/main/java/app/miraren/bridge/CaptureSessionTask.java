/*
 * A task object whose four untyped fields take a different meaning in each interface method it
 * implements, and in apply also by kind. As a size selector it marks which resolution candidates
 * are small enough to cover a requested target size. As an async function it either starts a
 * processing capture session from resolved surfaces (kind 3) or begins opening a capture session
 * through a camera opener. The opener path creates a kind 4 instance whose k method holds the
 * surfaces and records the completer. It also passes an HTTP execute call to a message-edits
 * helper and, as a task listener, handles a notification's repeat or follow-up work once it is
 * shown.
 */
package app.miraren.bridge;

import camera.AnalysisUseCase;
import camera.PreviewUseCase;
import camera.SurfaceUseCase;

import video.VideoCaptureUseCase;

import sessionconfig.DeferrableSurface;
import sessionconfig.OutputSurface;
import sessionconfig.ProcessingSessionConfig;
import sessionconfig.ProcessorSurfaces;
import sessionconfig.SessionConfigBuilder;
import sessionconfig.SurfaceClosedException;

import com.google.common.collect.ImmutableList;

import selection.CameraSettings;
import selection.CaptureSizeRequest;
import selection.SurfaceSizeSelector;

import checks.Preconditions;
import shared.RepeatSchedule;
import shared.ResolverUtils;

import logging.Camera2Log;

import requests.NotificationRequestBuilder;

import executors.BackgroundExecutors;
import executors.CaptureExecutor;

import futures.FailedFuture;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import sizes.ImageSizeInfo;
import sizes.ResolutionCandidates;

import support.AspectMath;
import support.TaskRunnable;

import surfaces.SurfaceListUtil;

import listeners.SurfaceListener;

import callbacks.SessionCallback;

import capture.CameraOpener;
import capture.CaptureSessionImpl;
import capture.DeviceStateCallback;
import capture.OpenerRegistry;

import compat.CaptureSessionException;
import compat.CompleterHolder;

import captureconfig.CaptureConfigHolder;

import app.background.ActionRunnable;
import app.ui.SaveRepeatTask;
import app.ui.TypedHolder;

import android.graphics.Point;
import android.hardware.camera2.CameraDevice;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import androidx.concurrent.futures.j_2;

import app.miraren.core.Logger;
import app.miraren.core.database.MirarenCoreDatabase;
import app.miraren.core.model.NotificationModel;

import com.facebook.react.uimanager.E_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.ably.lib.http.Http;
import io.ably.lib.http.HttpScheduler;
import io.ably.lib.rest.MessageEditsMixin;
import io.ably.lib.types.AblyException;
import io.ably.lib.types.Callback;
import io.ably.lib.types.Message;
import io.ably.lib.types.MessageAction;
import io.ably.lib.types.MessageOperation;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

public final class CaptureSessionTask implements OnCompleteListener, SurfaceSizeSelector, Http.Execute,
		AsyncFunction, androidx.concurrent.futures.k_2
{

    /**
     * Picks the branch taken in apply; the first constructor fixes it at 1, while the opener path
     * builds a kind 4 instance.
     */
    public final int kind;
    /**
     * What these four fields hold depends on the method run: for size selection they are the
     * settings, a String, the per-index group flags and an optional target Point.
     */
    public final Object primary;
    public final Object tertiary;
    public final Object secondary;
    public final Object extra;

    /**
     * The point may be null, in which case buildCaptureRequests falls back to the settings' target
     * width and height.
     */
    public CaptureSessionTask(CameraSettings settings, String str, int[] groupFlags, Point point) {
        this.kind = 1;
        this.primary   = settings;
        this.secondary = str;
        this.tertiary  = groupFlags;
        this.extra     = point;
    }

    public CaptureSessionTask(Object primary, Object tertiary, Object secondary, Object extra, int kind) {
        this.kind = kind;
        this.primary   = primary;
        this.tertiary  = tertiary;
        this.secondary = secondary;
        this.extra     = extra;
    }

	@Override
	public ImmutableList buildCaptureRequests(int i, ResolutionCandidates candidates, int[] formatFlags) {
		// The group flags array is indexed by i, so it needs at least i + 1 entries.
		int groupFlag = ((int[]) this.tertiary)[i];
		CameraSettings settings = (CameraSettings) this.primary;
		Point point = (Point) this.extra;

		int reqWidth = point != null ? point.x : settings.targetWidth;
		int reqHeight = point != null ? point.y : settings.targetHeight;
		boolean rotate = settings.allowRotation;
		
		// Smallest candidate pixel count that still covers 98% of the fitted target size
		int limit = Integer.MAX_VALUE;
		// A MAX_VALUE width or height means no bound, so limit stays MAX_VALUE and every candidate
		// below is marked selected.
		if (reqWidth != Integer.MAX_VALUE && reqHeight != Integer.MAX_VALUE) {
			for (int j = 0; j < candidates.length; j++) {
				ImageSizeInfo size = candidates.sizes[j];
				if (size.width > 0 && size.height > 0) {
					int fitWidth = reqWidth;
					int fitHeight = reqHeight;
					// When rotation is allowed and the candidate's orientation differs from the
					// target's, the target is swapped first; a 1920x1080 target against a 720x1280
					// candidate is fitted as 1080x1920.
					if (rotate && ((size.width > size.height) != (reqWidth > reqHeight))) {
						fitWidth = reqHeight;
						fitHeight = reqWidth;
					}
					// Cross-multiplying compares aspect ratios without division: scaledWidth >=
					// scaledHeight means the candidate is relatively wider, so the fitted size
					// keeps the target width and derives the height.
					int scaledWidth = size.width * fitHeight;
					int scaledHeight = fitWidth * size.height;

					// Example: candidate 1600x1200 with target 1920x1080 gives 1,728,000 against
					// 2,304,000, so the fitted size is 1,728,000 divided by 1200, i.e. 1440, by
					// 1080.
					Point fitted = scaledWidth >= scaledHeight ? new Point(fitWidth, AspectMath.divide(scaledHeight, size.width)) : new Point(AspectMath.divide(scaledWidth, size.height), fitHeight);
					int pixels = size.width * size.height;
					// Both sides must reach 98% of the fitted size, truncated to int; in the
					// example 1600 >= 1411 and 1200 >= 1058, so 1,920,000 becomes the limit if no
					// smaller qualifying candidate was seen.
					if (size.width >= ((int) (((float) fitted.x) * 0.98f)) && size.height >= ((int) (((float) fitted.y) * 0.98f)) && pixels < limit) {
						limit = pixels;
					}
				}
			}
		}

		ImmutableList.Builder builder = ImmutableList.builder();
		for (int i3 = 0; i3 < candidates.length; i3++) {
			int pixelCount = candidates.sizes[i3].pixelCount();
			// Every candidate gets a request; it is selected when no limit was found, or when its
			// pixel count is known (not -1) and at most the limit, so smaller candidates are
			// selected too.
			boolean selected = limit == Integer.MAX_VALUE || (pixelCount != -1 && pixelCount <= limit);
			// formatFlags is indexed by candidate, so it must be at least as long as candidates.
			builder.add(new CaptureSizeRequest(i, candidates, i3, settings, formatFlags[i3], (String) this.secondary, groupFlag, selected));
		}
		return builder.build();
	}

	@Override
	public ListenableFuture apply(Object input) throws InterruptedException, ExecutionException {
		// Kind 3 initializes a processing session; every other kind runs the opener path.
		switch (kind) {
			case 3: {
				// The input lists the resolved surfaces in the same order as the config's
				// surfaces; a null entry stands for one that was closed.
				List list = (List)input;
				CaptureSessionImpl impl = (CaptureSessionImpl)this.primary;
		        int sessionId = impl.sessionId;
		        Camera2Log.debug("ProcessingCaptureSession", "-- getSurfaces done, start init (id=" + sessionId + ")");
		        // State 5 counts as closed, so init fails at once without touching any surface.
		        if (impl.state == 5) {
		            IllegalStateException exception = new IllegalStateException("SessionProcessorCaptureSession is closed.");
		            return new FailedFuture(exception, 1);
		        } else if (list.contains(null)) {
		            // The first null's index maps back to the config surface, so the exception
		            // names the one that closed.
		            DeferrableSurface closedSurface = (DeferrableSurface) ((ProcessingSessionConfig) this.tertiary).getSurfaces().get(list.indexOf(null));
		            SurfaceClosedException exception = new SurfaceClosedException("Surface closed", closedSurface);
		            return new FailedFuture(exception, 1);
		        } else {
		            ProcessingSessionConfig config = (ProcessingSessionConfig)this.tertiary;
		            OutputSurface outputSurface = null;
		            OutputSurface outputSurface2 = null;
		            OutputSurface outputSurface3 = null;
		            // Surfaces are sorted into slots by container class; preview and video share
		            // the first slot, and if several match a slot the last one wins.
		            for (int index = 0; index < config.getSurfaces().size(); index++) {
		                DeferrableSurface surface = (DeferrableSurface) config.getSurfaces().get(index);
		                if (Objects.equals(surface.containerClass, PreviewUseCase.class) || Objects.equals(surface.containerClass, VideoCaptureUseCase.class)) {
		                    outputSurface = new OutputSurface((Surface) surface.getSurface().get(), surface.size, surface.format);
		                } else if (Objects.equals(surface.containerClass, SurfaceUseCase.class)) {
		                    outputSurface2 = new OutputSurface((Surface) surface.getSurface().get(), surface.size, surface.format);
		                } else if (Objects.equals(surface.containerClass, AnalysisUseCase.class)) {
		                    outputSurface3 = new OutputSurface((Surface) surface.getSurface().get(), surface.size, surface.format);
		                }
		            }
		            OutputSurface outputSurface4 = null;
		            DeferrableSurface extraSurface = null;
		            // The config's optional output surface fills the fourth slot and is acquired
		            // and released alongside the session's own outputs.
		            if (config.output != null) {
		                extraSurface = config.output.surface;
		                outputSurface4 = new OutputSurface((Surface) extraSurface.getSurface().get(), extraSurface.size, extraSurface.format);
		            }
		            impl.state = 2;
		            try {
		                // A closed surface during acquire turns into a failed future rather than a
		                // thrown exception.
		                ArrayList arrayList = new ArrayList(impl.outputSurfaces);
		                if (extraSurface == null) {
		                    SurfaceListUtil.acquire(arrayList);
		                } else {
		                    arrayList.add(extraSurface);
		                    SurfaceListUtil.acquire(arrayList);
		                }
		            } catch (SurfaceClosedException surfaceClosed) {
		                return new FailedFuture(surfaceClosed, 1);
		            }
		            Camera2Log.info("ProcessingCaptureSession", "== initSession (id=" + sessionId + ")");
		            ProcessingSessionConfig processorConfig;
		            try {
		                // The processor's config is stored on impl; if initSession throws, the
		                // surfaces just acquired are released before the error is rethrown.
		                processorConfig = impl.processorConfig = impl.sessionProcessor.initSession(impl.camera, new ProcessorSurfaces(outputSurface, outputSurface2, outputSurface3, outputSurface4));
		            } catch (Throwable th) {
		                Camera2Log.error("ProcessingCaptureSession", "initSession failed", th);
		                SurfaceListUtil.release(impl.outputSurfaces);
		                if (extraSurface != null) {
		                    SurfaceListUtil.release(java.util.Collections.singletonList(extraSurface));
		                }
		                throw th;
		            }
		            // When the processor's first surface terminates, a task with impl and the
		            // extra surface runs on the background executor; nonCancellationPropagating
		            // keeps cancelling the listener view from cancelling the termination future
		            // itself.
		            Futures.nonCancellationPropagating(((DeferrableSurface) processorConfig.getSurfaces().get(0)).terminationFuture).addListener(new TaskRunnable(12, impl, extraSurface), BackgroundExecutors.executor());
		            // Each processor surface goes into the shared static tracking set and gets a
		            // listener on impl's executor for its termination.
		            for (Object item : impl.processorConfig.getSurfaces()) {
		                DeferrableSurface deferrableSurface = (DeferrableSurface) item;
		                CaptureSessionImpl.trackedSurfaces.add(deferrableSurface);
		                Futures.nonCancellationPropagating(deferrableSurface.terminationFuture).addListener(new SurfaceListener(deferrableSurface, 1), impl.executor);
		            }
		            // The new config copies the original and then swaps its surfaces for the
		            // processor's; checkArgument fails if the merged builder is invalid or has no
		            // template.
		            SessionConfigBuilder builder = new SessionConfigBuilder();
		            builder.add(config);
		            builder.surfaces.clear();
		            ((HashSet) builder.captureBuilder.surfaceSet).clear();
		            builder.add(impl.processorConfig);
		            Preconditions.checkArgument(builder.valid && builder.templateSet, "Cannot transform the SessionConfig");
		            ProcessingSessionConfig config2 = builder.build();
		            CaptureExecutor captureExecutor = impl.executor;
		            // The returned future is the open future itself, with SessionCallback attached
		            // on impl's executor.
		            ListenableFuture future = impl.captureSession.open(config2, (CameraDevice) this.secondary, (CameraOpener) this.extra);
		            Futures.addCallback(future, new SessionCallback(impl), captureExecutor);
		            return future;
		        }
			}
			default: {
				// Here primary is the opener, tertiary the device, secondary the capture config
				// holder and extra the surface list.
				CameraOpener opener = (CameraOpener) this.primary;
				CameraDevice device = (CameraDevice) this.tertiary;
				CaptureConfigHolder captureConfigHolder = (CaptureConfigHolder) this.secondary;
				List surfaces = (List) this.extra;
				// When the option is set, every opener the registry returns is asked to close its
				// session before this one opens.
				if (opener.options.closeOtherSessions) {
					for (CameraOpener other : (ArrayList<CameraOpener>) opener.registry.getOpeners()) {
						other.closeSession();
					}
				}
				opener.log("start openCaptureSession");
				ListenableFuture future;
				// Under the opener lock a disabled opener yields a failed CancellationException
				// future; otherwise it joins the registry's pending set before its open future is
				// made.
				synchronized (opener.lock) {
					if (opener.disabled) {
						CancellationException cancelled = new CancellationException("Opener is disabled");
						future = new FailedFuture(cancelled, 1);
					} else {
						OpenerRegistry registry = opener.registry;
						synchronized (registry.lock) {
							((LinkedHashSet) registry.pendingOpeners).add(opener);
						}
						Handler handler = opener.handler;
						DeviceStateCallback stateCallback = new DeviceStateCallback(device, handler);
						// The kind 4 task gets the fields k reads: opener, surfaces, the new state
						// callback and the config holder.
						Futures.addCallback(opener.openFuture = ResolverUtils.toFuture(new CaptureSessionTask(opener, surfaces, stateCallback, captureConfigHolder, 4)), new DeviceStateCallback(opener), BackgroundExecutors.executor());
						// Callers get a non-cancellation-propagating view, so cancelling it leaves
						// the stored openFuture running.
						future = Futures.nonCancellationPropagating(opener.openFuture);
					}
				}
				return future;
			}
		}
	}

	@Override
	public void execute(HttpScheduler request, Callback callback) throws AblyException {
		// Fields are passed as the message, action and operation, together with the request and
		// callback.
		MessageEditsMixin.c(
			(MessageEditsMixin) this.primary,
			(Message) this.tertiary,
			(MessageAction) this.secondary,
			(MessageOperation) this.extra, request, callback);
	}

	@Override
	public Object k(j_2 completer) throws SurfaceClosedException, CaptureSessionException {
	    // Runs on the kind 4 instance created in apply's opener path.
	    CameraOpener opener = (CameraOpener) this.primary;

	    List<DeferrableSurface> list = (List) this.tertiary;
	    DeviceStateCallback deviceStateCallback = (DeviceStateCallback) this.secondary;
	    CaptureConfigHolder captureConfigHolder = (CaptureConfigHolder) this.extra;
        String str;
        synchronized (opener.lock) {
            synchronized (opener.lock) {
                synchronized (opener.lock) {
                    // Any surfaces held from before are released first, so the opener holds at
                    // most one list; if acquire then throws, heldSurfaces stays null.
                    List<DeferrableSurface> previous = opener.heldSurfaces;
                    if (previous != null) {
                        SurfaceListUtil.release(previous);
                        opener.heldSurfaces = null;
                    }
                }
                SurfaceListUtil.acquire(list);
                opener.heldSurfaces = list;
            }
            // An opener's completer may be set only once; a second call fails here.
            Preconditions.checkState(opener.openCompleter == null, "The openCaptureSessionCompleter can only set once!");
            opener.openCompleter = completer;
            ((CompleterHolder) deviceStateCallback.delegate).attach(captureConfigHolder);
            // Returns a description naming the opener.
            str = "openCaptureSession[session=" + opener + "]";
        }
	    return str;
	}

	@Override
	public void onComplete(Task task) {
        // On failure only an error is logged; no repeat is scheduled and no database task runs.
        if (!task.isSuccessful()) {
            Logger.e("MirarenAlarmManager", "Failed to display notification", task.getException());
            return;
        }
        Bundle bundle = (Bundle)this.primary;
        String str = (String)this.secondary;
        // A repeat is set up only when the bundle holds repeatFrequency and its value is not -1.
        if (bundle.containsKey("repeatFrequency") && ResolverUtils.toInt(bundle.get("repeatFrequency")) != -1) {
            NotificationRequestBuilder notificationRequestBuilder = new NotificationRequestBuilder(bundle);
            notificationRequestBuilder.initialize();
            RepeatTriggerScheduler.schedule((NotificationModel)this.tertiary, notificationRequestBuilder);
            TypedHolder typedHolder = TypedHolder.getInstance(E_2.b);
            // The stored schedule reuses the id, the content of the schedule in extra and the
            // serialized bundle.
            RepeatSchedule schedule = new RepeatSchedule(str, ((RepeatSchedule)this.extra).content, ResolverUtils.serializeBundle(bundle), true);
            MirarenCoreDatabase.m.execute(new SaveRepeatTask(typedHolder, schedule, 0));
            return;
        }

        // Without a repeat, a kind 3 action for this id runs on the database executor.
        var typedHolder = TypedHolder.getInstance(E_2.b);
        MirarenCoreDatabase.m.execute(new ActionRunnable(3, typedHolder, str));
    }
}
