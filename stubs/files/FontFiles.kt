// androidx core stand-in: maps a font file into memory, or gives null when it cannot be opened
package files

import android.content.Context
import android.net.Uri
import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.channels.FileChannel

object FontFiles {
    @JvmStatic
    fun mmap(context: Context, uri: Uri): ByteBuffer? = try {
        (context.contentResolver.openInputStream(uri) as? FileInputStream)?.channel?.use { it.map(FileChannel.MapMode.READ_ONLY, 0, it.size()) }
    } catch (e: IOException) {
        null
    }
}
