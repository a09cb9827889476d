/*
 * A single class whose instances each take one of many roles, chosen by the integer `kind` and the
 * target object in `value`, across many callback and provider interfaces. The roles include text
 * measurement with font shrinking, DAO access, storage checks, transcoder class lookup, drawer
 * closing, grid prefetching, future callbacks and search query events. Constructors fix `kind` and
 * fill `value`. Each method then casts `value` to the type its role needs, so a non-null `value`
 * of another type throws ClassCastException. The companion keeps one lazily built shared instance
 * made through the database constructor.
 */
package app.ui

import aemodes.AeModes
import android.content.Context
import android.hardware.camera2.CameraMetadata
import android.os.Build
import android.os.StatFs
import android.text.Layout
import android.text.style.AbsoluteSizeSpan
import android.view.GestureDetector
import android.view.View
import android.view.autofill.AutofillManager
import androidx.appcompat.widget.d1_2
import androidx.appcompat.widget.w1_2
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk
import androidx.camera.camera2.internal.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk
import app.miraren.core.database.MirarenCoreDatabase
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReactNoCrashSoftException
import com.facebook.react.bridge.ReactSoftExceptionLogger
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.facebook.yoga.YogaNodeJNIBase
import com.google.common.util.concurrent.FutureCallback
import constraints.PackedConstraints
import coroutinescope.ScopeRunner
import devicequirks.DeviceQuirkList
import drawer.Drawer
import easing.FractionMap
import eventstore.EventSchemaHelper
import flags.OwnedFlag
import java.util.Collections
import java.util.concurrent.TimeoutException
import javax.inject.Provider
import kotlin.jvm.internal.Ref
import lazygrid.GridLayoutInfo
import lazygrid.GridState
import lazygrid.PrefetchCallback
import logging.CameraLog
import managers.ManagerFragment
import managers.ManagerTreeNode
import measureoutput.MeasureOutput
import measuring.MeasureFunction
import measuring.MeasureMode
import notifeedata.WorkDataRepository
import planes.PlaneFunction
import providers.ContextHolder
import quirks.QuirkSet
import recording.OutputOptions
import runtime.EasingCurve
import scaling.ScaleSetting
import searchbar.SearchBar
import searchevents.QueryEvent
import sessions.ClosableSession
import snapshotscope.SnapshotScope
import spans.FontSizeSpan
import support.Preconditions
import tasks.OwnedCancellationException
import tasks.TaskBlock
import tasks.TaskInput
import textmetrics.FontMetricsHelper
import timing.DelayWindow
import tracking.IndexTracker
import transcoding.TranscoderEntry

// One class serving many roles; [kind] selects the role and [value] holds its target.
class TypedHolder :
    FutureCallback<Any?>,
    d1_2,
    ManagerTreeNode,
    Provider<Any>,
    FractionMap,
    MeasureFunction,
    PlaneFunction,
    w1_2,
    WorkDataRepository {
    /**
     * Fixed at construction. `onFailure`, `onSuccess` and `toString` branch on it; other methods
     * rely only on what `value` holds.
     */
    @JvmField
    val kind: Int

    /**
     * Mutable target of the current role; the one-argument-flag constructor leaves it null until a
     * caller assigns it.
     */
    @JvmField
    var value: Any? = null

    /**
     * Returns whatever `value` holds; for the Context constructor that is the result of the
     * database's `p()`.
     */
    override val dao get() = value

    // The flag only tells this constructor apart from the others.
    @Suppress("UNUSED_PARAMETER")
    constructor(kind: Int, kindAnchor: Boolean) {
        this.kind = kind
    }

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    /**
     * Double-checked locking: the outer check skips the lock once the database exists, and the
     * inner check stops two threads that both saw null from each building one.
     */
    constructor(context: Context) {
        kind = 0
        if (MirarenCoreDatabase.l == null) {
            synchronized(MirarenCoreDatabase::class.java) {
                if (MirarenCoreDatabase.l == null) {
                    val builder =
                        Preconditions.databaseBuilder(
                            context.applicationContext,
                            MirarenCoreDatabase::class.java,
                            "miraren_core_database",
                        )
                    // The migration must be registered on the builder before `build()`, or the
                    // built database would not know it.
                    builder.addMigrations(MirarenCoreDatabase.n)
                    MirarenCoreDatabase.l = builder.build() as MirarenCoreDatabase
                }
            }
        }
        // Runs whether or not this call built the database, so every holder made this way reads
        // from the same shared instance.
        value = MirarenCoreDatabase.l.p()
    }

    constructor(outputOptions: OutputOptions) {
        kind = 22
        value = outputOptions
    }

    /**
     * `value` is null when the quirk set lacks this quirk; `shouldUseFlashModeTorch` then returns
     * false.
     */
    constructor(quirks: QuirkSet) {
        kind = 2
        value = quirks.get(TorchFlashRequiredFor3aUpdateQuirk::class.java)
    }

    /**
     * Kinds 6, 10, 15 and 24 get fresh defaults; every other kind takes SmallDisplaySizeQuirk from
     * the device quirk list.
     */
    constructor(kind: Int) {
        this.kind = kind
        value =
            when (kind) {
                6 -> ScaleSetting(1.0f, 5, false)
                10 -> DelayWindow(500L)
                15 -> ArrayList<Any?>()
                24 -> IndexTracker(-1, true, null)
                else -> DeviceQuirkList.quirks.get(SmallDisplaySizeQuirk::class.java)
            }
    }

    constructor(flag: Boolean) {
        kind = 12
        // The flag is created with this holder as its owner.
        value = OwnedFlag(this, flag)
    }

    constructor(context: Context, listener: GestureDetector.SimpleOnGestureListener) {
        kind = 23
        value = GestureDetector(context, listener, null)
    }

    override fun measure(
        node: YogaNodeJNIBase,
        width: Float,
        widthMode: MeasureMode,
        height: Float,
        heightMode: MeasureMode,
    ): Long {
        // `value` must be the text shadow node; everything below reads its text, limits and flags.
        val shadowNode = value as com.facebook.react.views.text.d_2
        val text = shadowNode.b1
        com.bumptech.glide.c_2.f(text, "Spannable element has not been prepared in onBeforeLayout")
        var layout: Layout = com.facebook.react.views.text.d_2.J(shadowNode, text, width, widthMode)
        if (shadowNode.S) {
            val initialFontSize = shadowNode.z.a()
            var currentFontSize = shadowNode.z.a()
            val minimumFontScale = shadowNode.T
            val initialSize = initialFontSize.toFloat()
            // The floor is the larger of the scaled initial size and `d_2.x(4.0f)`, truncated. For
            // example, initial 40, scale 0.5 and an `x` result of 8 give a floor of 20.
            val minimumFontSize =
                Math.max(minimumFontScale * initialSize, com.bumptech.glide.d_2.x(4.0f)).toInt()
            // Shrink the font until the text fits the line limit and the height.
            while (currentFontSize > minimumFontSize &&
                (
                    shadowNode.G != -1 && layout.lineCount > shadowNode.G ||
                        heightMode != MeasureMode.UNDEFINED && layout.height > height
                )
            ) {
                // The step is at least 1, so `currentFontSize` strictly falls and the loop ends at
                // the floor at the latest.
                currentFontSize -= Math.max(1, com.bumptech.glide.d_2.x(1.0f).toInt())
                val ratio = currentFontSize / initialSize
                // Each pass multiplies every current FontSizeSpan size by `currentFontSize /
                // initialSize`, never going below the floor. For example, starting at 40, the
                // first pass gives 40 × 39/40 = 39.
                val spans = text.getSpans(0, text.length, FontSizeSpan::class.java)
                for (span: AbsoluteSizeSpan in spans) {
                    // The replacement keeps the old span's start, end and flags, and is added
                    // before the old span is removed.
                    text.setSpan(
                        FontSizeSpan(Math.max(span.size * ratio, minimumFontSize.toFloat()).toInt()),
                        text.getSpanStart(span),
                        text.getSpanEnd(span),
                        text.getSpanFlags(span),
                    )
                    text.removeSpan(span)
                }
                // The layout is rebuilt after each pass so that the loop condition sees the new
                // line count and height.
                layout = com.facebook.react.views.text.d_2.J(shadowNode, text, width, widthMode)
            }
        }
        if (shadowNode.c1) {
            val themedContext = shadowNode.d
            com.bumptech.glide.c_2.e(themedContext)
            // Line metrics go out to the JS side as the `topTextLayout` event, addressed by the
            // node's `a`.
            val lines: WritableArray =
                FontMetricsHelper.getFontMetrics(text, layout, com.facebook.react.views.text.d_2.d1, themedContext)
            val event: WritableMap = Arguments.createMap()
            event.putArray("lines", lines)
            val reactContext: ReactContext = themedContext.a
            if (reactContext.hasActiveCatalystInstance()) {
                reactContext.getJSModule(RCTEventEmitter::class.java).receiveEvent(shadowNode.a, "topTextLayout", event)
            } else {
                // Without an active catalyst instance the event is dropped and only a soft
                // exception is logged; measurement still finishes.
                ReactSoftExceptionLogger.logSoftException(
                    "ReactTextShadowNode",
                    ReactNoCrashSoftException("Cannot get RCTEventEmitter, no CatalystInstance"),
                )
            }
        }
        // A limit of -1 means no line limit, so all lines are counted; otherwise at most
        // `maxLines` lines are.
        val maxLines = shadowNode.G
        val lineCount =
            if (maxLines == -1) {
                layout.lineCount
            } else {
                Math.min(maxLines, layout.lineCount)
            }
        var measuredWidth = width
        if (widthMode != MeasureMode.EXACTLY) {
            var maxLineWidth = 0.0f
            // For a line ending in a newline, `getLineMax` is used, which leaves out trailing
            // whitespace. Other lines use `getLineWidth`, which includes it.
            for (line in 0 until lineCount) {
                val lineWidth =
                    if (text.length > 0 && text[layout.getLineEnd(line) - 1] == '\n') {
                        layout.getLineMax(line)
                    } else {
                        layout.getLineWidth(line)
                    }
                if (lineWidth > maxLineWidth) {
                    maxLineWidth = lineWidth
                }
            }
            // Under AT_MOST, a widest line over the limit keeps the given width; for example, a
            // limit of 100 with a widest line of 120 gives 100, while a widest line of 80 gives
            // 80.
            if (widthMode != MeasureMode.AT_MOST || !(maxLineWidth > width)) {
                measuredWidth = maxLineWidth
            }
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            // Above Q the width is rounded up to a whole number, for example 80.3 becomes 81.
            measuredWidth = Math.ceil(measuredWidth.toDouble()).toFloat()
        }
        var measuredHeight: Float
        if (heightMode != MeasureMode.EXACTLY) {
            // The height is the bottom of the last counted line, so lines cut off by `maxLines`
            // add nothing; AT_MOST then caps it at `height`.
            measuredHeight = layout.getLineBottom(lineCount - 1).toFloat()
            if (heightMode == MeasureMode.AT_MOST && measuredHeight > height) {
                measuredHeight = height
            }
        } else {
            measuredHeight = height
        }
        return MeasureOutput.make(measuredWidth, measuredHeight)
    }

    /**
     * Reports the free bytes of the file system holding the output file's path; a null `value`
     * raises AssertionError instead.
     */
    fun availableBytes(): Long {
        val outputOptions = value as OutputOptions?
        if (outputOptions == null) {
            throw AssertionError("Unknown OutputOptions: $outputOptions")
        }
        val path = outputOptions.file.path
        return StatFs(path).availableBytes
    }

    /**
     * Synchronized on the holder. If the resource type already fits the transcode type, the single
     * result is that type. Otherwise `transcodeClass` is added once per matching entry, so
     * duplicates are possible, and no match gives an empty list.
     */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun getTranscodeClasses(resourceClass: Class<*>, transcodeClass: Class<*>): ArrayList<Class<*>> {
        val classes = ArrayList<Class<*>>()
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            classes.add(transcodeClass)
            return classes
        }
        for (entry in value as ArrayList<TranscoderEntry>) {
            if (entry.fromClass.isAssignableFrom(resourceClass) && transcodeClass.isAssignableFrom(entry.toClass)) {
                classes.add(transcodeClass)
            }
        }
        return classes
    }

    override fun perform(view: View): Boolean {
        val drawer = value as Drawer
        // A drawer locked open (mode 2) is not closed.
        if (Drawer.isOpen(view) && drawer.lockModeFor(view) != 2) {
            drawer.close(view)
            return true
        }
        return false
    }

    /**
     * Ignores both inputs and always yields 0.
     */
    override fun evaluate(x: Float, y: Float): Float = 0.0f

    fun notifyVisibilityChanged(view: View, virtualId: Int, isVisible: Boolean) {
        // Below O_MR1 the call is skipped and nothing is reported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            (value as AutofillManager).notifyViewVisibilityChanged(view, virtualId, isVisible)
        }
    }

    /**
     * Each call builds a new helper from the held context, the current schema version and the
     * fixed event database name.
     */
    override fun get(): Any {
        val context = (value as ContextHolder).instance as Context
        val schemaVersion = EventSchemaHelper.schemaVersion
        return EventSchemaHelper(context, "com.google.android.datatransport.events", schemaVersion)
    }

    suspend fun execute(index: Int, input: TaskInput) {
        try {
            // The block is created with this holder as its owner, so its own cancellation can be
            // recognized below; execute then returns normally.
            ScopeRunner.runInScope(TaskBlock(this, index, input, null))
        } catch (e: OwnedCancellationException) {
            // Only a cancellation raised by this holder is swallowed.
            if (e.owner !== this) {
                throw e
            }
        }
    }

    fun schedulePrefetch(lineIndex: Int): ArrayList<Any?> {
        val handles = ArrayList<Any?>()
        val state = value as GridState
        // Layout info is read in a non-observable snapshot scope so these reads register no
        // dependency. The `finally` restores the previous scope and read observer even if
        // scheduling throws.
        val snapshot = SnapshotScope.current()
        val readObserver = snapshot?.readObserver()
        val previous = SnapshotScope.enterNonObservable(snapshot)
        try {
            val layoutInfo =
                if (state.useCachedInfo) state.cachedInfo else state.infoState.value as GridLayoutInfo?
            if (layoutInfo != null) {
                // A single counter starting at 1 is shared by every callback scheduled for this
                // line.
                val counter = Ref.IntRef()
                counter.element = 1
                val items = layoutInfo.lineItems.invoke(lineIndex) as List<*>
                val size = items.size
                for (i in 0 until size) {
                    val item = items[i] as Pair<*, *>
                    val prefetchScheduler = state.prefetchScheduler
                    val itemIndex = (item.first as Number).toInt()
                    val constraints = (item.second as PackedConstraints).packed
                    handles.add(
                        prefetchScheduler.schedule(
                            itemIndex,
                            constraints,
                            false,
                            PrefetchCallback(null, counter, items, lineIndex, layoutInfo),
                        ),
                    )
                }
            }
        } finally {
            SnapshotScope.restore(snapshot, previous, readObserver)
        }
        // The list has one handle per item in the line, and is empty when no layout info exists
        // yet.
        return handles
    }

    /**
     * Delegates straight to the held easing curve.
     */
    override fun transform(fraction: Float): Float = (value as EasingCurve).transform(fraction)

    override fun descendants(): Set<*> {
        val fragments = (value as ManagerFragment).descendantFragments()
        // The set removes duplicates when several fragments share one request manager; fragments
        // without a manager are skipped.
        val managers = HashSet<com.bumptech.glide.p_2>(fragments.size)
        for (fragment in fragments) {
            val manager = fragment.requestManager
            if (manager != null) {
                managers.add(manager)
            }
        }
        return managers
    }

    fun shouldUseFlashModeTorch(): Boolean {
        var shouldUse = false
        val quirk = value as TorchFlashRequiredFor3aUpdateQuirk?
        if (quirk != null) {
            val externalFlashSupported =
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    false
                } else {
                    // Torch is used only when the quirk is present and the external-flash AE mode
                    // is unsupported. Below P that mode counts as unsupported.
                    AeModes.supportedAeMode(quirk.a, CameraMetadata.CONTROL_AE_MODE_ON_EXTERNAL_FLASH) ==
                        CameraMetadata.CONTROL_AE_MODE_ON_EXTERNAL_FLASH
                }
            if (!externalFlashSupported) {
                shouldUse = true
            }
        }
        CameraLog.debug("UseFlashModeTorchFor3aUpdate", "shouldUseFlashModeTorch: $shouldUse")
        return shouldUse
    }

    override fun onFailure(t: Throwable) {
        when (kind) {
            // Kind 5 closes the held session on any failure.
            5 -> (value as ClosableSession).close()
            else -> {
                val timedOut = t is TimeoutException
                val completer = value as androidx.concurrent.futures.j_2<Any?>
                // A TimeoutException goes to the completer's `d`; any other failure calls its `b`
                // with an empty list.
                if (timedOut) {
                    completer.d(t)
                } else {
                    completer.b(Collections.emptyList<Any>())
                }
            }
        }
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        val searchBar = value as SearchBar
        val surfaceId = searchBar.surfaceId
        val id = searchBar.id
        // Type 0 marks a text change and type 1 below a submit; both return true to mark the event
        // as consumed.
        searchBar.dispatchEvent(QueryEvent(surfaceId, id, 0, newText))
        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        val searchBar = value as SearchBar
        val surfaceId = searchBar.surfaceId
        val id = searchBar.id
        searchBar.dispatchEvent(QueryEvent(surfaceId, id, 1, query))
        return true
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            5 -> {
                // Nothing to do on success.
            }
            else -> {
                // `result` must be a List; it is copied before being handed to the completer.
                val list = result as List<*>
                val copy = ArrayList(list)
                (value as androidx.concurrent.futures.j_2<Any?>).b(copy)
            }
        }
    }

    override fun toString(): String =
        when (kind) {
            // Only kind 16 appends the held fragment; every other kind keeps the default text.
            16 -> super.toString() + "{fragment=" + (value as ManagerFragment?) + "}"
            else -> super.toString()
        }

    companion object {
        @JvmField
        var sInstance: TypedHolder? = null

        @JvmStatic
        fun getInstance(context: Context): TypedHolder {
            synchronized(TypedHolder::class.java) {
                if (sInstance == null) {
                    sInstance = TypedHolder(context)
                }
                return sInstance!!
            }
        }
    }
}
