// Fresco stand-in: the disk cache's storage, its root and version directories, how long a temp file may live, and
// the parse of a file name into its entry: "<resource>.cnt" content or "<resource>.<id>.tmp" temp, else null.
package diskcache

import java.io.File
import java.util.concurrent.TimeUnit

class DiskCache(val rootDirectory: File, val versionDirectory: File) {
    class Entry(val type: String, val resourceId: String)

    companion object {
        val tempFileLifetime = TimeUnit.MINUTES.toMillis(30)

        @JvmStatic
        fun parseEntry(cache: DiskCache, file: File): Entry? {
            val name = file.name
            val dot = name.lastIndexOf('.')
            if (dot <= 0) return null
            val type = when (name.substring(dot)) {
                ".cnt" -> ".cnt"
                ".tmp" -> ".tmp"
                else -> return null
            }
            var resourceId = name.substring(0, dot)
            if (type == ".tmp") {
                val idDot = resourceId.lastIndexOf('.')
                if (idDot <= 0) return null
                resourceId = resourceId.substring(0, idDot)
            }
            return Entry(type, resourceId)
        }
    }
}
