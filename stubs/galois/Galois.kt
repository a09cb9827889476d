// ZXing stand-ins: the Galois field of a MaxiCode-style decoder (GF(64)) and the decoder's failure.
package galois

import com.google.zxing.common.reedsolomon.GenericGF

object GaloisField {
    @JvmField
    val standardField: GenericGF = GenericGF.MAXICODE_FIELD_64
}

class DecodeException(cause: Throwable) : Exception(cause)
