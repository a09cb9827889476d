// androidx core stand-in: makes a typeface from a fetched font's file, or null when it cannot
package typefaces

import android.content.Context
import android.graphics.Typeface

object TypefaceFactory {
    @JvmField
    val impl = TypefaceFactory

    fun createFromFontInfo(context: Context, fonts: Array<emoji.FontInfo>, style: Int): Typeface? =
        try {
            Typeface.Builder(java.io.File(fonts[0].uri.path!!)).build()
        } catch (e: RuntimeException) {
            null
        }
}
