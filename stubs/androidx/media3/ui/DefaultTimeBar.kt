// media3 stand-in: a time bar that can stop scrubbing.
package androidx.media3.ui

class DefaultTimeBar {
    var scrubbing = true

    fun d(canceled: Boolean) {
        scrubbing = false
    }
}
