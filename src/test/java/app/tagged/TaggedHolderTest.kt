/*
 * Checks TaggedHolder, one class whose constructor arguments (a payload plus an int kind, or a
 * lone int) select unrelated roles. These include Reed-Solomon correction, QR grid detection,
 * value and ContentInfo wrappers, a digest updater, a request-manager tree, a bitmap pool, padding
 * resolution, a web message listener, a menu presenter, an event relay, a frame analyzer, an
 * encoder failure callback, a pager action and static text and date-style helpers. Platform
 * interfaces are faked with java.lang.reflect.Proxy through proxy and answers.
 * FeatureFlags.messageArrayBuffer is global state, switched on in one test and reset in a finally
 * block.
 */
package app.tagged

import android.app.Activity
import android.content.ClipData
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.RectF
import android.net.Uri
import android.view.ContentInfo
import android.view.Window
import app.callbacks.WebMessageHandler
import camera.ImageProxy
import com.bumptech.glide.p_2
import com.google.zxing.ChecksumException
import com.google.zxing.EncodeHintType
import com.google.zxing.NotFoundException
import com.google.zxing.ResultPoint
import com.google.zxing.common.BitMatrix
import com.google.zxing.common.reedsolomon.GenericGF
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.encoder.Encoder
import com.mrousavy.camera.frameprocessors.Frame
import config.RelayConfig
import datetime.DateStyle
import datetime.DisplayStyle
import delegate.PanelState
import delegate.WindowDelegate
import drawable.DrawableResource
import engine.*
import errors.CodedException
import events.AppEvent
import events.KeyedEvent
import executor.TaskExecutor
import finder.FinderPatternSet
import frameprocessing.FrameSink
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.security.MessageDigest
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import managers.ManagerFragment
import menu.MenuTree
import messaging.MessageReceiver
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pager.PagerView
import recording.EncoderSession
import util.ObjectPool
import util.SharedHolder

@RunWith(RobolectricTestRunner::class)
class TaggedHolderTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Builds a dynamic proxy for one interface and casts it back to that type.
     */
    private fun <T> proxy(type: Class<T>, handler: InvocationHandler) =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type), handler))

    /**
     * Looks each call up by method name; any name not in the pairs gets null.
     */
    private fun answers(vararg pairs: Pair<String, Any?>) = InvocationHandler { _, method, _ -> pairs.toMap()[method.name] }

    @Test
    fun correctsReedSolomonErrorsOverAllOrOddBytes() {
        // Data symbols are it*5+3, so block(10, 6) holds 3, 8, ..., 48, all below 64 as the
        // 64-element field needs; the encoder overwrites the trailing ec zeros with check symbols.
        fun block(data: Int, ec: Int) = IntArray(data + ec) { if (it < data) it * 5 + 3 else 0 }
            .also { ReedSolomonEncoder(GenericGF.MAXICODE_FIELD_64).encode(it, ec) }
        val clean = block(10, 6)
        // Two errors: index 2 goes from 13 to 60 and index 7 from 38 to 0.
        val bytes = ByteArray(16) { clean[it].toByte() }.also { it[2] = 60; it[7] = 0 }
        // With offset 0, 10 data and 6 check codewords in mode 0, both errors are fixed in place
        // and the count 2 is returned.
        assertEquals(2, TaggedHolder(2).correctErrors(bytes, 0, 10, 6, 0))
        assertArrayEquals(ByteArray(16) { clean[it].toByte() }, bytes)
        // Mode 2 reads the odd bytes (after the offset) as one block and writes back only its data bytes.
        val odd = block(5, 3)
        // Index 0 and every odd index hold the filler 63; the eight codewords of block(5, 3) sit
        // at indices 2, 4, ..., 16.
        fun interleaved() = ByteArray(17) { if (it % 2 == 0 && it > 0) odd[it / 2 - 1].toByte() else 63 }
        val mixed = interleaved().also { it[4] = 1 }
        assertEquals(1, TaggedHolder(2).correctErrors(mixed, 1, 10, 6, 2))
        // One correction is reported, and the filler bytes come back untouched.
        assertArrayEquals(interleaved(), mixed)
        // Six errors exceed what six check codewords can fix, which is at most three, so
        // correction throws ChecksumException.
        val broken = ByteArray(16) { clean[it].toByte() }.also { for (i in 0..5) it[i] = 9 }
        assertThrows(ChecksumException::class.java) { TaggedHolder(2).correctErrors(broken, 0, 10, 6, 0) }
    }

    @Test
    fun detectsTheCodeGridThroughItsAlignmentPattern() {
        val code = Encoder.encode("TAGGED HOLDER", ErrorCorrectionLevel.L, mapOf(EncodeHintType.QR_VERSION to 2)).matrix
        val image = BitMatrix(132)
        // A version 2 code is 25 modules wide; each module becomes a 4x4 pixel square starting at
        // 16, which leaves a 16-pixel margin on every side of the 132-pixel image.
        for (y in 0..<25) for (x in 0..<25) if (code[x, y].toInt() == 1) image.setRegion(16 + 4 * x, 16 + 4 * y, 4, 4)
        fun center(x: Float, y: Float) = ResultPoint(16 + 4 * x, 16 + 4 * y)
        val result = TaggedHolder(image, 0).detectMatrix(FinderPatternSet(center(3.5f, 3.5f), center(21.5f, 3.5f), center(3.5f, 21.5f)))
        // Every sampled bit matches its source module, so the grid was located exactly.
        for (y in 0..<25) for (x in 0..<25) assertEquals(code[x, y].toInt() == 1, result.bits[x, y])
        // Points come back as bottom-left, top-left, top-right, then the alignment pattern at
        // module 18.5, 18.5.
        assertEquals(listOf(center(3.5f, 21.5f), center(3.5f, 3.5f), center(21.5f, 3.5f), center(18.5f, 18.5f)), result.points.toList())
        // A bottom-left point 4 modules too low gives a width of 27 modules, which no version has.
        assertThrows(NotFoundException::class.java) {
            TaggedHolder(image, 0).detectMatrix(FinderPatternSet(center(3.5f, 3.5f), center(21.5f, 3.5f), center(3.5f, 25.5f)))
        }
    }

    @Test
    fun valueKindsHandBackTheirPayloads() {
        // Kind 6 wraps its payload in angle brackets, and null is printed the same way.
        assertEquals("<abc>", TaggedHolder("abc", 6).toString())
        assertEquals("<null>", TaggedHolder(null, 6).toString())
        val info = ContentInfo.Builder(ClipData.newPlainText("label", "text"), ContentInfo.SOURCE_CLIPBOARD)
            .setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT).build()
        val content = TaggedHolder(info)
        assertEquals(listOf(ContentInfo.SOURCE_CLIPBOARD, info.clip, ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, info, "ContentInfoCompat{$info}"),
            listOf(content.getSource(), content.a(), content.c(), content.h(), content.toString()))
        val value = Any()
        // Kind 21 returns its payload unchanged.
        assertSame(value, TaggedHolder(value, 21).get())
        // Kind 5 over a kind 21 context gives that context's package name.
        assertEquals(context.packageName, TaggedHolder(TaggedHolder(context, 21), 5).get())
        val nameless = object : ContextWrapper(context) { override fun getPackageName(): String? = null }
        // A null package name is rejected with a NullPointerException instead of being passed on.
        val error = assertThrows(NullPointerException::class.java) { TaggedHolder(TaggedHolder(nameless, 21), 5).get() }
        assertEquals("Cannot return null from a non-@Nullable @Provides method", error.message)
        assertNull(TaggedHolder(5).payload)
        val resources = context.resources
        val bitmapResource = object : LoadedResource {}
        val drawable = TaggedHolder(resources, 0).transcode(bitmapResource, null) as DrawableResource
        // transcode wraps the loaded resource in a DrawableResource bound to these Resources.
        assertTrue(drawable.resources === resources && drawable.source === bitmapResource)
        // A null resource gives null.
        assertNull(TaggedHolder(resources, 0).transcode(null, null))
        val executors = List(4) { TaskExecutor() }
        val (disk, source) = List(2) { JobListener() }
        val pool = ObjectPool()
        val job = TaggedHolder(LoadJobFactory(executors[0], executors[1], executors[2], executors[3], disk, source, pool), 0).create() as LoadJob
        // create hands all seven collaborators to the LoadJob in constructor order.
        assertEquals(executors + listOf(disk, source, pool), listOf(job.diskCacheExecutor, job.sourceExecutor,
            job.sourceUnlimitedExecutor, job.animationExecutor, job.jobListener, job.resourceListener, job.pool))
    }

    @Test
    fun cacheKeyHashesAnIntOptionOnlyWhenSet() {
        val updater = TaggedHolder(11)
        val digest = MessageDigest.getInstance("SHA-256")
        // The key bytes 1, 2 are hashed first, then the int in big-endian order: 1, 2, 3, 4.
        updater.update(byteArrayOf(1, 2), 0x01020304, digest)
        // 5 adds 1, 2, 0, 0, 0, 5.
        updater.update(byteArrayOf(1, 2), 5, digest)
        // A null value hashes nothing, not even the key byte 9.
        updater.update(byteArrayOf(9), null, digest)
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(byteArrayOf(1, 2, 1, 2, 3, 4, 1, 2, 0, 0, 0, 5)), digest.digest())
    }

    @Test
    fun requestTreeCollectsTheManagersOfDescendants() {
        val (first, second) = List(2) { p_2() }
        // The root has no manager; first sits one level down and second two levels down, next to a
        // child without one.
        val fragment = ManagerFragment(null, setOf(ManagerFragment(first, setOf(ManagerFragment(null), ManagerFragment(second)))))
        val tree = TaggedHolder(fragment, 15)
        // Managers are collected from every depth, and the null ones are skipped.
        assertEquals(setOf(first, second), tree.descendants())
        assertTrue(tree.toString().endsWith("{fragment=$fragment}"))
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun bitmapPoolTracksAndRecyclesHalfHeightBitmaps() {
        val pool = TaggedHolder(23)
        val bitmap = pool.get(5)
        // A request for 5 gives a 1x3 RGB_565 bitmap.
        assertEquals(listOf(1, 3, Bitmap.Config.RGB_565), listOf(bitmap.width, bitmap.height, bitmap.config))
        // The pool keeps the bitmap in its payload set until it is released.
        assertTrue(bitmap in (pool.payload as Set<Bitmap>))
        pool.release(bitmap)
        // Release recycles the bitmap and drops it from the set.
        assertTrue(bitmap.isRecycled && (pool.payload as Set<Bitmap>).isEmpty())
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun paddingFallsBackThroughEdgesAndFlipsForRtl() {
        val edges = TaggedHolder(26)
        (edges.payload as Array<Float?>).apply { this[0] = 1f; this[1] = 2f; this[9] = 4f; this[8] = 5f }
        // Direction 0 takes left 2 from slot 1, top 4 from slot 9, right 1 from slot 0 and bottom
        // 5 from slot 8.
        assertEquals(RectF(2f, 4f, 1f, 5f), edges.resolvePaddingRect(0, context))
        // Direction 1 swaps left and right.
        assertEquals(RectF(1f, 4f, 2f, 5f), edges.resolvePaddingRect(1, context))
        context.getSharedPreferences("com.facebook.react.modules.i18nmanager.I18nUtil", 0).edit()
            .putBoolean("RCTI18nUtil_makeRTLFlipLeftAndRightStyles", false).commit()
        // Once RCTI18nUtil_makeRTLFlipLeftAndRightStyles is stored as false, direction 1 no longer
        // swaps.
        assertEquals(RectF(2f, 4f, 1f, 5f), edges.resolvePaddingRect(1, context))
        // Direction 2 is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { edges.resolvePaddingRect(2, context) }
    }

    @Test
    fun webMessagesReachTheReceiverAsStrings() {
        val received = ArrayList<String>()
        val listener = TaggedHolder(WebMessageHandler(object : MessageReceiver {
            override fun receive(data: String, origin: String) { received += "$data@$origin" }
        }), 0)
        val peers = ArrayList<Any>()
        // Runs the Callable it receives and keeps the result, so the created peer can be checked.
        val replyProxy = InvocationHandler { _, _, args -> (args[0] as Callable<*>).call()!!.also { peers += it } }
        // Fakes a message with data "plain", one port and a payload of the given type.
        fun post(type: Int) = listener.onPostMessage(null, answers("getData" to "plain", "getPorts" to arrayOf(answers()),
            "getMessagePayload" to answers("getType" to type, "getAsString" to "text", "getAsArrayBuffer" to byteArrayOf(1))),
            Uri.parse("https://page.test"), true, replyProxy)
        post(1)
        // With the array-buffer feature off, getData is delivered together with the origin.
        assertEquals(listOf("plain@https://page.test"), received)
        // One peer is created, an OfflineDownloadTask.
        assertTrue(peers.single() is OfflineDownloadTask)
        FeatureFlags.messageArrayBuffer.supported = true
        try {
            // With the feature on, type 0 delivers getAsString's "text" and type 2 delivers
            // nothing.
            post(0)
            post(2)
            // Type 1 fails the accessor check with this message.
            val error = assertThrows(IllegalStateException::class.java) { post(1) }
            assertEquals("Wrong data accessor type detected. ArrayBuffer expected, but got String", error.message)
        } finally {
            FeatureFlags.messageArrayBuffer.supported = false
        }
        assertEquals(listOf("plain@https://page.test", "text@https://page.test"), received)
        // Both features are advertised even with the flag switched back off.
        assertArrayEquals(arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"), listener.getSupportedFeatures())
    }

    @Test
    fun menuCallbacksOpenRootsAndClosePanels() {
        val window = Robolectric.buildActivity(Activity::class.java).setup().get().window
        val calls = ArrayList<String>()
        // Records only onMenuOpened and onPanelClosed with their first argument; every boolean
        // method answers true.
        window.callback = proxy(Window.Callback::class.java) { _, method, args ->
            if (method.name in setOf("onMenuOpened", "onPanelClosed")) calls += "${method.name} ${args[0]}"
            if (method.returnType == Boolean::class.javaPrimitiveType) true else null
        }
        val root = MenuTree(context)
        val sub = MenuTree(context, root)
        val panel = PanelState(0, root)
        val presenter = TaggedHolder(WindowDelegate(window, true, arrayOf(null, PanelState(0, sub), panel)), 0)
        // Both calls return true, but only one onMenuOpened reaches the window callback, with
        // feature id 108.
        assertTrue(presenter.onSubMenuOpened(sub) && presenter.onSubMenuOpened(root))
        assertEquals(listOf("onMenuOpened 108"), calls)
        // Closing the submenu closes the panel that holds its root.
        presenter.onMenuClosed(sub, false)
        assertEquals(listOf("onMenuOpened 108", "onPanelClosed 0"), calls)
        // That panel ends up closed and marked as closed with callback.
        assertTrue(!panel.open && panel.closedWithCallback)
        val other = PanelState(0, root)
        // With the delegate's flag false, the panel closes without callback and nothing reaches
        // the window.
        TaggedHolder(WindowDelegate(window, false, arrayOf(other)), 0).onMenuClosed(root, false)
        assertTrue(!other.open && !other.closedWithCallback && calls.size == 2)
    }

    @Test
    fun eventsFramesEncoderFailuresAndPagerActions() {
        val fired = ArrayList<String>()
        val dispatcher = SharedHolder(Executor(Runnable::run), null)
        val keyed = object : KeyedEvent { override fun fire() { fired += "keyed" } }
        // Both events fire during deliver because the dispatcher's executor runs them directly.
        TaggedHolder(RelayConfig(dispatcher)).apply { deliver(keyed); deliver(AppEvent { fired += "plain" }) }
        assertEquals(listOf("keyed", "plain"), fired)
        // The dispatcher records the keyed event as its key and null for the plain one.
        assertEquals(listOf(keyed, null), dispatcher.keys)

        var closes = 0
        val image = proxy(ImageProxy::class.java) { _, method, _ -> if (method.name == "close") closes++; null }
        val frames = ArrayList<Frame>()
        TaggedHolder(object : FrameSink { override fun process(frame: Frame) { frames += frame } }, 0).analyze(image)
        assertThrows(IllegalStateException::class.java) {
            // A failing sink's exception is thrown out of analyze.
            TaggedHolder(object : FrameSink { override fun process(frame: Frame) = error("failed") }, 0).analyze(image)
        }
        // One frame was processed, and the image was closed after both calls, the failing one
        // included.
        assertEquals(listOf(1, 2), listOf(frames.size, closes))

        val session = EncoderSession(Executor(Runnable::run))
        TaggedHolder(session, 0).onFailure(IllegalStateException("no encoder"))
        // An encoder failure releases the session.
        assertTrue(session.released)

        val pager = PagerView(context).apply { currentItem = 3 }
        val action = TaggedHolder(SharedHolder(Executor(Runnable::run), pager), 0)
        // perform returns true with scrolling on and, on the next call, off.
        assertTrue(action.perform(pager))
        pager.scrollEnabled = false
        assertTrue(action.perform(pager))
        // After both calls the pager is on item 2, one below where it started.
        assertEquals(2, pager.currentItem)
    }

    @Test
    fun staticsReplaceCharsAndMapStyles() {
        // Every space and tab becomes an underscore, in the same builder.
        val text = StringBuilder("a b\tc").also { TaggedHolder.replaceChars(it, charArrayOf(' ', '\t'), '_') }
        assertEquals("a_b_c", text.toString())
        // SHORT maps to 3 and FULL to 0.
        assertEquals(listOf(3, 0), listOf(TaggedHolder.mapDateStyle(DateStyle.SHORT), TaggedHolder.mapDateStyleValue(DisplayStyle.FULL)))
        for (map in listOf({ TaggedHolder.mapDateStyle(DateStyle.UNDEFINED) }, { TaggedHolder.mapDateStyleValue(DisplayStyle.UNDEFINED) })) {
            val error = assertThrows(CodedException::class.java) { map() }
            // UNDEFINED fails in both mappings with this message and error code 2.
            assertEquals("Invalid DateStyle: UNDEFINED" to 2, error.message to error.code)
        }
    }
}
