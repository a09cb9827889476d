// Fresco stand-in: a visitor of a file tree.
package filetree

import java.io.File

interface TreeVisitor {
    fun visitFile(file: File)

    fun enterDirectory(file: File)

    fun leaveDirectory(file: File)
}
