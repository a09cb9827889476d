/*
 * Adapts one object to many unrelated callback, factory and pool interfaces by keeping a single
 * payload whose type is set by the constructor, often through an integer kind. Each interface
 * method casts the payload to the type it needs, so calling a method meant for another role fails
 * with ClassCastException. Only get and toString branch on kind. The QR detection helpers all read
 * a BitMatrix payload: detectMatrix gets module size from averageModuleSize, which relies on
 * sizeOfBlackWhiteBlackRunBothWays and sizeOfBlackWhiteBlackRun, then calls findAlignmentPattern
 * before sampling the grid. correctErrors needs a Reed-Solomon decoder payload, and
 * resolvePaddingRect needs a Float array payload.
 */
package app.tagged

import camera.CameraImage
import camera.FrameAnalyzer

import engine.JobListener
import engine.LoadJob
import engine.LoadJobFactory
import engine.LoadedResource

import errors.CodedException

import events.AppEvent
import events.EventHub
import events.EventSink
import events.KeyedEvent

import logging.Camera2Log
import com.google.zxing.common.GridSampler
import app.callbacks.WebMessageHandler
import app.task.EncoderSession
import format.StyleTaskKeys
import text.TextJoin
import com.google.zxing.common.reedsolomon.GenericGF
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder
import com.google.zxing.common.reedsolomon.ReedSolomonException
import relay.EventRelay
import tasks.EventTask
import config.RelayConfig
import reference.TrackedObject
import layout.BoxEdge
import quirks.QuirkRegistry
import datetime.DateStyle
import datetime.DisplayStyle
import com.google.zxing.ChecksumException
import com.google.zxing.FormatException
import com.google.zxing.NotFoundException
import com.google.zxing.ResultPoint
import finder.AlignmentFinder
import finder.AlignmentMark
import finder.FinderPatternSet
import com.google.zxing.qrcode.decoder.Version
import com.google.zxing.common.BitMatrix
import com.google.zxing.common.DetectorResult
import com.google.zxing.common.PerspectiveTransform
import com.google.zxing.common.detector.MathUtils
import menu.Interpolation
import menu.MenuCallback
import menu.MenuTree
import delegate.WindowDelegate
import manager.RequestFragment
import manager.RequestTree
import drawable.DrawableResource
import transcode.ResourceTranscoder
import transcode.TranscodeOptions
import options.CacheKeyUpdater
import pools.PoolFactory
import pooling.ValuePool
import encoder.EncoderResult
import accessibility.ViewCommand
import pager.PagerView
import util.ObjectPool
import util.SharedHolder
import executor.TaskExecutor
import messaging.MessageReceiver
import bridge.PeerFactory
import webmessage.MessagePayload
import boundary.BoundaryCasts
import frameprocessing.FrameSink

import android.content.ClipData
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.RectF
import android.net.Uri
import android.view.ContentInfo
import android.view.View
import android.webkit.WebView

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk

import com.google.common.util.concurrent.FutureCallback
import com.mrousavy.camera.frameprocessors.Frame

import java.lang.ref.WeakReference
import java.lang.reflect.InvocationHandler
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Collections
import java.util.HashSet
import java.util.IdentityHashMap

import javax.inject.Provider

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface

/**
 * An instance serves one role at a time. Which of these interfaces work depends on the payload it
 * was built with, not on the list declared here.
 */
open class TaggedHolder : WebMessageListenerBoundaryInterface, PoolFactory, EventSink, ResourceTranscoder,
    CacheKeyUpdater, RequestTree, FrameAnalyzer, FutureCallback<EncoderResult?>, ValuePool<Bitmap>,
    androidx.core.view.f_2, ViewCommand, MenuCallback, Provider<Any?> {
    /**
     * kind is fixed once constructed. payload is a public var, so callers can fill it after
     * construction, as onPostMessage does for its port holders.
     */
    @JvmField val kind: Int; @JvmField var payload: Any? = null

    /**
     * The flag is ignored and payload stays null, so the caller must assign it before any
     * cast-based method runs.
     */
    constructor(kind: Int, flag: Boolean) { this.kind = kind }
    constructor(kind: Int) {
        this.kind = kind
        // The payload created depends on the kind
        when (kind) {
            // correctErrors uses this decoder, which works over the 64-element MaxiCode field.
            2          -> payload = ReedSolomonDecoder(GenericGF.MAXICODE_FIELD_64)
            // update reuses this one buffer to serialise each Int value, which is why it locks on
            // it.
            11         -> payload = ByteBuffer.allocate(4)
            // The set compares by identity, so two bitmaps with equal content are tracked
            // separately; get(size) adds to it and release removes from it.
            23         -> payload = Collections.newSetFromMap(IdentityHashMap<Bitmap, Boolean>())
            // There is one slot per BoxEdge value, all null at first. resolvePaddingRect reads
            // indices up to 11, so it needs at least twelve BoxEdge values.
            26         -> payload = arrayOfNulls<Float>(BoxEdge.values().size)
            else       -> payload = QuirkRegistry.instance.get(ExtraCroppingQuirk::class.java) as ExtraCroppingQuirk?
        }
    }
    /**
     * A general constructor for callers that already hold the payload object.
     */
    constructor(payload: Any?, kind: Int) { this.kind = kind; this.payload = payload }
    constructor(data: RelayConfig) { kind = 18; payload = EventRelay(data) }
    /**
     * The weak reference lets the tracked object be collected while this holder is still alive.
     */
    constructor(data: TrackedObject) { kind = 8; payload = WeakReference(data) }
    constructor(data: ContentInfo) { kind = 22; payload = data }

    /**
     * Kind 21 returns the payload as is. Every other kind expects the payload to be another
     * TaggedHolder wrapping a Context, and returns that context's package name.
     */
    override fun get(): Any? = when (kind) {
        21   -> payload
        else -> {
            val packageName: String? = ((payload as TaggedHolder).payload as Context).packageName
            // A null package name becomes a NullPointerException with this message instead of a
            // null return.
            if (packageName == null)
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            packageName
        }
    }
    @Suppress("UNCHECKED_CAST")
    override fun get(size: Int): Bitmap {
        // The size is halved and rounded up, so 5 gives a 1×3 bitmap. It is tracked by identity
        // so release() can drop exactly this instance.
        val value = Bitmap.createBitmap(1, Math.ceil(size / 2.0).toInt(), Bitmap.Config.RGB_565)
        (payload as MutableSet<Bitmap>).add(value)
        return value
    }
    /**
     * A null resource passes through as null. Otherwise it is wrapped in a DrawableResource built
     * with the payload's Resources.
     */
    override fun transcode(value: LoadedResource?, options: TranscodeOptions?): LoadedResource? =
        if (value == null) null else DrawableResource(payload as Resources, value)

    /**
     * Collects the request manager of each descendant fragment and skips fragments that have none.
     * The set is presized to the fragment count, and duplicate managers collapse.
     */
    override fun descendants(): Set<com.bumptech.glide.p_2> {
        val set = (payload as RequestFragment).descendantFragments()
        val hashSet = HashSet<com.bumptech.glide.p_2>(set.size)
        for (lifecycleFragment in set)
            lifecycleFragment.requestManager?.let { hashSet.add(it) }
        return hashSet
    }
    /**
     * These four accessors read a ContentInfo payload, as set by the ContentInfo constructor with
     * kind 22.
     */
    override fun getSource(): Int        = (payload as ContentInfo).source
    override fun a(): ClipData           = (payload as ContentInfo).clip
    override fun c(): Int                = (payload as ContentInfo).flags
    override fun h(): ContentInfo        = payload as ContentInfo
    /**
     * Advertises the two features that onPostMessage handles: plain messages and array-buffer
     * payloads.
     */
    override fun getSupportedFeatures(): Array<String> = arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")
    override fun onSubMenuOpened(menu: MenuTree): Boolean {
        // Only the root menu notifies the window callback.
        if (menu === menu.rootMenu()) {
            with (payload as WindowDelegate) {
                if (hasActionBar) {
                    val callback = window.callback
                    // Nothing is sent when there is no action bar or callback, or when the
                    // delegate is destroyed. The method returns true in every case.
                    if (callback != null && !destroyed) callback.onMenuOpened(108, menu)
                }
            }
        }
        return true
    }
    /**
     * Finds the panel that owns the root menu, or owns the menu itself when it is the root. The
     * loop stops at the first match, and a null panels array means no iteration.
     */
    override fun onMenuClosed(menu: MenuTree, allowClose: Boolean) {
        val rootMenu = menu.rootMenu()
        val isSubMenu = rootMenu !== menu
        val panelMenu = if (isSubMenu) rootMenu else menu
        with (payload as WindowDelegate) {
            for (i in 0..<(panels?.size ?: 0)) {
                val panel = panels?.get(i)
                if (panel != null && panel.menu === panelMenu) {
                    // For a submenu, listeners hear about it with the root menu and the panel is
                    // closed with true, whatever allowClose says. A root menu passes allowClose
                    // through.
                    if (isSubMenu) {
                        notifyPanelClosed(panel.featureId, panel, rootMenu)
                        closePanel(panel, true)
                    } else closePanel(panel, allowClose)
                    break
                }
            }
        }
    }
    /**
     * The bitmap is recycled after removal, so callers must not use it once it is released.
     */
    @Suppress("UNCHECKED_CAST")
    override fun release(value: Bitmap) {
        (payload as MutableSet<Bitmap>).remove(value);  value.recycle()
    }
    /**
     * Non-keyed events are dispatched with a null key, but the task still carries the original
     * event.
     */
    override fun deliver(event: AppEvent) {
        val relay = (payload as EventHub).relay
        val keyedEvent = if (event is KeyedEvent) event else null
        val task = EventTask(event, 1)
        (relay.target as SharedHolder).dispatch(keyedEvent, task)
    }
    /**
     * The count is raised before processing and lowered in finally, so a sink that throws still
     * gives back its reference.
     */
    override fun analyze(imageProxy: CameraImage) {
        val frame = Frame(imageProxy)
        try { frame.incrementRefCount(); (payload as FrameSink).process(frame) }
        finally { frame.decrementRefCount() }
    }
    override fun onPostMessage(
        view: WebView?, message: InvocationHandler?, sourceOrigin: Uri?,
        isMainFrame: Boolean, replyProxyHandler: InvocationHandler?
    ) {
        // The boundary handler is cast to the message interface so its ports and payload can be
        // read.
        val webBi      = BoundaryCasts.castTo(WebMessageBoundaryInterface::class.java, message) as WebMessageBoundaryInterface
        val ports: Array<InvocationHandler> = webBi.ports
        val wwmPorts = arrayOfNulls<TaggedHolder>(ports.size)
        for (i in ports.indices)
            // Each port handler is wrapped in a kind 29 holder whose payload is the cast port
            // interface.
            wwmPorts[i] = TaggedHolder(29, false).apply { payload = BoundaryCasts.castTo(WebMessagePortBoundaryInterface::class.java, ports[i]) as WebMessagePortBoundaryInterface }
        // With array-buffer support, payload type 0 becomes a string payload and type 1 an
        // array-buffer payload. Any other type yields null, and the message is dropped silently.
        // Without support, the legacy string data is used.
        val dataAccessor = if (FeatureFlags.messageArrayBuffer.isSupported()) {
            val mPayloadBI = BoundaryCasts.castTo(WebMessagePayloadBoundaryInterface::class.java, webBi.messagePayload) as WebMessagePayloadBoundaryInterface
            when (mPayloadBI.type) {
                0    -> MessagePayload(mPayloadBI.asString, 15)
                1    -> MessagePayload(mPayloadBI.asArrayBuffer)
                else -> null
            }
        } else MessagePayload(webBi.data, 15)

        // Only string payloads reach the receiver, because any non-zero accessor type throws
        // IllegalStateException. sourceOrigin must be non-null, or the !! throws.
        if (dataAccessor != null) {
            val iBI: IsomorphicObjectBoundaryInterface = BoundaryCasts.castTo(JsReplyProxyBoundaryInterface::class.java, replyProxyHandler) as JsReplyProxyBoundaryInterface
            val jsReplyProxy = iBI.getOrCreatePeer(PeerFactory(iBI, 9)) as OfflineDownloadTask
            with (payload as WebMessageHandler) {
                val type = dataAccessor.type
                if (type != 0) {
                    throw IllegalStateException(
                        StyleTaskKeys.join(StringBuilder("Wrong data accessor type detected. "),
                            if (type != 0) (if (type != 1) "Unknown" else "ArrayBuffer") else "String",
                            " expected, but got ", "String"))
                }
                val origin = sourceOrigin!!.toString()
                (receiver as MessageReceiver).receive(dataAccessor.data as String, origin)
            }
        }
    }
    /**
     * Kinds 6, 15 and 22 describe their payload. Every other kind falls back to the default Object
     * form.
     */
    override fun toString(): String = when (kind) {
        6    -> TextJoin.wrap(StringBuilder("<"), payload as String?, '>')
        15   -> "${super.toString()}{fragment=${payload as RequestFragment?}}"
        22   -> "ContentInfoCompat{${payload as ContentInfo?}}"
        else -> super.toString()
    }

    /**
     * Builds a LoadJob from the factory's executors, listeners and pool. Each field is cast, so a
     * factory holding other types fails here.
     */
    override fun create(): Any = (payload as LoadJobFactory).let {
        LoadJob(
            it.diskCacheExecutor as TaskExecutor, it.sourceExecutor as TaskExecutor,
            it.sourceUnlimitedExecutor as TaskExecutor, it.animationExecutor as TaskExecutor,
            it.jobListener as JobListener, it.resourceListener as JobListener, it.pool as ObjectPool
        )
    }
    override fun update(keyBytes: ByteArray, value: Any?, digest: MessageDigest) {
        (value as Int?)?.let {
            // The key bytes go in before the value. For value 1 the digest receives keyBytes
            // followed by the big-endian bytes 00 00 00 01.
            digest.update(keyBytes)

            val buffer = payload as ByteBuffer
            // The 4-byte buffer is shared, so the reset and putInt run under its lock. Without
            // position(0), a second call would overflow the buffer. The cast calls the Buffer
            // overload of position. When value is null, nothing is hashed, not even keyBytes.
            synchronized(buffer) { (buffer as Buffer).position(0);  digest.update(buffer.putInt(it).array()) }
        }
    }
    override fun onSuccess(result: EncoderResult?) {

    }
    /**
     * A failed configuration is logged and then the encoder session in the payload is released.
     */
    override fun onFailure(throwable: Throwable) {
        Camera2Log.error("VideoEncoderSession", "VideoEncoder configuration failed.", throwable)
        (payload as EncoderSession).release()
    }
    /**
     * The target item comes from the view passed in, but the scroll is applied to the payload's
     * pager, and only when its scrolling is enabled. Returns true in every case.
     */
    override fun perform(v: View): Boolean {
        val item = (v as PagerView).currentItem - 1
        with(payload as SharedHolder) {
            if ((pager as PagerView).scrollEnabled) (pager as PagerView).scrollTo(item, true)
        }
        return true
    }

    companion object {
        /**
         * Each position is replaced when it matches any character of replaceable, and the break
         * stops after the first match. For example, "a-b_c" with "-_" and '.' becomes "a.b.c". An
         * empty replaceable leaves the builder unchanged.
         */
        @JvmStatic
        fun replaceChars(builder: StringBuilder, replaceable: CharArray, replacement: Char) {
            for (i in 0..<builder.length)
                for (c in replaceable)
                    if (builder[i] == c) {
                        builder.setCharAt(i, replacement)
                        break
                    }
        }
        @JvmStatic
        @Throws(CodedException::class)
        fun mapDateStyle(style: DateStyle) = style.let {
            when (it.ordinal) {
                0           -> 0
                1           -> 1
                2           -> 2
                3           -> 3
                else        -> throw CodedException("Invalid DateStyle: $it", 2)
            }
        }
        @JvmStatic
        @Throws(CodedException::class)
        fun mapDateStyleValue(value: DisplayStyle) = value.let {
            when (it.ordinal) {
                0           -> 0
                1           -> 1
                2           -> 2
                3           -> 3
                else        -> throw CodedException("Invalid DateStyle: $it", 2)
            }
        }
        @JvmField
        var sharedInstance: TaggedHolder? = null
    }

    /**
     * Each both-ways run spans one finder pattern, which is seven modules wide in QR codes, so it
     * is divided by 7. Runs of 70 and 84 give 154 / 14 = 11. If one run is NaN the other is used
     * alone, and if both are NaN the result is NaN.
     */
    fun averageModuleSize(pattern: ResultPoint, otherPattern: ResultPoint): Float {
        val x = pattern.x.toInt();  val y = pattern.y.toInt()
        val otherX = otherPattern.x.toInt(); val otherY = otherPattern.y.toInt()
        val length1 = sizeOfBlackWhiteBlackRunBothWays(x, y, otherX, otherY);  val length2 = sizeOfBlackWhiteBlackRunBothWays(otherX, otherY, x, y)

        return if (length1.isNaN())
            length2 / 7f
        else if (length2.isNaN())
            length1 / 7f
        else
            (length1 + length2) / 14.0f
    }
    @Throws(ChecksumException::class)
    fun correctErrors(bytes: ByteArray, offset: Int, dataLen: Int, eccLen0: Int, mode: Int): Int {
        val blockLength = dataLen + eccLen0
        val doubleBytes = mode != 0;  val incrementBySize = if (doubleBytes) 2 else 1
        val intData = IntArray(blockLength / incrementBySize)
        for (i in 0..<blockLength)
            if (!doubleBytes || i % 2 == mode - 1)
                intData[i / incrementBySize] = bytes[i + offset].toInt() and 255
        try {
            // Only the data part is written back; corrected check symbols stay in intData. A
            // ReedSolomonException becomes a ChecksumException, so callers see a single failure type.
            val errorsCorrected = (payload as ReedSolomonDecoder).decodeWithECCount(intData, eccLen0 / incrementBySize).let {
                for (j in 0..<dataLen)
                    if (!doubleBytes || j % 2 == mode - 1)
                        bytes[j + offset] = intData[j / incrementBySize].toByte()
                it
            }
            return errorsCorrected
        } catch (rse: ReedSolomonException) {
            throw ChecksumException.getChecksumInstance()
        }
    }
    @Throws(NotFoundException::class)
    fun findAlignmentPattern(overallEstModuleSize: Float, allowanceFactor: Float, estAlignmentX: Int, estAlignmentY: Int): AlignmentMark {
        // The search window is the estimate plus or minus the allowance, clipped to the image.
        // With module 4 and factor 4 the allowance is 16, so estX 10 gives a left edge of 0 and a
        // right edge of min(width-1, 26).
        val allowance = (allowanceFactor * overallEstModuleSize).toInt()
        val alignmentAreaLeftX = Math.max(0, estAlignmentX - allowance)
        val image = payload as BitMatrix
        val alignmentAreaWidth = Math.min(image.width - 1, estAlignmentX + allowance) - alignmentAreaLeftX
        val minimumSize = 3.0f * overallEstModuleSize
        // A window narrower or shorter than three modules cannot hold an alignment pattern, so the
        // search fails early.
        if (alignmentAreaWidth < minimumSize)
            throw NotFoundException.getNotFoundInstance()
        val alignmentAreaTopY = Math.max(0, estAlignmentY - allowance)
        val alignmentAreaHeight = Math.min(image.height - 1, estAlignmentY + allowance) - alignmentAreaTopY
        if (alignmentAreaHeight < minimumSize)
            throw NotFoundException.getNotFoundInstance()
        val finder = AlignmentFinder(payload as BitMatrix, alignmentAreaLeftX, alignmentAreaTopY,
            alignmentAreaWidth, alignmentAreaHeight, overallEstModuleSize)
        val startX = finder.startX
        val maxJ = finder.width + startX
        val height = finder.height
        val middleI = height / 2 + finder.startY
        val stateCount = IntArray(3)
        for (iGen in 0..<height) {
            // Scan rows alternating below and above the middle row
            val i = (if ((iGen and 1) == 0) (iGen + 1) / 2 else -((iGen + 1) / 2)) + middleI
            stateCount[0] = 0;  stateCount[1] = 0;  stateCount[2] = 0

            // Skip leading white pixels
            var j = startX
            while (j < maxJ && !finder.image.get(j, i)) j++
            var currentState = 0

            // stateCount[1] counts the black run, and indices 0 and 2 count the white runs on
            // either side. The first black pixel moves state 0 to 1, and a white pixel in state 1
            // moves to 2.
            while (j < maxJ) {
                if (finder.image.get(j, i)) {
                    if (currentState == 1) {
                        stateCount[1]++
                    } else if (currentState == 2) {
                        if (finder.foundPatternCross(stateCount)) {
                            val confirmed = finder.handlePossibleCenter(i, j, stateCount)
                            if (confirmed != null)
                                return confirmed
                        }
                        // After a rejected candidate, the trailing white run becomes the leading
                        // one, and the new black pixel starts a fresh run of 1.
                        stateCount[0] = stateCount[2]
                        stateCount[1] = 1
                        stateCount[2] = 0
                        currentState = 1
                    } else {
                        currentState++
                        stateCount[currentState]++
                    }
                } else {
                    if (currentState == 1)
                        currentState++
                    stateCount[currentState]++
                }
                j++
            }
            // A pattern that touches the right edge of the window is checked once more with maxJ
            // as its end.
            if (finder.foundPatternCross(stateCount)) {
                val confirmed = finder.handlePossibleCenter(i, maxJ, stateCount)
                if (confirmed != null)
                    return confirmed
            }
        }

        // If no row confirmed a centre, the first collected candidate is returned. An empty list
        // throws NotFoundException.
        val candidates = finder.candidates
        if (candidates.isEmpty())
            throw NotFoundException.getNotFoundInstance()
        return candidates[0] as AlignmentMark
    }
    @Throws(FormatException::class, NotFoundException::class)
    fun detectMatrix(pattern: FinderPatternSet): DetectorResult {
        val topLeft = pattern.topLeft
        val topRight = pattern.topRight
        val bottomLeft = pattern.bottomLeft
        val moduleSize = (averageModuleSize(topLeft, topRight) +
                averageModuleSize(topLeft, bottomLeft)) / 2.0f
        if (moduleSize < 1.0f)
            throw NotFoundException.getNotFoundInstance()
        // Finder centres sit 3.5 modules in from each edge, so the centre-to-centre count is 7
        // short of the full width. Distances of 14 modules give base 14, and 14 + 7 = 21.
        val dimension = MathUtils.round(ResultPoint.distance(topLeft, topRight) / moduleSize)
        val dimensionBase = (MathUtils.round(ResultPoint.distance(topLeft, bottomLeft) / moduleSize) + dimension) / 2
        var gridDimension = dimensionBase + 7
        // The dimension must be 1 modulo 4
        when (gridDimension and 3) {
            // A base of 15 gives 22, corrected to 21. A base of 13 gives 20, corrected to 21. A
            // base of 12 gives 19, which throws.
            2 -> gridDimension = dimensionBase + 6
            3 -> throw NotFoundException.getNotFoundInstance()
            0 -> gridDimension = dimensionBase + 8
            1 -> Unit
        }

        if (gridDimension % 4 != 1)
            throw FormatException.getFormatInstance()
        // The version number is (dimension - 17) / 4, so 21 gives version 1. An out-of-range
        // version surfaces as FormatException rather than IllegalArgumentException.
        val version = try { Version.getVersionForNumber((gridDimension - 17) / 4) }
        catch (ignored: IllegalArgumentException) { throw FormatException.getFormatInstance() }
        // For version 2 this is 18, the count of modules between the finder centres. estDistance
        // is then 1 - 3/18, because the alignment centre lies three modules in from the far
        // corner.
        val modulesBetweenCenters = version.versionNumber * 4 + 10
        val alignmentPatternCenters = version.alignmentPatternCenters

        var alignmentPattern: ResultPoint? = null
        if (alignmentPatternCenters.size > 0) {
            val estDistance = 1.0f - 3.0f / modulesBetweenCenters
            // topRight - topLeft + bottomLeft is the fourth corner of the parallelogram formed by
            // the three finder centres. Versions with no alignment centres skip the search.
            val numX = Interpolation.blend(topRight.x - topLeft.x + bottomLeft.x, topLeft.x, estDistance, topLeft.x).toInt()
            val numY = Interpolation.blend(topRight.y - topLeft.y + bottomLeft.y, topLeft.y, estDistance, topLeft.y).toInt()
            // Search with a growing allowance: 4, 8, 16
            var i: Int = 4
            while (i <= 16) {
                try {
                    alignmentPattern = findAlignmentPattern(moduleSize, i.toFloat(), numX, numY)
                    break
                } catch (re: NotFoundException) {
                    // The allowance doubles after each miss. If 16 also fails, alignmentPattern
                    // stays null and detection continues without it.
                    i = i shl 1
                }
            }
        }

        // For dimension 25, the right and bottom finder centres sit at 21.5 in module space. An
        // alignment centre lies 3 modules further in, at 18.5. Without one, the parallelogram
        // corner is mapped to 21.5.
        val dimMinusThree = gridDimension - 3.5f
        val fx: Float;  val fy: Float;  val sourceBottomRight: Float
        if (alignmentPattern != null) {
            fx = alignmentPattern.x
            fy = alignmentPattern.y
            sourceBottomRight = dimMinusThree - 3.0f
        } else {
            fy = topRight.y - topLeft.y + bottomLeft.y
            fx = topRight.x - topLeft.x + bottomLeft.x
            sourceBottomRight = dimMinusThree
        }
        val transform = PerspectiveTransform.quadrilateralToQuadrilateral(
            3.5f, 3.5f, dimMinusThree, 3.5f, sourceBottomRight,
            sourceBottomRight, 3.5f, dimMinusThree,
            topLeft.x, topLeft.y,
            topRight.x, topRight.y,
            fx, fy,
            bottomLeft.x, bottomLeft.y
        )
        // The payload is resampled into a gridDimension-square matrix with one cell per module.
        val transformedMatrix = GridSampler.getInstance().sampleGrid(payload as BitMatrix, gridDimension, gridDimension, transform)
        // The alignment point is appended only when one was found, after bottomLeft, topLeft and
        // topRight.
        val points: Array<ResultPoint> =
            if (alignmentPattern == null) arrayOf(bottomLeft, topLeft, topRight)
            else arrayOf(bottomLeft, topLeft, topRight, alignmentPattern)
        return DetectorResult(transformedMatrix, points)
    }
    fun sizeOfBlackWhiteBlackRun(fromX: Int, fromY: Int, toX: Int, toY: Int): Float {
        // Walk the line Bresenham-style and count black-white-black transitions
        val steep = Math.abs(toY - fromY) > Math.abs(toX - fromX)
        var fromX = fromX;  var fromY = fromY;  var toX = toX;  var toY = toY
        if (steep) {
            val temp = fromX;  fromX = fromY;  fromY = temp
            val temp2 = toX;    toX = toY;     toY = temp2
        }
        val distanceX = Math.abs(toX - fromX);  val distanceY = Math.abs(toY - fromY)
        var error = -distanceX / 2
        val changeX = if (fromX < toX) 1 else -1
        val changeY = if (fromY < toY) 1 else -1
        val xLimit = toX + changeX
        var y = fromY
        var state = 0
        var x = fromX
        while (x != xLimit) {
            val realX = if (steep) y else x
            val realY = if (steep) x else y
            // State 1 looks for a white pixel, states 0 and 2 for a black one
            if ((state == 1) == (payload as BitMatrix).get(realX, realY)) {
                if (state == 2)
                    return MathUtils.distance(x, y, fromX, fromY)
                state++
            }
            error += distanceY
            if (error > 0) {
                // Stops early once y reaches its end row, so the walk never passes the target.
                if (y == toY) break
                y += changeY
                error -= distanceX
            }
            x += changeX
        }
        // Reaching the end while still in the second black region counts the whole line. Any
        // earlier state means the pattern was not crossed, and NaN is returned.
        if (state == 2)
            return MathUtils.distance(xLimit, toY, fromX, fromY)
        return Float.NaN
    }
    fun sizeOfBlackWhiteBlackRunBothWays(fromX: Int, fromY: Int, toX: Int, toY: Int): Float {
        val result = sizeOfBlackWhiteBlackRun(fromX, fromY, toX, toY)
        // Count again in the opposite direction, clipped to the image
        var otherToX = fromX - (toX - fromX)
        val scaleX: Float
        if (otherToX < 0) {
            scaleX = fromX.toFloat() / (fromX - otherToX)
            otherToX = 0
        } else if (otherToX >= (payload as BitMatrix).width) {
            scaleX = ((payload as BitMatrix).width - 1 - fromX).toFloat() / (otherToX - fromX)
            otherToX = (payload as BitMatrix).width - 1
        } else {
            scaleX = 1.0f
        }
        var otherToY = (fromY - (toY - fromY) * scaleX).toInt()
        val scaleY: Float
        if (otherToY < 0) {
            scaleY = fromY.toFloat() / (fromY - otherToY)
            otherToY = 0
        } else if (otherToY >= (payload as BitMatrix).height) {
            scaleY = ((payload as BitMatrix).height - 1 - fromY).toFloat() / (otherToY - fromY)
            otherToY = (payload as BitMatrix).height - 1
        } else {
            scaleY = 1.0f
        }
        // The x end is rescaled by scaleY so that a y clip keeps the line's direction.
        otherToX = (fromX + (otherToX - fromX) * scaleY).toInt()
        // The start pixel is counted in both runs, so 1 is subtracted. A NaN from either direction
        // makes the sum NaN.
        return result + sizeOfBlackWhiteBlackRun(fromX, fromY, otherToX, otherToY) - 1.0f
    }

    @Suppress("UNCHECKED_CAST")
    fun resolvePaddingRect(direction: Int, context: Context): RectF {
        // Each side tries a side-specific slot, then a broader slot, then index 0, then 0.
        val array = payload as Array<Float?>;  val defaultPaddingValue = 0.0f
        return if (direction == 0)
            // With only index 0 = 8 and index 1 = 4 set, direction 0 gives left 4, and top, right
            // and bottom 8.
            RectF(
                array[5] ?: array[1] ?: array[7] ?: array[0] ?: defaultPaddingValue,
                array[9] ?: array[3] ?: array[11] ?: array[8] ?: array[0] ?: defaultPaddingValue,
                array[6] ?: array[2] ?: array[7] ?: array[0] ?: defaultPaddingValue,
                array[10] ?: array[4] ?: array[11] ?: array[8] ?: array[0] ?: defaultPaddingValue
            ) else if (direction == 1) {
            // The stored flag defaults to true when it is absent.
            val useLegacyRTLSupport: Boolean = (context
                .getSharedPreferences("com.facebook.react.modules.i18nmanager.I18nUtil", 0))
                .getBoolean("RCTI18nUtil_makeRTLFlipLeftAndRightStyles", true)
            val start: Float;  val end: Float
            // In direction 1, slots 5 and 6 always swap sides. With the flag set, slots 1 and 2
            // swap too. With only index 0 = 8 and index 1 = 4, the flag set gives left 8 and right
            // 4, and the flag cleared gives left 4 and right 8.
            if (useLegacyRTLSupport) {
                start = array[6] ?: array[2] ?: array[7] ?: array[0] ?: defaultPaddingValue
                end   = array[5] ?: array[1] ?: array[7] ?: array[0] ?: defaultPaddingValue
            } else {
                start = array[6] ?: array[1] ?: array[7] ?: array[0] ?: defaultPaddingValue
                end   = array[5] ?: array[2] ?: array[7] ?: array[0] ?: defaultPaddingValue
            }
            RectF(
                start,
                array[9] ?: array[3] ?: array[11] ?: array[8] ?: array[0] ?: defaultPaddingValue,
                end,
                array[10] ?: array[4] ?: array[11] ?: array[8] ?: array[0] ?: defaultPaddingValue
            )
        } else throw IllegalArgumentException("Expected resolved layout direction")
    }
}
