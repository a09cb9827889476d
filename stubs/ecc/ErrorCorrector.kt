// ZXing stand-in: a Reed-Solomon error corrector over a Galois field, handing on to ZXing's decoder.
package ecc

import com.google.zxing.common.reedsolomon.GenericGF
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder
import com.google.zxing.common.reedsolomon.ReedSolomonException
import galois.DecodeException

class ErrorCorrector(field: GenericGF) {
    private val decoder = ReedSolomonDecoder(field)

    // Corrects the symbols in place and returns how many were wrong.
    fun decode(ecCount: Int, data: IntArray): Int =
        try {
            decoder.decodeWithECCount(data, ecCount)
        } catch (e: ReedSolomonException) {
            throw DecodeException(e)
        }
}
