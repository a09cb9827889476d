// emoji2 stand-in: finds the emoji metadata ("Emji" entry of the OpenType "meta" table) in a font file
package metadata

import java.io.IOException
import java.nio.ByteBuffer

object MetadataListReader {
    @JvmStatic
    fun read(font: ByteBuffer): ByteBuffer {
        val tables = font.getShort(4).toInt() and 0xffff
        for (i in 0 until tables) {
            val record = 12 + 16 * i
            if (font.getInt(record) != 0x6d657461) continue
            val meta = font.getInt(record + 8)
            for (j in 0 until font.getInt(meta + 12)) {
                val map = meta + 16 + 12 * j
                if (font.getInt(map) == 0x456d6a69) {
                    return font.duplicate().position(meta + font.getInt(map + 4)).limit(meta + font.getInt(map + 4) + font.getInt(map + 8)).slice()
                }
            }
        }
        throw IOException("Cannot read metadata.")
    }
}
