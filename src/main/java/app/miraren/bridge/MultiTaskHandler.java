/*
 * Packs many small callbacks into one class. The constructor stores a kind code and two untyped
 * slots, payload and extra2, and each interface method casts those slots to the types it expects.
 * Methods that serve several call shapes switch on kind to pick a body, so a handler works only
 * when it was built with the kind and slot types that the called method reads. The bodies cover
 * event-store loading and deletion, camera capture and surface futures, playback and parser hooks,
 * Ably auth and HTTP delegation, and the display of scheduled notifications.
 */
package app.miraren.bridge;

import D.CameraInitializer;
import D.FocusAction;
import D.InitTask;
import D.StreamSource;
import D.SurfaceLease;
import D.TransformInfo;
import D.TransformListener;
import D.z0_2;

import K.FailedFuture;
import K.TimeoutResolver;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.SystemClock;
import android.view.Surface;

import app.miraren.core.ForegroundService;
import app.miraren.core.Logger;
import app.miraren.core.event.NotificationEvent;
import app.miraren.core.interfaces.MethodCallResult;
import app.miraren.core.model.NotificationAndroidModel;
import app.miraren.core.model.NotificationModel;

import callbacks.CancelAction;

import cameraconfig.OptionBundle;
import cameraconfig.OptionKey;
import cameraconfig.RequestSettings;
import cameraconfig.SessionHolder;
import cameraconfig.StateCallback;
import cameraconfig.StateSource;

import captions.CaptionParser;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.W_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.swmansion.reanimated.ReanimatedModule;

import components.ContextBuilder;
import components.RecorderController;

import contracts.Handler;

import dispatch.SourceDispatcher;

import drops.DropReason;

import events.DeliveryContext;
import events.EventRecord;

import executors.BackgroundExecutors;
import executors.InlineExecutor;
import executors.MainThreadExecutor;

import guard.GuardedAction;

import imagecapture.CaptureCoordinator;
import imagecapture.VideoCaptureUseCase;

import io.ably.lib.http.Http;
import io.ably.lib.http.HttpScheduler;
import io.ably.lib.network.OkHttpUtils;
import io.ably.lib.rest.Auth;
import io.ably.lib.rest.MessageEditsMixin;
import io.ably.lib.types.AblyException;
import io.ably.lib.types.Callback;
import io.ably.lib.types.ErrorInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.Deferred;

import listeners.EventConsumer;

import logging.CameraLog;

import media.ImageSizeInfo;

import notifications.NotificationPoster;
import notifications.NotificationResult;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import parsing.ParserFactory;
import parsing.StreamParser;

import pipeline.PipelineHolder;

import playback.LoadInfo;
import playback.PeriodId;
import playback.SourceEventListener;
import playback.TextTrackFactory;
import playback.UnsupportedTextParser;

import preview.TextureViewSurface;

import priorities.Urgency;

import processing.EffectProcessor;
import processing.EffectRenderer;
import processing.ResultForwarder;
import processing.SnapshotResolver;

import rendering.GlChecks;
import rendering.InputFormat;

import session.FlashSequence;
import session.FocusController;
import session.OpenerRegistry;
import session.SessionHandle;

import storage.DatabaseFunction;
import storage.EventStore;
import storage.MetadataEntry;
import storage.StoreConfig;
import storage.StoredEvent;

import subtitles.ParserProvider;

import support.EventPoster;
import support.RepeatSchedule;
import support.ResolverUtils;

import tasks.CompletionBridge;

import upload.EventUploader;

import video.StreamUpdateListener;
import video.VideoOutputHandler;

import work.FailureResult;
import work.Results;
import work.WorkData;

public final class MultiTaskHandler implements MethodCallResult, Continuation, androidx.concurrent.futures.k_2, StateCallback, ParserFactory, EventConsumer, TransformListener, AsyncFunction, W_2, GuardedAction, DatabaseFunction, Authenticator, Auth.AuthUpdateResult, Http.Execute, Handler {
   // Selects which of the shared callback bodies runs.
   public final int kind;
   /**
    * Main argument, cast differently in each method; its type depends on kind and on which
    * interface is called.
    */
   public final Object payload;
   /**
    * Second argument, also cast per method; the notification display branch of then() allows it to
    * be null and checks for that.
    */
   public final Object extra2;

   public MultiTaskHandler(int kind, Object payload, Object extra2) {
      this.kind = kind;
      this.payload = payload;
      this.extra2 = extra2;
   }

   /**
    * Used for scheduled notification work: kind 1 selects the then() branch that reads the stored
    * notification, with workData as extra2 and the completer as payload so failures can be
    * reported.
    */
   public MultiTaskHandler(WorkData workData, androidx.concurrent.futures.j_2 completer) {
      this.kind = 1;
      this.extra2 = workData;
      this.payload = completer;
   }

   /**
    * Runs on an open database and loads up to loadBatchSize events for the given context. It tops
    * up the batch from the other urgencies, then attaches each event's rows from event_metadata.
    * For example, with a batch size of 200 and 150 events at the context's urgency, the next
    * urgency in enum order can add at most 50.
    */
   @Override
   public Object applyTo(Object input) {
      SQLiteDatabase database = (SQLiteDatabase)input;
      EventStore store = (EventStore)this.payload;
      StoreConfig config = store.config;
      int batchSize = config.loadBatchSize;
      DeliveryContext context = (DeliveryContext)this.extra2;
      ArrayList storedEvents = store.loadEvents(database, context, batchSize);
      Urgency[] urgencies = Urgency.values();
      int count = urgencies.length;

      // Fill the remaining batch with events of the other priorities.
      for(int index = 0; index < count; ++index) {
         Urgency urgency = urgencies[index];
         // The context's own urgency was already loaded by the first query, so it is skipped here.
         if (urgency != context.urgency) {
            int loaded = storedEvents.size();
            int limit = config.loadBatchSize;
            int remaining = limit - loaded;
            if (remaining > 0) {
               // The new context copies the backend and extras of the original and changes only
               // the urgency.
               ContextBuilder builder = DeliveryContext.builder();
               builder.setBackend(context.backend);
               if (urgency == null) {
                  throw new NullPointerException("Null priority");
               }

               builder.urgency = urgency;
               builder.extras = context.extras;
               storedEvents.addAll(store.loadEvents(database, builder.build(), remaining));
               continue;
            }
            // Reached when remaining is zero or less, for example 150 then 50 out of 200, so no
            // later urgency is queried.
            break;
         }
      }

      HashMap metadata = new HashMap();
      // Builds a comma-separated IN list of the collected ids; for example, ids 4, 9 and 12 give
      // event_id IN (4,9,12).
      StringBuilder selection = new StringBuilder("event_id IN (");

      for(int index = 0; index < storedEvents.size(); ++index) {
         selection.append(((StoredEvent)storedEvents.get(index)).id);
         if (index < storedEvents.size() - 1) {
            selection.append(',');
         }
      }

      selection.append(')');
      // Rows are grouped into one set per event id, created the first time that id is seen.
      Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(), null, null, null, null);

      try {
         while(cursor.moveToNext()) {
            long eventId = cursor.getLong(0);
            Set entries = (Set)metadata.get(eventId);
            if (entries == null) {
               entries = new HashSet();
               metadata.put(eventId, entries);
            }

            entries.add(new MetadataEntry(cursor.getString(1), cursor.getString(2)));
         }
      } finally {
         // Closed in finally so the cursor is released even if reading a row throws.
         cursor.close();
      }

      // Rewrites the list in place. Each event with metadata is replaced by a copy whose record
      // had every name/value pair put on its builder, while list order and events without metadata
      // are kept.
      ListIterator iterator = storedEvents.listIterator();

      while(iterator.hasNext()) {
         StoredEvent stored = (StoredEvent)iterator.next();
         if (metadata.containsKey(stored.id)) {
            OpenerRegistry builder = stored.event.toBuilder();
            long eventId = stored.id;

            for(MetadataEntry entry : (Set<MetadataEntry>)metadata.get(eventId)) {
               String name = entry.name;
               String value = entry.value;
               builder.put(name, value);
            }

            EventRecord record = builder.build();
            iterator.set(new StoredEvent(eventId, stored.context, record));
         }
      }

      return storedEvents;
   }

   /**
    * Kind 18 deletes the events whose ids are in extra2; any other kind records the drop counts in
    * extra2 into the uploader's metrics store.
    */
   @Override
   public Object execute() {
      switch(this.kind) {
         case 18:
            EventUploader uploader = (EventUploader)this.payload;
            EventStore store = (EventStore)uploader.eventStore;
            store.getClass();
            Iterable ids = (Iterable)this.extra2;
            // An empty id collection skips the statement entirely, so no DELETE is compiled.
            if (ids.iterator().hasNext()) {
               String statement = "DELETE FROM events WHERE _id in " + EventStore.toIdList(ids);
               store.getDatabase().compileStatement(statement).execute();
            }

            return null;
         default:
            EventUploader owner = (EventUploader)this.payload;
            owner.getClass();

            for(Map.Entry entry : (Set<Map.Entry>)((HashMap)this.extra2).entrySet()) {
               // Each entry maps a source name to an Integer count, which is widened to long;
               // every entry is recorded with the same drop reason.
               long droppedCount = (Integer)entry.getValue();
               DropReason reason = DropReason.INVALID_PAYLOD;
               String source = (String)entry.getKey();
               ((EventStore)owner.metricsStore).recordDrop(droppedCount, reason, source);
            }

            return null;
      }
   }

   /**
    * Delegates to MessageEditsMixin.b with the payload and the string held in extra2.
    */
   @Override
   public void execute(HttpScheduler scheduler, Callback callback) throws AblyException {
      MessageEditsMixin.b((MessageEditsMixin)this.payload, (String)this.extra2, scheduler, callback);
   }

   /**
    * Kind 14 takes a snapshot through the capture pipeline, kind 26 tears down a capture session,
    * and any other kind builds a three-second timeout future for a flash sequence; input is unused
    * in every branch.
    */
   @Override
   public ListenableFuture apply(Object input) {
      switch(this.kind) {
         case 14:
            input = (Void)input;
            CaptureCoordinator coordinator = (CaptureCoordinator)this.payload;
            coordinator.getClass();
            ArrayList stages = (ArrayList)this.extra2;
            // Only the first stage's options are read; if retrieve throws
            // IllegalArgumentException, the default of 100 stays.
            OptionBundle qualityOptions = ((RequestSettings)stages.get(0)).options;
            OptionKey qualityKey = RequestSettings.QUALITY_OPTION;
            Integer quality = 100;

            try {
               quality = (Integer)qualityOptions.retrieve(qualityKey);
            } catch (IllegalArgumentException ignored) {
            }

            Objects.requireNonNull(quality);
            int qualityValue = quality;
            OptionBundle rotationOptions = ((RequestSettings)stages.get(0)).options;
            OptionKey rotationKey = RequestSettings.ROTATION_OPTION;
            // Same fallback for rotation, which defaults to 0.
            Integer rotation = 0;

            try {
               rotation = (Integer)rotationOptions.retrieve(rotationKey);
            } catch (IllegalArgumentException ignored) {
            }

            Objects.requireNonNull(rotation);
            int rotationValue = rotation;
            PipelineHolder pipelineHolder = ((VideoCaptureUseCase)coordinator.owner.useCase).pipeline;
            ListenableFuture future;
            if (pipelineHolder != null) {
               EffectProcessor processor = (EffectProcessor)pipelineHolder.processor;
               // nonCancellationPropagating stops a cancel of the returned future from cancelling
               // the snapshot work itself.
               future = Futures.nonCancellationPropagating(ResolverUtils.toFuture(new SnapshotResolver(processor, qualityValue, rotationValue)));
            } else {
               Exception error = new Exception("Failed to take picture: pipeline is not ready.");
               // Without a pipeline the caller gets a FailedFuture carrying the error instead of
               // an exception thrown here.
               future = new FailedFuture(error, 1);
            }

            return future;
         case 26:
            input = (Void)input;
            SessionHandle captureSession = (SessionHandle)this.payload;
            // The session is closed and the lease detached before release is requested; the
            // returned future is the one from the session's release.
            captureSession.close();
            ((SurfaceLease)this.extra2).detach();
            return captureSession.release();
         default:
            FlashSequence sequence = (FlashSequence)this.payload;
            sequence.getClass();
            // TimeUnit turns 3 seconds into 3000 milliseconds for the resolver.
            long timeoutMillis = TimeUnit.SECONDS.toMillis(3L);
            androidx.concurrent.futures.m signal = (androidx.concurrent.futures.m)this.extra2;
            TimeoutResolver resolver = new TimeoutResolver(0, timeoutMillis, signal, sequence.scheduler);
            return ResolverUtils.toFuture(resolver);
      }
   }

   /**
    * Forwards a load event to the listener using the dispatcher's window index and period id
    * together with the LoadInfo in extra2.
    */
   @Override
   public void accept(Object listener) {
      SourceEventListener eventListener = (SourceEventListener)listener;
      SourceDispatcher dispatcher = (SourceDispatcher)this.payload;
      int windowIndex = dispatcher.windowIndex;
      LoadInfo loadInfo = (LoadInfo)this.extra2;
      eventListener.onLoadEvent(windowIndex, (PeriodId)dispatcher.periodId, loadInfo);
   }

   /**
    * Builds the retry request through OkHttpUtils.a from the two strings held in payload and
    * extra2.
    */
   @Override
   public Request authenticate(Route route, Response response) {
      return OkHttpUtils.a((String)this.payload, (String)this.extra2, route, response);
   }

   /**
    * Returns a single parser: a CaptionParser over the provider's parser when the provider
    * supports the format, otherwise an UnsupportedTextParser for that format.
    */
   @Override
   public StreamParser[] createParsers() {
      TextTrackFactory factory = (TextTrackFactory)this.payload;
      ParserProvider provider = factory.parserProvider;
      ImageSizeInfo format = (ImageSizeInfo)this.extra2;
      return new StreamParser[]{provider.supports(format) ? new CaptionParser(factory.parserProvider.create(format), null) : new UnsupportedTextParser(format)};
   }

   /**
    * Switches the renderer to YUV input only when extra2's c is present and the update carries a
    * camera transform; otherwise DEFAULT is used.
    */
   @Override
   public void onTransformUpdate(TransformInfo info) {
      EffectProcessor processor = (EffectProcessor)this.payload;
      processor.getClass();
      InputFormat format = InputFormat.DEFAULT;
      if (((z0_2)this.extra2).c.isPresent() && info.hasCameraTransform) {
         format = InputFormat.YUV;
      }

      EffectRenderer renderer = processor.renderer;
      // The renderer must already be initialized and this must run on its GL thread; both are
      // checked before any state changes.
      GlChecks.checkState(renderer.initialized, true);
      GlChecks.checkThread(renderer.glThread);
      // Reconfigures only when the format really changes, so repeated updates with the same format
      // skip reconfigure.
      if (renderer.inputFormat != format) {
         renderer.inputFormat = format;
         renderer.reconfigure(renderer.config);
      }
   }

   /**
    * Passes the ArrayList in extra2 and the operations to ReanimatedModule.a.
    */
   @Override
   public void e(com.facebook.react.uimanager.n_2 operations) {
      ReanimatedModule.a((ReanimatedModule)this.payload, (ArrayList)this.extra2, operations);
   }

   /**
    * Ignores the incoming source and reports the payload, a StreamSource for kind 5 and a
    * RecorderController otherwise, to the StateCallback held in extra2.
    */
   @Override
   public void onStateChanged(StateSource source) {
      switch(this.kind) {
         case 5:
            StreamSource stream = (StreamSource)this.payload;
            stream.getClass();
            ((StateCallback)this.extra2).onStateChanged(stream);
            return;
         default:
            RecorderController recorder = (RecorderController)this.payload;
            recorder.getClass();
            ((StateCallback)this.extra2).onStateChanged(recorder);
      }
   }

   /**
    * Each branch arranges for the completer to be finished later, by a task, a listener or a
    * stored reference. It returns a string that labels the future, except kind 11, which returns
    * extra2 as that label.
    */
   @Override
   public Object k(androidx.concurrent.futures.j_2 completer) {
      switch(this.kind) {
         case 4:
            CameraInitializer initializer = (CameraInitializer)this.payload;
            initializer.getClass();
            // The start time is taken before the task is queued, so the time handed to InitTask
            // includes any wait on the executor.
            long startTime = SystemClock.elapsedRealtime();
            ReactContext context = (ReactContext)this.extra2;
            Executor executor = initializer.executor;
            executor.execute(new InitTask(initializer, context, executor, 1, completer, startTime));
            return "CameraX initInternal";
         case 6:
            z0_2 request = (z0_2)this.payload;
            request.getClass();
            ((AtomicReference)this.extra2).set(completer);
            return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")";
         case 11:
            Deferred task = (Deferred)this.payload;
            // CompletionBridge kind 11 receives the completer and the Deferred when the Deferred
            // completes.
            task.invokeOnCompletion(new CompletionBridge(11, completer, task));
            return this.extra2;
         case 16:
            ((VideoOutputHandler)this.payload).getClass();
            // The completer's hash both tags the session config and names the future; for example,
            // hash 255 gives androidx.camera.video.VideoCapture.streamUpdate[0xff].
            Integer completerHash = completer.hashCode();
            SessionHolder holder = (SessionHolder)this.extra2;
            holder.config.tags.values.put("androidx.camera.video.VideoCapture.streamUpdate", completerHash);
            AtomicBoolean cancelled = new AtomicBoolean(false);
            StreamUpdateListener updateListener = new StreamUpdateListener(cancelled, completer, holder);
            // The cancel action shares the cancelled flag with the listener, is registered on the
            // inline executor, and is added before the listener is attached.
            completer.a(new CancelAction(cancelled, holder, updateListener, 14), BackgroundExecutors.inline());
            holder.config.addListener(updateListener);
            return String.format("%s[0x%x]", "androidx.camera.video.VideoCapture.streamUpdate", completerHash);
         case 21:
            TextureViewSurface surfaceView = (TextureViewSurface)this.payload;
            surfaceView.getClass();
            CameraLog.debug("TextureViewImpl", "Surface set on Preview.");
            z0_2 surfaceRequest = surfaceView.surfaceRequest;
            InlineExecutor inlineExecutor = BackgroundExecutors.inline();
            ResultForwarder forwarder = new ResultForwarder(completer, 4);
            Surface surface = (Surface)this.extra2;
            // Hands the surface to the request's b on an inline executor, with a ResultForwarder
            // wrapping the completer.
            surfaceRequest.b(surface, inlineExecutor, forwarder);
            return "provideSurface[request=" + surfaceView.surfaceRequest + " surface=" + surface + "]";
         case 27:
            FlashSequence flashSequence = (FlashSequence)this.payload;
            flashSequence.getClass();
            MainThreadExecutor mainExecutor = BackgroundExecutors.mainThread();
            AtomicReference reference = (AtomicReference)this.extra2;
            // Posts work to the main thread carrying the sequence, the reference in extra2 and the
            // completer.
            mainExecutor.execute(new org.otwebrtc.o_2(flashSequence, reference, completer, 5));
            return "OnScreenFlashStart";
         default:
            FocusController focusController = (FocusController)this.payload;
            focusController.getClass();
            FocusAction action = (FocusAction)this.extra2;
            // The default kind runs focus and metering on the controller's own executor.
            org.otwebrtc.o_2 focusTask = new org.otwebrtc.o_2(focusController, completer, action, 6);
            focusController.executor.execute(focusTask);
            return "startFocusAndMetering";
      }
   }

   /**
    * On error it logs and passes Results.failure() to the payload's b. Otherwise it hands the
    * bundle to the BlockStateCallback in extra2, whose emit posts a BlockStateEvent.
    */
   @Override
   public void onComplete(Exception error, Object result) {
      Bundle bundle = (Bundle)result;
      if (error != null) {
         Logger.e("BlockState", "Failed getting channel or channel group bundle, received error: ", error);
         FailureResult failure = Results.failure();
         ((androidx.concurrent.futures.j_2)this.payload).b(failure);
      } else {
         ((BlockStateCallback)this.extra2).emit(bundle);
      }
   }

   /**
    * Forwards the outcome to Auth.a together with the token details held in extra2.
    */
   @Override
   public void onUpdate(boolean success, ErrorInfo info) {
      Auth.TokenDetails tokenDetails = (Auth.TokenDetails)this.extra2;
      Auth.a((Auth.RenewAuthResult)this.payload, tokenDetails, success, info);
   }

   /**
    * Kind 1 turns the scheduled record into a NotificationModel and an optional trigger Bundle for
    * StyleTaskKeys.create. Any other kind finishes building a notification, displays it and posts
    * a NotificationEvent.
    */
   @Override
   public Object then(Task task) {
      switch(this.kind) {
         case 1:
            RepeatSchedule schedule = (RepeatSchedule)task.getResult();
            byte[] notificationBytes;
            // A schedule whose notification bytes are null counts the same as no schedule, so the
            // work input is tried next.
            if (schedule == null || (notificationBytes = schedule.notificationBytes) == null) {
               // Older trigger notifications kept their data in the work input.
               Object stored = ((WorkData)this.extra2).values.get("notification");
               // Work data holds the bytes boxed as Byte[]; they are copied one by one into a
               // byte[], and a value of any other type counts as missing.
               if (stored instanceof Byte[]) {
                  Byte[] boxed = (Byte[])stored;
                  notificationBytes = new byte[boxed.length];

                  for(int index = 0; index < boxed.length; ++index) {
                     notificationBytes[index] = boxed[index];
                  }
               } else {
                  notificationBytes = null;
               }

               // With no bytes from either source, the work fails through the payload's b and null
               // is returned.
               if (notificationBytes == null) {
                  Logger.w("NotificationManager", "Attempted to handle doScheduledWork but no notification data was found.");
                  FailureResult failure = Results.failure();
                  ((androidx.concurrent.futures.j_2)this.payload).b(failure);
                  return null;
               }

               Logger.w("NotificationManager", "The trigger notification was created using an older version, please consider recreating the notification.");
            }

            NotificationModel model = new NotificationModel(ResolverUtils.bundleFromBytes(notificationBytes));
            // The trigger is read only from the schedule, so on the work-data fallback the trigger
            // Bundle stays null.
            byte[] triggerBytes = schedule != null ? schedule.triggerBytes : null;
            Bundle trigger = null;
            if (triggerBytes != null) {
               trigger = ResolverUtils.bundleFromBytes(triggerBytes);
            }

            return StyleTaskKeys.create(model, trigger);
         default:
            NotificationResult builder = (NotificationResult)task.getResult();
            Bundle extras = new Bundle();
            NotificationModel notificationModel = (NotificationModel)this.payload;
            // Extras carry the model's bundle under miraren.notification and, when extra2 is
            // non-null, the trigger under miraren.trigger.
            extras.putBundle("miraren.notification", notificationModel.toBundle());
            Bundle triggerBundle = (Bundle)this.extra2;
            if (triggerBundle != null) {
               extras.putBundle("miraren.trigger", triggerBundle);
            }

            Bundle existing = builder.extras;
            // Merges into the builder's existing extras, where putAll overwrites matching keys, or
            // sets a copy when there are none.
            if (existing == null) {
               builder.extras = new Bundle(extras);
            } else {
               existing.putAll(extras);
            }

            Notification notification = builder.build();
            // This hash is the id given to both the foreground service intent and the
            // NotificationPoster, so either path shows the notification under the same id.
            int hashCode = notificationModel.a().hashCode();
            NotificationAndroidModel androidModel = NotificationAndroidModel.fromBundle(notificationModel.a.getBundle("android"));
            if (androidModel.getLoopSound()) {
               notification.flags |= Notification.FLAG_INSISTENT;
            }

            // Each custom flag is OR'ed in; for example, existing flags 0x10 with custom flags
            // {0x1, 0x4} give 0x15.
            if (androidModel.getFlags() != null && androidModel.getFlags().length > 0) {
               int[] flags = androidModel.getFlags();
               int length = flags.length;

               for(int flagIndex = 0; flagIndex < length; ++flagIndex) {
                  notification.flags |= flags[flagIndex];
               }
            }

            if (androidModel.getLightUpScreen()) {
               PowerManager powerManager = (PowerManager)com.facebook.react.uimanager.E_2.b.getSystemService(Context.POWER_SERVICE);
               // Wake locks are taken only when the device is not interactive.
               if (!powerManager.isInteractive()) {
                  // Full wake lock that also turns the screen on, released after 10 seconds.
                  powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "Miraren:lock").acquire(10000L);
                  // Partial wake lock that keeps the CPU running, released after 10 seconds.
                  powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Miraren:cpuLock").acquire(10000L);
               }
            }

            // As a foreground service, the notification travels inside a START intent to
            // ForegroundService; otherwise NotificationPoster shows it with the model's tag.
            if (androidModel.getAsForegroundService()) {
               Bundle notificationBundle = notificationModel.toBundle();
               Intent intent = new Intent(com.facebook.react.uimanager.E_2.b, ForegroundService.class);
               intent.setAction("app.miraren.core.ForegroundService.START");
               intent.putExtra("hashCode", hashCode);
               intent.putExtra("notification", notification);
               intent.putExtra("notificationBundle", notificationBundle);
               com.facebook.react.uimanager.E_2.b.startForegroundService(intent);
            } else {
               Context appContext = com.facebook.react.uimanager.E_2.b;
               (new NotificationPoster(appContext)).show(androidModel.getTag(), hashCode, notification);
            }

            // Posted after either display path, once the notification has been handed off.
            EventPoster.post(new NotificationEvent(3, notificationModel));
            return null;
      }
   }
}
