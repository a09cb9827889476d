// ZXing stand-ins: the three finder pattern centres of a QR code, an alignment pattern with its module size, and the
// finder that confirms white-black-white runs of one module each as alignment pattern centres.
package finder

import com.google.zxing.ResultPoint
import com.google.zxing.common.BitMatrix
import kotlin.math.abs

class FinderPatternSet(val topLeft: ResultPoint, val topRight: ResultPoint, val bottomLeft: ResultPoint)

class AlignmentMark(x: Float, y: Float, val moduleSize: Float) : ResultPoint(x, y) {
    fun isNear(size: Float, i: Float, j: Float) =
        abs(i - y) <= size && abs(j - x) <= size && abs(size - moduleSize).let { it <= 1f || it <= moduleSize }

    fun average(i: Float, j: Float, size: Float) = AlignmentMark((x + j) / 2f, (y + i) / 2f, (moduleSize + size) / 2f)
}

class AlignmentFinder(
    @JvmField val image: BitMatrix,
    val startX: Int,
    val startY: Int,
    val width: Int,
    val height: Int,
    private val moduleSize: Float,
) {
    val candidates = ArrayList<AlignmentMark>()

    fun foundPatternCross(stateCount: IntArray) = stateCount.all { abs(moduleSize - it) < moduleSize / 2f }

    // A row run that also holds in its column is a centre: a second sighting near a kept one confirms it.
    fun handlePossibleCenter(i: Int, j: Int, stateCount: IntArray): AlignmentMark? {
        val total = stateCount.sum()
        val centerJ = j - stateCount[2] - stateCount[1] / 2f
        val centerI = centerInColumn(i, centerJ.toInt(), 2 * stateCount[1], total) ?: return null
        val size = total / 3f
        candidates.firstOrNull { it.isNear(size, centerI, centerJ) }?.let { return it.average(centerI, centerJ, size) }
        candidates += AlignmentMark(centerJ, centerI, size)
        return null
    }

    // Walks the column up and down from row i over the black centre and the white around it.
    private fun centerInColumn(i: Int, j: Int, maxCount: Int, rowTotal: Int): Float? {
        val counts = IntArray(3)
        var up = i
        while (up >= 0 && image.get(j, up) && counts[1] <= maxCount) { counts[1]++; up-- }
        if (up < 0 || counts[1] > maxCount) return null
        while (up >= 0 && !image.get(j, up) && counts[0] <= maxCount) { counts[0]++; up-- }
        var down = i + 1
        while (down < image.height && image.get(j, down) && counts[1] <= maxCount) { counts[1]++; down++ }
        if (down == image.height || counts[1] > maxCount) return null
        while (down < image.height && !image.get(j, down) && counts[2] <= maxCount) { counts[2]++; down++ }
        if (counts[0] > maxCount || counts[2] > maxCount || 5 * abs(counts.sum() - rowTotal) >= 2 * rowTotal) return null
        if (!foundPatternCross(counts)) return null
        return down - counts[2] - counts[1] / 2f
    }
}
