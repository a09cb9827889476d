// ZXing stand-ins: a bit matrix, a detector's result and the quad-to-quad perspective transform, handing on to ZXing.
package bits

import com.google.zxing.common.BitMatrix
import com.google.zxing.common.DetectorResult

typealias BitGrid = BitMatrix
typealias DetectionResult = DetectorResult

object PerspectiveTransform {
    @JvmStatic
    fun fromQuads(
        x0: Float, y0: Float, x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float,
        x0p: Float, y0p: Float, x1p: Float, y1p: Float, x2p: Float, y2p: Float, x3p: Float, y3p: Float,
    ): com.google.zxing.common.PerspectiveTransform =
        com.google.zxing.common.PerspectiveTransform.quadrilateralToQuadrilateral(
            x0, y0, x1, y1, x2, y2, x3, y3, x0p, y0p, x1p, y1p, x2p, y2p, x3p, y3p,
        )
}
