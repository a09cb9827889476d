/*
 * Tests VariantHolder, whose constructor arguments pick the payload and the role its methods act
 * on. Each test builds a holder for one role, drives its methods in the order that role needs,
 * such as enter, visit and leave for a directory walk, and then checks the payload or the side
 * effects. Some roles are one-shot: once a map or a flag set is built, further use throws
 * IllegalStateException. Robolectric supplies the main looper, package manager and application
 * context the holder uses.
 */
package app.callbacks

import android.content.pm.PackageInfo
import android.hardware.camera2.CameraCaptureSession
import android.os.Looper
import android.view.Window
import androidx.concurrent.futures.m
import app.background.app
import bidi.DirectionAlgorithm
import com.facebook.react.bridge.ReactApplicationContext
import diskcache.DiskCache
import drm.*
import drmconfig.DrmConfig
import java.io.File
import java.lang.reflect.Proxy
import java.util.UUID
import menus.MenuModel
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.TextBuilder
import windowing.ActionMenuHost

@RunWith(RobolectricTestRunner::class)
class VariantHolderTest {
    /**
     * Runs the given writes on a holder over a TextBuilder and returns the first `length`
     * characters of its buffer.
     */
    private fun written(build: VariantHolder.() -> Unit) = VariantHolder(TextBuilder(), 0).apply(build).let { val b = it.payload as TextBuilder; String(b.chars, 0, b.length) }

    @Test
    fun buildsMapAndFlagSetOnce() {
        val map = VariantHolder(HashMap<Any?, Any?>(), 0, false)
        map.putEntry("k", 1)
        assertEquals(mapOf("k" to 1), map.build())
        // After build, both another putEntry and a second build throw IllegalStateException.
        assertThrows(IllegalStateException::class.java) { map.putEntry("k", 2) }
        assertThrows(IllegalStateException::class.java) { map.build() }
        val keys = VariantHolder(13).apply { addKey(3) }
        // addKey(3) sets bit 3 in the built flags; building a second time throws.
        assertTrue(keys.buildSet().flags.get(3))
        assertThrows(IllegalStateException::class.java) { keys.buildSet() }
    }

    @Test
    fun recyclesNowOrLater() {
        val recycled = ArrayList<String>()
        val holder = VariantHolder(0)
        // false runs the recycle action at once; true defers it until the main looper is idled
        // below.
        holder.recycleLater({ recycled += "now" }, false)
        holder.recycleLater({ recycled += "later" }, true)
        assertEquals(listOf("now"), recycled)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("now", "later"), recycled)
    }

    @Test
    fun monitorsCaptureRequests() {
        val callback = object : CameraCaptureSession.CaptureCallback() {}
        // A holder made with false returns the callback unchanged, while a holder made with true
        // wraps it in a CompositeCaptureCallback.
        assertSame(callback, VariantHolder(false).wrapCaptureCallback(callback))
        val monitor = VariantHolder(true)
        assertTrue(monitor.wrapCaptureCallback(callback) is capture.CompositeCaptureCallback)
        // Two wraps leave two futures in the payload list; setting the first removes it, leaving
        // one.
        monitor.wrapCaptureCallback(callback)
        val all = monitor.combineAll()
        @Suppress("UNCHECKED_CAST")
        (monitor.payload as List<m<Any?>>)[0].set(null)
        assertEquals(1, (monitor.payload as List<*>).size)
        // The combined future waits for every remaining entry; cancelAll completes it and empties
        // the list.
        assertFalse(all.isDone)
        monitor.cancelAll()
        assertTrue(all.isDone && (monitor.payload as List<*>).isEmpty())
        // With nothing wrapped, the combined future is already done.
        assertTrue(VariantHolder(true).combineAll().isDone)
    }

    @Test
    fun menuCallbackClosesPopupsAndTellsTheWindow() {
        val calls = ArrayList<Any?>()
        // The proxy records each Window.Callback method name with its first argument and returns
        // true.
        val window = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Window.Callback::class.java)) { _, method, args ->
            calls += method.name to args?.get(0); true
        } as Window.Callback
        val host = ActionMenuHost(window)
        val menu = MenuModel(app)
        VariantHolder(host, 0).onMenuClosed(menu, true)
        assertTrue(VariantHolder(host, 0).onSubMenuOpened(menu))
        assertEquals(1, host.toolbar.decor.dismissals)
        // Closing dismisses the toolbar decor once and reports onPanelClosed, then opening a
        // submenu reports onMenuOpened, both with the value 108.
        assertEquals(listOf("onPanelClosed" to 108, "onMenuOpened" to 108), calls)
    }

    @Test
    fun opensDrmSessionOrFailsAfterRetries() {
        val uuid = UUID(1, 2)
        // The property list is read as key and value pairs, so "a" maps to "1", and the unpaired
        // trailing "b" does not appear in the map.
        val manager = VariantHolder(null, 0).openDrmSession(uuid, DrmConfig("https://license", listOf("a", "1", "b"), true), 0) as DrmManager
        assertEquals(mapOf("a" to "1"), manager.callback!!.requestProperties)
        assertTrue(manager.multiSession && manager.uuid == uuid)
        val broken = VariantHolder("not a factory", 0)
        // A payload that is not a factory makes openDrmSession throw DrmException with code 1, and
        // getFlag then reports true.
        assertEquals(1, assertThrows(DrmException::class.java) { broken.openDrmSession(uuid, DrmConfig(null, emptyList(), false), 0) }.code)
        assertTrue(broken.getFlag())
    }

    @Test
    fun purgesTheDiskCache() {
        val root = createTempDir()
        val version = File(root, "v2").apply { mkdir() }
        val content = File(version, "a.cnt").apply { createNewFile() }
        val fresh = File(version, "b.1.tmp").apply { createNewFile() }
        // A last-modified time of 0 makes this temporary file old, unlike the fresh one.
        val stale = File(version, "c.2.tmp").apply { createNewFile(); setLastModified(0) }
        val junk = File(version, "junk").apply { createNewFile() }
        val old = File(root, "v1").apply { mkdir() }
        val oldFile = File(old, "d.cnt").apply { createNewFile() }
        val purge = VariantHolder(DiskCache(root, version), 0)
        purge.enterDirectory(root)
        purge.enterDirectory(version)
        // Inside the current version directory, the .cnt file and the fresh .tmp file survive,
        // while the old .tmp file and the unrecognized name are deleted.
        listOf(content, fresh, stale, junk).forEach(purge::visitFile)
        purge.leaveDirectory(version)
        // The whole v1 directory, which is not the current version, is removed along with its
        // file.
        purge.enterDirectory(old)
        purge.visitFile(oldFile)
        purge.leaveDirectory(old)
        purge.leaveDirectory(root)
        assertEquals(listOf(true, true, false, false, false, true), listOf(content, fresh, stale, junk, old, version).map { it.exists() })
    }

    @Test
    fun detectsRootBinariesAndApps() {
        assertTrue(VariantHolder.detectBinary("null"))
        assertFalse(VariantHolder.detectBinary("no-such-binary"))
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.topjohnwu.magisk" })
        val check = VariantHolder(ReactApplicationContext(app), 0)
        // The check passes when at least one listed package is installed.
        assertTrue(check.detectRootApps(arrayListOf("eu.chainfire.supersu", "com.topjohnwu.magisk")))
        assertFalse(check.detectRootApps(arrayListOf("eu.chainfire.supersu")))
    }

    @Test
    fun firstStrongCharacterDecidesRtl() {
        val check = VariantHolder(DirectionAlgorithm(), true)
        // The first strong character decides: "1 abc" is left-to-right, "1 שלום" is right-to-left,
        // and "123", with no strong character, gives true for this holder.
        assertEquals(listOf(false, true, true), listOf("1 abc", "1 שלום", "123").map { check.isRtlText(it, it.length) })
        // A length of 0 leaves no character to check and also gives true.
        assertTrue(check.isRtlText("abc", 0))
        assertFalse(VariantHolder(0, false).isRtlText("שלום", 4))
        // A length past the end of the text throws IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { check.isRtlText("ab", 3) }
    }

    @Test
    fun writesJsonText() {
        assertEquals("-1,7,-2,9,x\"a\\\"b\\n\\u0001\"\"plain\"", written {
            writeByte(-1); writeChar(','); writeInt(7); writeChar(','); writeShort(-2); writeChar(','); writeLong(9); writeChar(',')
            writeString("x"); writeQuotedString("a\"b\n\u0001"); writeQuotedString("plain")
        })
    }
}
