// ZXing stand-ins: the shared checksum, format and not-found failures, and a point of a scanned image.
package scan

import com.google.zxing.ResultPoint

class ChecksumError private constructor() : Exception() {
    companion object {
        private val instance = ChecksumError()

        @JvmStatic
        fun getInstance() = instance
    }
}

class FormatError private constructor() : Exception() {
    companion object {
        private val instance = FormatError()

        @JvmStatic
        fun getInstance() = instance
    }
}

class PatternNotFound private constructor() : Exception() {
    companion object {
        private val instance = PatternNotFound()

        @JvmStatic
        fun getInstance() = instance
    }
}

open class ScanPoint(x: Float, y: Float) : ResultPoint(x, y) {
    companion object {
        @JvmStatic
        fun distance(first: ScanPoint, second: ScanPoint) = ResultPoint.distance(first, second)
    }
}
