// ZXing stand-in: the QR code versions 1 to 40, with their alignment pattern centres, from ZXing's table.
package version

import com.google.zxing.qrcode.decoder.Version

class CodeVersion private constructor(private val version: Version) {
    val number get() = version.versionNumber
    val alignmentCenters: IntArray get() = version.alignmentPatternCenters

    companion object {
        @JvmField
        val versionTable = (1..40).map { CodeVersion(Version.getVersionForNumber(it)) }

        @JvmStatic
        fun forNumber(number: Int): CodeVersion {
            require(number in 1..40) { "Version $number" }
            return versionTable[number - 1]
        }
    }
}
