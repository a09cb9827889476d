// Merged static helpers: ZXing's grid sampler (handing on to ZXing), under the executors' holder name.
package executors

import bits.BitGrid
import com.google.zxing.NotFoundException
import com.google.zxing.common.GridSampler
import com.google.zxing.common.PerspectiveTransform
import scan.PatternNotFound

object BackgroundExecutors {
    @JvmStatic
    fun sampleGrid(image: BitGrid, width: Int, height: Int, transform: PerspectiveTransform): BitGrid =
        try {
            GridSampler.getInstance().sampleGrid(image, width, height, transform)
        } catch (e: NotFoundException) {
            throw PatternNotFound.getInstance()
        }
}
