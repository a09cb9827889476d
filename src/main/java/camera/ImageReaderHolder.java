/*
 * Serves several roles, chosen by the constructor and recorded in kind, with the shared fields
 * flag, lock and resource holding different objects per role; role-specific methods cast those
 * fields, so each needs a holder built for its role. As an image reader source, every ImageReader
 * call runs under lock, and flag tells ImageAvailableDispatcher whether to drop availability
 * callbacks. The static helpers resolve a requested dynamic range to the first allowed compatible
 * candidate and narrow the allowed set as ranges are chosen. Other roles track pointer presses,
 * selection handles, back-event channels, cached loggers and video surface state.
 */
package camera;

import android.hardware.camera2.CameraCharacteristics;
import android.media.Image;
import android.media.ImageReader;
import android.text.TextUtils;
import android.view.Surface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

import com.google.common.util.concurrent.FutureCallback;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

import org.slf4j.ILoggerFactory;
import org.slf4j.Logger;
import org.slf4j.helpers.SubstituteLogger;

import back.BackCallbackOwner;
import back.BackFlowTask;
import backhandling.BackEventHandler;
import buffers.EventBuffer;
import characteristics.CharacteristicsCompat;
import checks.Preconditions;
import compat.CompatHolder;
import config.ImageListener;
import config.ImageReaderSource;
import coroutines.Builders;
import coroutines.TaskJob;
import handles.HandleState;
import internal.MainThreadHandlers;
import logging.Camera2Log;
import model.PointerBatch;
import pointer.PointerChange;
import pointer.PointerIds;
import profiles.RangeProfiles;
import selection.CrossStatus;
import selection.SelectableInfo;
import selection.SelectionAdjustment;
import selection.SelectionAnchor;
import selection.SelectionManager;
import sources.Source;
import textfield.TextValue;
import textrange.PackedRange;
import touch.TouchHandler;
import video.VideoOutput;

public  final class ImageReaderHolder implements ImageReaderSource ,FutureCallback, ILoggerFactory{

    /**
     * Role tag set by each constructor: 0 image reader, 1 pointer batch, 3 source with event
     * buffer, 4 single selection layout, 5 selection restore, 6 video surface callback, 7 back
     * events, 8 camera characteristics and 9 logger factory; the int constructor stores whatever
     * value it is given.
     */
    public final int kind;
    /**
     * Per-role boolean: for kind 0 it is true while no availability listener is attached; for kind
     * 8 it records whether ten-bit dynamic range is advertised; for kind 5 it records whether the
     * saved selection should still be restored; kinds 4, 6 and 7 keep the constructor's boolean,
     * and kind 9 starts false.
     */
    public boolean flag;

    /**
     * For kind 0 this is the monitor that guards every ImageReader call; other roles store a role
     * object here, such as the pointer batch, selection manager, launched job, selectable info,
     * video output or logging queue.
     */
    public Object lock;
    /**
     * The main role object: the ImageReader for kind 0, and in other roles the characteristics,
     * channel, saved range, anchor, future, source, touch handler or logger map.
     */
    public Object resource;

    public ImageReaderHolder(ImageReader imageReader) {
        this.kind=0;
        lock = new Object();
        // The holder starts detached, so availability callbacks are ignored until
        // setOnImageAvailableListener2 attaches one.
        flag = true;
        resource = imageReader;
    }

    public ImageReaderHolder(CharacteristicsCompat cameraCharacteristics) {
        this.kind=8;
        this.resource = cameraCharacteristics;
        // Here lock holds a CompatHolder built from the characteristics rather than serving as a
        // monitor.
        this.lock = CompatHolder.of(cameraCharacteristics);
        boolean hasCapability = false;
        int[] capabilities =
                (int[]) cameraCharacteristics.get(
                        CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
        // When the capability array is missing, flag stays false.
        if (capabilities != null) {
            for (int capability : capabilities) {
                if (capability
                        == CameraCharacteristics
                                .REQUEST_AVAILABLE_CAPABILITIES_DYNAMIC_RANGE_TEN_BIT) {
                    hasCapability = true;
                    break;
                }
            }
        }
        this.flag=hasCapability;
    }

    public ImageReaderHolder(CoroutineScope scope, boolean z, BackEventHandler handler, BackCallbackOwner callbackOwner) {
        this.kind=7;
        this.flag=z;
        // The channel is buffered and suspends senders when full; the launched BackFlowTask
        // receives this holder, and its job is kept in lock so cancelBackCallback can stop both.
        this.resource= ChannelKt.Channel(Channel.BUFFERED, BufferOverflow.SUSPEND, null);
        lock=Builders.launch(scope, null, null, new BackFlowTask(callbackOwner,handler,this,null), 3);
    }
    public ImageReaderHolder(SelectionManager selectionManager) {
        this.kind=5;
        this.lock = selectionManager;
        // The current selection is captured at construction; flag stays true, so dispatchUpdate
        // restores this range until updateSelectionCursor sees a different one.
        this.resource = new PackedRange(selectionManager.getSelection());
        this.flag=true;
    }
    public ImageReaderHolder(boolean isStartHandle,SelectionAnchor anchor,SelectableInfo info){
        this.kind=4;
        flag=isStartHandle;
        resource=anchor;
        lock=info;
    }

    public ImageReaderHolder(int kind){
        this.kind=kind;
        // Only kind 9 gets set-up state, an empty logger map and event queue; every other kind
        // leaves flag false and both objects null.
        switch (kind) {
            case 9:
                this.flag=false;
                this.resource=new HashMap<>();
                this.lock=new LinkedBlockingQueue<>();
                return;
            default:
                return;
        }
    }

    public ImageReaderHolder(VideoOutput m,androidx.concurrent.futures.m mVar,boolean z){
        this.kind=6;
        this.lock=m;
        this.resource=mVar;
        this.flag=z;
    }

    public ImageReaderHolder(Source source){
        this.kind=3;
        this.resource=source;
        // Kind 3 leaves flag at its default false.
        this.lock=new EventBuffer();
    }

    public ImageReaderHolder(TouchHandler handler, PointerBatch batch){
        this.kind=1;
        this.resource=handler;
        this.lock=batch;
    }
    
    /**
     * Returns the newest image wrapped in an AndroidImageProxy, or null when the reader has none
     * or throws the uninitialized-context error; any other runtime exception propagates, and the
     * reader call runs under lock.
     */
    @Override
	public ImageProxy acquireLatestImage2() {
        Image acquireLatestImage;
        synchronized (lock) {
            try {
                acquireLatestImage = ((ImageReader) resource).acquireLatestImage();
            } catch (RuntimeException e) {
                if (!"ImageReaderContext is not initialized".equals(e.getMessage())) {
                    throw e;
                }
                acquireLatestImage = null;
            }
            if (acquireLatestImage != null) {
                return new AndroidImageProxy(acquireLatestImage);
            }
            return null;
        }
    }

    /**
     * Tests whether a fully specified target can satisfy source: source encoding 2 accepts any
     * target encoding except 1, encoding 0 accepts any, and any other encoding must match exactly;
     * bit depth 0 accepts any depth, otherwise the depths must match. For example, source
     * (encoding 3, depth 10) against target (3, 8) fails on depth.
     */
    public static boolean isCompatible(DynamicRangeSpec source, DynamicRangeSpec target) {
        Preconditions.checkArgument(target.isFullySpecified(), "Fully specified range is not actually fully specified.");
        int encoding = source.encoding;
        int otherEncoding = target.encoding;
        if (encoding == 2 && otherEncoding == 1) {
            return false;
        }
        if (encoding != 2 && encoding != 0 && encoding != otherEncoding) {
            return false;
        }
        int bitDepth = source.bitDepth;
        int otherBitDepth = target.bitDepth;
        return bitDepth == 0 || bitDepth == otherBitDepth;
    }

    /**
     * Kind 1: finds the first change in the batch whose id matches j and returns its pressed
     * state; no match gives false.
     */
    public boolean isEntryActive(long j) {
        Object obj = null;
        ArrayList changes = (ArrayList) ((PointerBatch) this.lock).changes;
        Iterator it = changes.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (PointerIds.same(((PointerChange) next).id, j)) {
                obj = next;
                break;
            }
        }
        PointerChange change = (PointerChange) obj;
        if (change != null) {
            return change.pressed;
        }
        return false;
    }

    /**
     * Rejects and logs targets outside the constraint set before checking encoding and depth
     * compatibility.
     */
    public static boolean isCandidateWithinConstraints(DynamicRangeSpec source, DynamicRangeSpec target, HashSet<DynamicRangeSpec> dynamicRangeConstraints) {
        if (!dynamicRangeConstraints.contains(target)) {
            Camera2Log.debug("DynamicRangeResolver", "Candidate Dynamic range is not within constraints.\nDynamic range to resolve:\n  " + source + "\nCandidate dynamic range:\n  " + target);
            return false;
        }
        return isCompatible(source, target);
    }

    /**
     * Returns the first candidate, in the set's insertion order, whose encoding is not 1 and that
     * passes both checks; a request with encoding 1 returns null at once, and null also means no
     * candidate fit. A null or under-specified candidate fails the Preconditions checks.
     */
    public static DynamicRangeSpec resolveDynamicRange(DynamicRangeSpec dynamicRange, LinkedHashSet<DynamicRangeSpec> candidateRanges, HashSet<DynamicRangeSpec> dynamicRangeConstraints) {
        if (dynamicRange.encoding == 1) {
            return null;
        }
        Iterator<DynamicRangeSpec> it = candidateRanges.iterator();
        while (it.hasNext()) {
            DynamicRangeSpec candidate = it.next();
            Preconditions.checkNotNull(candidate, "Fully specified DynamicRange cannot be null.");
            Preconditions.checkArgument(candidate.isFullySpecified(), "Fully specified DynamicRange must have fully defined encoding.");
            if (candidate.encoding != 1 && isCandidateWithinConstraints(dynamicRange, candidate, dynamicRangeConstraints)) {
                return candidate;
            }
        }
        return null;
    }

    /**
     * Narrows the constraints in place to those the RangeProfiles inside cameraInfo also allow for
     * newRange, and an empty profile set leaves them untouched. For example, {A, B} with profile
     * {B, C} becomes {B}, while {A} with {C} becomes empty and throws IllegalArgumentException,
     * leaving the caller's set empty.
     */
    public static void applyConstraints(HashSet<DynamicRangeSpec> dynamicRangeConstraints, DynamicRangeSpec newRange, CompatHolder cameraInfo) {
        Preconditions.checkArgument(!dynamicRangeConstraints.isEmpty(), "Cannot update already-empty constraints.");
        Set<DynamicRangeSpec> constraints = ((RangeProfiles) cameraInfo.value).constraintsFor(newRange);
        if (constraints.isEmpty()) {
            return;
        }
        // The copy keeps the set as it was before the intersection, for the error message, because
        // retainAll changes the original.
        HashSet<DynamicRangeSpec> before = new HashSet<>(dynamicRangeConstraints);
        dynamicRangeConstraints.retainAll(constraints);
        if (!dynamicRangeConstraints.isEmpty()) {
            return;
        }
        String constraintsText = TextUtils.join("\n  ", constraints);
        String existingText = TextUtils.join("\n  ", before);
        StringBuilder sb = new StringBuilder("Constraints of dynamic range cannot be combined with existing constraints.\nDynamic range:\n  ");
        sb.append(newRange);
        sb.append("\nConstraints:\n  ");
        sb.append(constraintsText);
        sb.append("\nExisting constraints:\n  ");
        sb.append(existingText);
        throw new IllegalArgumentException(sb.toString());
    }

    @Override
    public int getImageFormat() {
        int format;
        synchronized (this.lock) {
            format = ((ImageReader) this.resource).getImageFormat();
        }
        return format;
    }

    @Override
    public void close() {
        synchronized (this.lock) {
            ((ImageReader) this.resource).close();
        }
    }

    /**
     * Kind 9: returns the cached logger for tag, or on first request creates one that shares the
     * event queue and flag and stores it. The method synchronizes on the holder, so concurrent
     * calls for one tag receive the same logger.
     */
    @Override
    public synchronized Logger getLogger(String tag) {
        SubstituteLogger logger;
        logger = (SubstituteLogger) ((HashMap) this.resource).get(tag);
        if (logger == null) {
            logger = new SubstituteLogger(tag, (LinkedBlockingQueue) this.lock,flag);
            ((HashMap) this.resource).put(tag, logger);
        }
        return logger;
    }

    @Override
    public void stopListening() {
        // Detaching under the same lock that the dispatcher uses means no image task is queued
        // once this returns.
        synchronized (this.lock) {
            flag = true;
            ((ImageReader) this.resource).setOnImageAvailableListener(null, null);
        }
    }

    @Override
    public int getHeight() {
        int height;
        synchronized (this.lock) {
            height = ((ImageReader) this.resource).getHeight();
        }
        return height;
    }

    @Override
    public Surface getSurface() {
        Surface surface;
        synchronized (this.lock) {
            surface = ((ImageReader) this.resource).getSurface();
        }
        return surface;
    }

    @Override
    public int getWidth() {
        int width;
        synchronized (this.lock) {
            width = ((ImageReader) this.resource).getWidth();
        }
        return width;
    }

    /**
     * Clears flag and installs a new ImageAvailableDispatcher, which the reader calls on the
     * main-thread handler; the dispatcher then hands the work to executor.
     */
    @Override
    public void setOnImageAvailableListener2(ImageListener listener, Executor executor) {
		synchronized (lock) {
			flag = false;
			ImageAvailableDispatcher imageAvailableDispatcher = new ImageAvailableDispatcher(this, executor, listener);
			((ImageReader) resource).setOnImageAvailableListener(imageAvailableDispatcher,
					MainThreadHandlers.mainThreadHandler());
		}
	}

	/**
	 * Kind 7: cancels the event channel with a CancellationException first, then cancels the
	 * launched job kept in lock.
	 */
	public void cancelBackCallback() {
        CancellationException cancellationException = new CancellationException("onBack cancelled");
        ((Channel) this.resource).cancel(cancellationException);
        ((TaskJob) this.lock).cancel(null);
    }

    /**
     * Kind 9: drops every cached logger and any queued events.
     */
    public void clearCache() {
        ((HashMap) this.resource).clear();
        ((LinkedBlockingQueue) this.lock).clear();
    }

    @Override
    public int getMaxImages() {
        int maxImages;
        synchronized (this.lock) {
            maxImages = ((ImageReader) this.resource).getMaxImages();
        }
        return maxImages;
    }

    /**
     * Kind 4: compares the info's offsets, so start 3 and end 7 give NOT_CROSSED, 7 and 3 give
     * CROSSED, and equal offsets give COLLAPSED.
     */
    public CrossStatus getCrossState() {
        SelectableInfo info = (SelectableInfo) this.lock;
        int i = info.startOffset;
        int i2 = info.endOffset;
        if (i < i2) {
            return CrossStatus.NOT_CROSSED;
        }
        return i > i2 ? CrossStatus.CROSSED : CrossStatus.COLLAPSED;
    }

    /**
     * Like acquireLatestImage2, but takes the next queued image instead of the newest one.
     */
    @Override
    public ImageProxy acquireNextImage2() {
        Image acquireNextImage;
        synchronized (lock) {
            try {
                acquireNextImage = ((ImageReader) resource).acquireNextImage();
            } catch (RuntimeException e) {
                if (!"ImageReaderContext is not initialized".equals(e.getMessage())) {
                    throw e;
                }
                acquireNextImage = null;
            }
            if (acquireNextImage != null) {
                return new AndroidImageProxy(acquireNextImage);
            }
            return null;
        }
    }

    /**
     * Kind 5: restores the selection captured at construction, but only while flag is still true.
     */
    public void dispatchUpdate() {
        if (this.flag) {
            SelectionManager.restoreSelection((SelectionManager) this.lock, (PackedRange) this.resource);
        }
    }

    /**
     * Cancellation is ignored; any other failure is only logged as a warning.
     */
    @Override
    public void onFailure(Throwable th) {
        if (!(th instanceof CancellationException)) {
            Camera2Log.warn("VideoCapture", "Surface update completed with unexpected exception", th);
        }
    }

    /**
     * Kind 6: acts only if this holder's future is still the output's current surfaceFuture, so
     * results of replaced futures are ignored. State 3 is never changed; otherwise the state
     * becomes 1 when flag is set and 2 when it is not, and the observer is told only on a change.
     * For example, flag true with state 2 moves to 1.
     */
    @Override
    public void onSuccess(Object obj) {
        Void result = (Void) obj;
        VideoOutput output = (VideoOutput) this.lock;
        androidx.concurrent.futures.m currentFuture = output.surfaceFuture;
        androidx.concurrent.futures.m future = (androidx.concurrent.futures.m) this.resource;
        if (future != currentFuture) {
            return;
        }
        int state = output.state;
        if (state != 3) {
            int newState = 2;
            if (this.flag) {
                newState = 1;
            }
            if (newState != state) {
                output.state = newState;
                output.stateObserver().update(newState);
            }
        }
    }

    /**
     * Kind 5: adjusts the selection through SelectionManager and clears flag when the result
     * differs from the saved range, so dispatchUpdate will no longer restore it. It sets the
     * handle state to Cursor for a collapsed range and Selection otherwise, then returns the
     * packed range.
     */
    public long updateSelectionCursor(TextValue value, long position, boolean isStartOfSelection, SelectionAdjustment adjustment) {
        SelectionManager manager = (SelectionManager) this.lock;
        long range = SelectionManager.adjustSelection(manager, value, position, isStartOfSelection, false, adjustment, false);
        if (!PackedRange.matches(range, (PackedRange) this.resource)) {
            this.flag = false;
        }
        HandleState handleState = PackedRange.isCollapsed(range) ? HandleState.Cursor : HandleState.Selection;
        manager.setHandleState(handleState);
        return range;
    }

    /**
     * Only kind 4 has a custom description, which includes the computed cross state; other kinds
     * use Object's default.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 4:
                return "SingleSelectionLayout(isStartHandle=" + this.flag + ", crossed=" + getCrossState() + ", info=\n\t" + ((SelectableInfo) lock) + ')';
            default:
                return super.toString();
        }
    }
}
