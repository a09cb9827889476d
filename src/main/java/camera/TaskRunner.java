/*
 * A Runnable whose run method casts four stored slots to the types its case needs, with slot order
 * differing between cases, so objects placed in the wrong slots fail with ClassCastException only
 * when the runner executes. Most cases forward to one call: camera request processing, image-store
 * and dev-support helpers, picker modules, view hierarchy edits and capture callbacks. A few carry
 * their own logic: configuring stream processors and settling a future, releasing a preview
 * surface, clicking a year view in a picker dialog, rescheduling work, and releasing an audio
 * track while counting pending releases shared through AudioSink.
 */
package camera;

import android.app.Dialog;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.media.AudioTrack;
import android.os.Handler;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.work.impl.WorkDatabase;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.devsupport.DefaultDevLoadingViewImplementation;
import com.facebook.react.devsupport.DevSupportManagerBase;
import com.facebook.react.modules.camera.ImageStoreManager;
import com.facebook.react.uimanager.ViewGroupManager;
import com.reactcommunity.rndatetimepicker.DatePickerModule;
import com.reactcommunity.rndatetimepicker.MaterialDatePickerModule;
import com.reactcommunity.rndatetimepicker.MaterialTimePickerModule;
import com.reactcommunity.rndatetimepicker.TimePickerModule;
import com.swmansion.reanimated.layoutReanimation.ReanimatedNativeHierarchyManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import audio.AudioSink;
import audio.AudioTrackConfig;
import callbacks.SurfaceProvider;
import capture.CaptureCallbackHolder;
import compat.CompatHolder;
import app.ui.TypedHolder;
import host.ObserverHost;
import logging.Camera2Log;
import matchers.ViewMatcher;
import model.WorkId;
import pipeline.CameraStreamSession;
import preview.TextureViewSurface;
import scheduling.SchedulerDispatch;
import scheduling.WorkScheduler;
import tasks.ListenerTask;
import videopipeline.VideoStreamSession;
import views.ViewLookup;
import worksettings.WorkSettings;

// Runs one of several deferred actions, selected by kind.
public final class TaskRunner implements Runnable {

    /**
     * Selects the case in run; any value outside 0 to 16 falls through to the audio track release.
     */
    public final int kind;
    /**
     * Together with the next three fields, an untyped slot whose meaning depends on kind and is
     * read only by the matching case.
     */
    public final Object target;
    public final Object argument;
    public final Object secondArg;
    public final Object thirdArg;

    // The lookup argument is not stored.
    public TaskRunner(com.google.android.material.datepicker.s_2 picker, TypedHolder year, ViewLookup lookup,
            androidx.lifecycle.J_2 liveData, ObserverHost owner) {
        // Fixes kind at 11, so run treats the stored objects as the picker, year holder, observer
        // source and owner for the year click.
        this.kind = 11;
        this.target = picker;
        this.argument = year;
        this.secondArg = liveData;
        this.thirdArg = owner;
    }

    /**
     * General constructor: the caller chooses kind and must place the objects in the slot order
     * that case reads.
     */
    public TaskRunner(Object target, Object argument, Object secondArg, Object thirdArg, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    @SuppressWarnings("SuspiciousMethodCalls")
    public void run() {
        switch (this.kind) {
            case 0: {
                // Case 0 hands the request, the executor in secondArg and the lookup in thirdArg
                // to the RequestProcessor held in target.
                ProcessingRequest stream = (ProcessingRequest) this.argument;
                ViewLookup callback = (ViewLookup) this.thirdArg;
                ((RequestProcessor) this.target).process(stream, (ExecutorService) this.secondArg, callback);
            }
            break;

            case 1: {
                // Case 1 passes the manager, the uri and the success and error callbacks, in that
                // order, to ImageStoreManager's static helper.
                ImageStoreManager mgr = (ImageStoreManager) this.target;
                String uri = (String) this.argument;
                Callback success = (Callback) this.secondArg;
                Callback error = (Callback) this.thirdArg;
                ImageStoreManager.a(mgr, uri, success, error);
            }
            break;

            case 2: {
                DynamicRangeSpec dynamicRange = (DynamicRangeSpec) this.argument;
                Map shaderOverrides = (Map) this.secondArg;
                androidx.concurrent.futures.j_2 result = (androidx.concurrent.futures.j_2) this.thirdArg;
                CameraStreamSession session = (CameraStreamSession) this.target;
                // Configures the session's processor and settles the future with null on success
                // or with the exception on failure; only RuntimeException is caught here.
                try {
                    session.processor.configure(dynamicRange, shaderOverrides);
                    result.b(null);
                } catch (RuntimeException ex) {
                    result.d(ex);
                }
                break;
            }

            case 3: {
                DynamicRangeSpec dynamicRange = (DynamicRangeSpec) this.argument;
                Map shaderOverrides = (Map) this.secondArg;
                androidx.concurrent.futures.j_2 result = (androidx.concurrent.futures.j_2) this.thirdArg;
                VideoStreamSession session = (VideoStreamSession) this.target;
                // Same steps as case 2, applied to a VideoStreamSession.
                try {
                    session.processor.configure(dynamicRange, shaderOverrides);
                    result.b(null);
                } catch (RuntimeException ex) {
                    result.d(ex);
                }
                break;
            }

            case 4: {
                // Case 4 passes the two Integers from target and argument first, then the view
                // implementation and the string.
                Integer a = (Integer) this.target;
                Integer b = (Integer) this.argument;
                DefaultDevLoadingViewImplementation impl = (DefaultDevLoadingViewImplementation) this.secondArg;
                String c = (String) this.thirdArg;
                DefaultDevLoadingViewImplementation.a(a, b, impl, c);
            }
            break;

            case 5: {
                // Case 5 passes the manager, entry string, output file and bundle-loader callback,
                // in slot order.
                DevSupportManagerBase mgr = (DevSupportManagerBase) this.target;
                String entry = (String) this.argument;
                File output = (File) this.secondArg;
                DevSupportManagerBase.CallbackWithBundleLoader callback =
                        (DevSupportManagerBase.CallbackWithBundleLoader) this.thirdArg;
                DevSupportManagerBase.n(mgr, entry, output, callback);
            }
            break;

            case 6: {
                // Case 6 passes the view list, view, manager and parent, in slot order, to the
                // hierarchy manager's static helper.
                ArrayList<View> unflatten = (ArrayList<View>) this.target;
                View view = (View) this.argument;
                ViewGroupManager manager = (ViewGroupManager) this.secondArg;
                ViewGroup parent = (ViewGroup) this.thirdArg;
                ReanimatedNativeHierarchyManager.e(unflatten, view, manager, parent);
            }
            break;

            case 7: {
                TextureViewSurface surface = (TextureViewSurface) this.target;
                Surface surface2 = (Surface) this.argument;
                Camera2Log.debug("TextureViewImpl", "Safe to release surface.");
                // Any pending surface provider is completed and cleared before the surface itself
                // is released.
                SurfaceProvider provider = surface.pendingRelease;
                if (provider != null) {
                    provider.complete();
                    surface.pendingRelease = null;
                }
                surface2.release();
                // Identity checks clear the future and the request only if they are still the ones
                // captured for this release, so a newer one set in the meantime is kept.
                if (surface.surfaceReleaseFuture == (androidx.concurrent.futures.m) this.secondArg) {
                    surface.surfaceReleaseFuture = null;
                }
                if (surface.surfaceRequest == (SurfaceRequestHandle) this.thirdArg) {
                    surface.surfaceRequest = null;
                }
                break;
            }

            case 8: {
                // Case 8 reads the module, fragment manager, options and promise from the slots in
                // order.
                DatePickerModule module = (DatePickerModule) this.target;
                androidx.fragment.app.k0_2 manager = (androidx.fragment.app.k0_2) this.argument;
                ReadableMap options = (ReadableMap) this.secondArg;
                Promise promise = (Promise) this.thirdArg;
                DatePickerModule.a(module, manager, options, promise);
            }
            break;

            case 9: {
                // Cases 9 and 10 take the options and promise first and the module last, unlike
                // cases 8 and 12.
                ReadableMap options = (ReadableMap) this.target;
                Promise promise = (Promise) this.argument;
                androidx.fragment.app.k0_2 manager = (androidx.fragment.app.k0_2) this.secondArg;
                MaterialDatePickerModule module = (MaterialDatePickerModule) this.thirdArg;
                MaterialDatePickerModule.a(options, promise, manager, module);
            }
            break;

            case 10: {
                ReadableMap options = (ReadableMap) this.target;
                Promise promise = (Promise) this.argument;
                androidx.fragment.app.k0_2 manager = (androidx.fragment.app.k0_2) this.secondArg;
                MaterialTimePickerModule module = (MaterialTimePickerModule) this.thirdArg;
                MaterialTimePickerModule.a(options, promise, manager, module);
            }
            break;

            case 11: {
                com.google.android.material.datepicker.s_2 picker =
                        (com.google.android.material.datepicker.s_2) this.target;
                TypedHolder year = (TypedHolder) this.argument;
                androidx.lifecycle.J_2 liveData = (androidx.lifecycle.J_2) this.secondArg;
                ObserverHost owner = (ObserverHost) this.thirdArg;
                // A missing dialog, window or decor view ends the case without doing anything.
                Dialog dialog = picker.getDialog();
                if (dialog == null) {
                    break;
                }
                Window window = dialog.getWindow();
                if (window == null) {
                    break;
                }
                View decor = window.getDecorView();
                if (decor == null) {
                    break;
                }
                // The year text is, for example, "2024" for a calendar set in that year.
                Calendar calendar = (Calendar) year.value;
                String yearText = String.valueOf(calendar.get(Calendar.YEAR));
                // Searches the decor view for a view that matches the year text and clicks it if
                // one is found.
                View target = ViewLookup.findView(decor, new ViewMatcher(yearText, 16));
                if (target != null) {
                    target.performClick();
                } else {
                    // When no such view exists, each entry in liveData's collection is tested
                    // against owner, and the key of every entry that passes is handed back to
                    // liveData.
                    androidx.lifecycle.J_2.a("removeObservers");
                    Iterator iterator = liveData.b.iterator();
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        if (((androidx.lifecycle.I_2) entry.getValue()).d(owner)) {
                            liveData.i((androidx.lifecycle.M_2) entry.getKey());
                        }
                    }
                }
            }
            break;

            case 12: {
                // Case 12 uses the same slot order as case 8.
                TimePickerModule module = (TimePickerModule) this.target;
                androidx.fragment.app.k0_2 manager = (androidx.fragment.app.k0_2) this.argument;
                ReadableMap options = (ReadableMap) this.secondArg;
                Promise promise = (Promise) this.thirdArg;
                TimePickerModule.a(module, manager, options, promise);
            }
            break;

            case 13: {
                List<WorkScheduler> schedulers = (List<WorkScheduler>) this.target;
                WorkId workSpec = (WorkId) this.argument;
                WorkSettings configuration = (WorkSettings) this.secondArg;
                WorkDatabase database = (WorkDatabase) this.thirdArg;
                // The work id is cancelled in every scheduler before SchedulerDispatch schedules
                // again with the settings, database and the same scheduler list.
                for (WorkScheduler scheduler : schedulers) {
                    scheduler.cancel(workSpec.workSpecId);
                }
                SchedulerDispatch.schedule(configuration, database, schedulers);
            }
            break;

            // Cases 14 to 16 forward the session, request and result or failure to the
            // CaptureCallback inside the holder, on whichever thread runs this runner.
            case 14:
                ((CameraCaptureSession.CaptureCallback) ((CaptureCallbackHolder) this.target).callback)
                        .onCaptureCompleted(
                                (CameraCaptureSession) this.argument,
                                (CaptureRequest) this.secondArg,
                                (TotalCaptureResult) this.thirdArg);
                break;

            case 15:
                ((CameraCaptureSession.CaptureCallback) ((CaptureCallbackHolder) this.target).callback)
                        .onCaptureProgressed(
                                (CameraCaptureSession) this.argument,
                                (CaptureRequest) this.secondArg,
                                (CaptureResult) this.thirdArg);
                break;

            case 16:
                ((CameraCaptureSession.CaptureCallback) ((CaptureCallbackHolder) this.target).callback)
                        .onCaptureFailed(
                                (CameraCaptureSession) this.argument,
                                (CaptureRequest) this.secondArg,
                                (CaptureFailure) this.thirdArg);
                break;

            default: {
                AudioTrack track = (AudioTrack) this.target;
                CompatHolder listener = (CompatHolder) this.argument;
                Handler handler = (Handler) this.secondArg;
                AudioTrackConfig config = (AudioTrackConfig) this.thirdArg;
                // Flush comes before release; the finally block runs even if either call throws,
                // so the listener notification and the count decrement still happen.
                try {
                    track.flush();
                    track.release();
                } finally {
                    // The listener is notified only when one was given and the handler's looper
                    // thread is still alive, by posting a ListenerTask that carries config.
                    if (listener != null) {
                        Thread thread = handler.getLooper().getThread();
                        if (thread.isAlive()) {
                            handler.post(new ListenerTask(23, listener, config));
                        }
                    }
                    // The count is shared under AudioSink.releaseLock: with two pending releases,
                    // the first run leaves 1 and keeps the executor, and the second reaches 0,
                    // shuts the executor down and sets it to null.
                    synchronized (AudioSink.releaseLock) {
                        AudioSink.pendingReleaseCount--;
                        if (AudioSink.pendingReleaseCount == 0) {
                            AudioSink.releaseExecutor.shutdown();
                            AudioSink.releaseExecutor = null;
                        }
                    }
                }
                break;
            }
        }
    }
}
