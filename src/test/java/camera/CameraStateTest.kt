/*
 * Covers three camera pieces: the default capture config values, how CameraState compares and
 * hashes, and how ImageCloseAction closes an image in each of its modes.
 */
package camera

import android.graphics.*
import android.media.ImageReader
import config.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import resolution.*

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlanelessSurfaceImage::class])
class CameraStateTest {
    @Test
    fun defaultConfigHoldsTheDefaults() {
        val options = CaptureConfigDefaults.defaultConfig.options
        assertEquals(4, options[UseCaseOptions.OPTION_PRIORITY])
        assertEquals(0, options[ImageOutputConfig.OPTION_ROTATION])
        assertEquals(ResolutionSelection(AspectRatioRule.DEFAULT, ResolutionRule.DEFAULT, null, 0), options[ImageOutputConfig.OPTION_RESOLUTION_SELECTOR])
        assertEquals(0, options[UseCaseConfig.OPTION_STRATEGY])
        assertEquals(DynamicRangeSpec.DEFAULT, options[DynamicRangeConfig.OPTION_DYNAMIC_RANGE])
    }

    @Test
    fun statesCompareByTypeAndError() {
        val error = OfflineDownloadTask(1, null)
        val open = CameraState(3, error)
        assertEquals(open, CameraState(3, OfflineDownloadTask(1, null)))
        assertEquals(CameraState(3, null), CameraState(3, null))
        assertNotEquals(open, CameraState(3, null))
        assertNotEquals(open, CameraState(2, error))
        // Type 3 prints as OPEN, and the hash takes 2 in the type's place: (2 xor 1000003) *
        // 1000003, then xor with the error's hash, or nothing more when there is no error.
        assertEquals((2 xor 1000003) * 1000003 xor error.hashCode(), open.hashCode())
        assertEquals((2 xor 1000003) * 1000003, CameraState(3, null).hashCode())
        assertEquals("CameraState{type=OPEN, error=$error}", open.toString())
        // Type 0 has no name, and the constructor rejects it with Null type.
        assertEquals("Null type", assertThrows(NullPointerException::class.java) { CameraState(0, null) }.message)
    }

    @Test
    fun closeActionClosesByItsMode() {
        val reader = ImageReader.newInstance(8, 8, ImageFormat.YUV_420_888, 2)
        fun image(): ImageProxy {
            // Posting an empty canvas queues one frame, so acquireNextImage has an image to
            // return.
            reader.surface.run { unlockCanvasAndPost(lockCanvas(Rect())) }
            return AndroidImageProxy(reader.acquireNextImage())
        }
        for (mode in 0..1) {
            val image = image()
            // Modes 0 and 1 both close the image, after which reading its timestamp fails.
            ImageCloseAction(null, image, mode).cleanup(null)
            assertThrows(IllegalStateException::class.java) { image.image.timestamp }
        }
        ImageCloseAction(null, null, 0).cleanup(null)
        // Mode 1 dereferences the image and so needs one, while mode 0 accepts null.
        assertThrows(NullPointerException::class.java) { ImageCloseAction(null, null, 1).cleanup(null) }
    }
}
