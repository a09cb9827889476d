/*
 * Checks that each PlatformHelpers wrapper forwards to its platform API. It covers
 * ScrollCaptureTarget creation, an encoder profile lookup with a bad id, applyTransactionOnDraw on
 * a proxied AttachedSurfaceControl, sign display on an ICU DecimalFormat, and text classification
 * on a TextSelection request builder.
 */
package app.miraren.bridge

import android.graphics.*
import android.icu.text.DecimalFormat
import android.view.*
import android.view.textclassifier.TextSelection
import app.background.app
import java.lang.reflect.Proxy
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import views.CaptureView

@RunWith(RobolectricTestRunner::class)
class PlatformHelpersTest {
    @Test
    fun wrappersCallTheirPlatformMethod() {
        val view = CaptureView(app)
        // A proxy that answers null to every call, enough to serve as the target's callback.
        val callback = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ScrollCaptureCallback::class.java)) { _, _, _ -> null } as ScrollCaptureCallback
        val target = PlatformHelpers.createScrollCaptureTarget(view, Rect(0, 0, 4, 4), Point(1, 2), callback)
        // The target keeps the same view and callback instances and the given window position.
        assertTrue(target.containingView === view && target.callback === callback && target.positionInWindow == Point(1, 2))
        // A camera id of -5 is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { PlatformHelpers.getEncoderProfiles(-5, "0") }
        val applied = ArrayList<Any?>()
        // Records each call's method name and first argument, and answers true.
        val control = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AttachedSurfaceControl::class.java)) { _, method, args ->
            applied += method.name to args?.get(0); true
        } as AttachedSurfaceControl
        val transaction = SurfaceControl.Transaction()
        PlatformHelpers.applyTransactionOnDraw(control, transaction)
        assertEquals(listOf("applyTransactionOnDraw" to transaction), applied)
        val format = DecimalFormat("0")
        PlatformHelpers.showSignAlways(format)
        // Showing the sign always turns 5 into "+5"; hiding it again gives "5".
        assertEquals("+5", format.format(5))
        PlatformHelpers.hideSignAlways(format)
        assertEquals("5", format.format(5))
        val request = TextSelection.Request.Builder("text", 0, 2).also { PlatformHelpers.includeTextClassification(it) }.build()
        assertTrue(request.shouldIncludeTextClassification())
    }
}
