/*
 * Checks IconStyleContinuation, which applies options from a NotificationAndroidModel to a
 * NotificationResult taken from an already completed Task. With kind 0 it loads a large icon and
 * with kind 1 it attaches a style. Each case uses a fresh builder and inspects what then returns.
 */
package app.miraren.bridge

import android.app.Notification
import android.os.Bundle
import app.background.app
import app.miraren.core.model.NotificationAndroidModel
import builders.NotificationResult
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IconStyleContinuationTest {
    private fun builder() = NotificationResult(app, "alerts", "Title", "Body")

    /**
     * The builder Task is complete before then runs, so the continuation works on a ready
     * NotificationResult.
     */
    private fun icon(options: Bundle, kind: Int) = IconStyleContinuation(NotificationAndroidModel(options), kind).then(done(builder())) as NotificationResult

    @Test
    fun largeIconIsLoadedAndCroppedToACircle() {
        // Writes a 200x100 transparent PNG to a temp file, which is then loaded by its file URI.
        val image = File.createTempFile("icon", ".png").apply { ImageIO.write(BufferedImage(200, 100, BufferedImage.TYPE_INT_ARGB), "png", this) }
        val url = image.toURI().toString()
        val round = icon(Bundle().apply { putString("largeIcon", url); putBoolean("circularLargeIcon", true) }, 0).largeIcon!!
        // A circular crop yields 100x100, the size of the shorter side.
        assertEquals(100 to 100, round.width to round.height)
        val plain = icon(Bundle().apply { putString("largeIcon", url) }, 0).largeIcon!!
        assertEquals(200 to 100, plain.width to plain.height)
        // A file that does not exist leaves largeIcon null and does not fail the continuation.
        assertNull(icon(Bundle().apply { putString("largeIcon", File(image.path + ".missing").toURI().toString()) }, 0).largeIcon)
    }

    @Test
    fun styleIsAttached() {
        val bigText = Bundle().apply { putInt("type", 1); putString("text", "All of it") }
        val styled = icon(Bundle().apply { putBundle("style", bigText) }, 1)
        // A type 1 style puts its text into the big-text extra of the built notification.
        assertEquals("All of it", styled.build().extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())
        // An empty style bundle attaches no style.
        assertNull(icon(Bundle().apply { putBundle("style", Bundle()) }, 1).style)
    }
}
