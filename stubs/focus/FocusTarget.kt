// androidx.activity stand-in: a registered back-press target, released once.
package focus

class FocusTarget {
    var released = false

    fun release() {
        released = true
    }
}
